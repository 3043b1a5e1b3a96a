package qj;

/** The designer screen's theme list; its callback is told of the list's events. */
public final class DesignerAdapter {
    private DesignerAdapter() {
    }

    /** Told of the designer list's events; each has a default that does nothing. */
    public interface Callback {
    }
}
