package agentcore;

/** The two header bytes of a wrapped stats batch: a flag and the category's type code. */
public final class WrapInfo {
    public int typeCode;
    public boolean flag;
}
