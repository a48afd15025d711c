package app.brinolio

/** Where a game of the flappy-bird screen stands: before the first tap, in play, falling after a pipe hit, finished. */
enum class GameStatus {
    Waiting,
    Running,
    Dying,
    Over,
}
