package app.profile2

/** The string itself, or null when it is empty, so an empty optional field counts as absent. */
internal val String.notEmpty: String?
    get() = ifEmpty { null }
