package input;

import composing.ComposingState;

/**
 * The states the keyboard is typing in. Composing is a word in the composing buffer; suggesting,
 * correcting and handwriting belong to the keyboard engine, which the first commit does not hold,
 * so they are never active.
 */
public final class InputState {
    public final int stateComposing = 1;
    public final int stateSuggesting = 2;
    public final int stateCorrecting = 3;
    public final int stateHandwriting = 4;

    public boolean isActive(int state) {
        return state == stateComposing && ComposingState.instance.buffer.text.length() > 0;
    }
}
