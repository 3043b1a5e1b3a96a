package dialogs;

/** The buttons of an {@link ActionDialog}. */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
