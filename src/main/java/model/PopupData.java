package model;

/** The data a keyboard pop is shown with, by slot; each pop says what its slots hold. */
public final class PopupData {
    private final Object[] data;

    public PopupData(Object... data) {
        this.data = data;
    }

    /** The slot's value, or null past the last slot. */
    public Object getData(int index) {
        return index < data.length ? data[index] : null;
    }
}
