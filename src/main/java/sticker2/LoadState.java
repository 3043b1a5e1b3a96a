package sticker2;

/** The load states of a sticker-2 pack's detail, in the order UpdateViewStateAction switches on. */
public enum LoadState {
    ERROR,
    LOADING,
    EMPTY,
    LOADED
}
