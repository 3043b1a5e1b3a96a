package com.bralerix.data.model

/** A row of a list whose rows pick their layout by view type. */
interface Multiple {
    fun getViewType(): Int
}
