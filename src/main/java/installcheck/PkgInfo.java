package installcheck;

/** Result of an install check: status 0 with the package name as data, or status 1 (none). */
public final class PkgInfo {
    public final int status;
    public final Object data;

    public PkgInfo(int status, Object data) {
        this.status = status;
        this.data = data;
    }
}
