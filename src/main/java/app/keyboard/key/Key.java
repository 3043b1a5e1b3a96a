package app.keyboard.key;

/**
 * A key of the keyboard engine, which the first commit does not hold. Themes receive it when they
 * answer per-key values; nothing reads a member of it here.
 */
public class Key {
}
