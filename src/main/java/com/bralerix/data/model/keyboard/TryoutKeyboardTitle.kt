package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Multiple

/** The chat-style title row of the try-out screen: its view type and the time it shows. */
data class TryoutKeyboardTitle(val type: Int, val time: String) : Multiple {
    override fun getViewType(): Int = type
}
