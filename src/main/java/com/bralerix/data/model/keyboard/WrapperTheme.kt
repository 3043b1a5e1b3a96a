package com.bralerix.data.model.keyboard

import com.bralerix.data.model.wallpaper.Lock
import com.kika.kikaguide.moduleBussiness.theme.model.Theme

/** A theme with its lock. */
class WrapperTheme(val theme: Theme?, val lock: Lock?)
