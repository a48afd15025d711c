package app.filter

/** Gives block's result when this state is a T; any other state comes back unchanged. */
inline fun <reified T : ContentState> ContentState.cast(block: T.() -> ContentState): ContentState =
    if (this is T) block() else this
