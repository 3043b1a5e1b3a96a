package floatwidget;

/** What the floating keyboard's widgets tell the keyboard. */
public final class FloatCallbacks {
    private FloatCallbacks() {
    }

    /** Told when the float-size window closes, so the icon shows its closed state again. */
    public interface FloatSizeCallback {
        void resetIcon();
    }
}
