package app.tags

/**
 * Stand-in: builds the log tag for a class (its simple name, cut to the 23 characters Android's
 * Log accepts for a tag on older platform versions).
 */
class TagFactory {
    companion object {
        fun forClass(clazz: Class<*>): String = clazz.simpleName.take(23)
    }
}
