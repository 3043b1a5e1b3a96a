package shader;

/** A linked GL program, by its id. */
public final class ShaderProgram {
    public final int programId;

    public ShaderProgram(int programId) {
        this.programId = programId;
    }
}
