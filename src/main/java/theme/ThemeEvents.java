package theme;

/** What ThemeManager tells the lists that show its themes. */
public final class ThemeEvents {
    private ThemeEvents() {
    }

    /** Told when ThemeManager's theme lists have been loaded again. */
    public interface ThemeListener {
        void onThemeChanged();
    }
}
