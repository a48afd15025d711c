package app.interaction

import java.util.Date

/** This date in Moscow time, in Russian, by [pattern] (SharedUtils.formatDateMoscow). */
fun Date.formatDateMoscow(pattern: String): String = SharedUtils.formatDateMoscow(this, pattern)
