package com.bralerix.data.model

/**
 * A row of the app's mixed lists: wallpapers, themes, titles, ads and the loading footer.
 */
interface Item
