package com.bralerix.data.model

/** The loading footer of a paged list. */
object LoadingItem : Item
