package com.bralerix.data.model

/** A section title row; dark titles take the primary text colour. */
data class TitleItem(val title: String, val dark: Boolean) : Item
