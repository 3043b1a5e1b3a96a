package extensions

import android.view.View

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view; it takes no room while hidden. */
fun View.hide() {
    visibility = View.GONE
}
