package com.bralerix.inputmethod.keyboard.ui.model.fun;

/** The kinds of content of the keyboard's fun panel. */
public final class FunModel {
    private FunModel() {
    }

    public enum FunType {
        FUN_TYPE_EMOJI,
        FUN_TYPE_STICKER,
        FUN_TYPE_EMOTICON
    }
}
