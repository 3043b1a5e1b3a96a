package agentcore;

/** The stats agent's debug switch (off in this build). */
public final class DebugFlags {
    public static boolean debug;

    private DebugFlags() {
    }
}
