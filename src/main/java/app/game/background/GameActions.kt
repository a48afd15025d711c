/*
 * Groups the game's callbacks into one value; every callback defaults to a no-op, so callers
 * override only those they handle, and the Int parameters carry an index.
 */
package app.game.background

data class GameActions(
    val onStart: () -> Unit = {},
    val onTap: () -> Unit = {},
    val onRestart: () -> Unit = {},
    val onExit: () -> Unit = {},

    val onBirdHitGround: () -> Unit = {},
    val onPipeExit: (Int) -> Unit = {},
    val onScreenSizeDetect: (Pair<Int, Int>) -> Unit = {},
    val onRoadExit: (Int) -> Unit = {},
    val onHitPipe: () -> Unit = {},
    val onBirdCrossed: (Int) -> Unit = {},

    val onGiveUpClick: () -> Unit = {},
    val onShareClick: () -> Unit = {},
    val navToMain: () -> Unit = {}
)
