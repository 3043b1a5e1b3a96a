package sticker2

/** The save states of a sticker-2 pack: saved (or not yet saving) and saving. */
class Sticker2Fragment {
    companion object {
        const val STATE_SAVED = 0
        const val STATE_SAVING = 1
    }
}
