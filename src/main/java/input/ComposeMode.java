package input;

/**
 * How typed text reaches the editor: COMPOSE keeps it as composing text, COMMIT hands it over.
 */
public enum ComposeMode {
    COMPOSE,
    COMMIT
}
