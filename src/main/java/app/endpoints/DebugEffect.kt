package app.endpoints

/** One-off events of the debug screen. */
sealed class DebugEffect {
    /** The endpoints are saved; the app restarts so the network clients are built with them. */
    object RestartApp : DebugEffect()
}
