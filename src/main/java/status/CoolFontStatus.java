package status;

/**
 * The action state of the cool font detail, in the order StatusVisibilityHandler shows them: the
 * Add button, the adding progress, the Apply button, and applied (no button).
 */
public enum CoolFontStatus {
    ADD,
    ADDING,
    APPLY,
    APPLIED
}
