package com.bralerix.data.model

/** A slot kept for a native ad that has not loaded yet. */
object AdPlaceholderItem : Item
