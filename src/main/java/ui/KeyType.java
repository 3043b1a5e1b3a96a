package ui;

/** The kinds of keys that may click with a sound of their own. */
public enum KeyType {
    Key_Normal,
    Key_Space,
    Key_Enter,
    Key_Del
}
