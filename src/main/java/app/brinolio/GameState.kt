package app.brinolio

/**
 * The state of the flappy-bird game that FlappyBirdGameViewModel folds its effects into. The play
 * zone size and the pipe and road indexes are set in place by dispatch before the effect runs.
 */
data class GameState(
    val status: GameStatus = GameStatus.Waiting,
    val birdState: BirdState = BirdState(
        GameConstants.screenHeight / 2, BirdDimensions.liftSpeed, BirdDimensions.maxLift, false
    ),
    val pipes: List<PipeState> = GameConstants.pipes,
    val roads: List<RoadState> = RoadConstants.roadStates,
    val score: Int = 0,
    val maxScore: Int = 0,
    val brinoLioState: BrinoLioState = BrinoLioState(),
    var playZoneSize: Pair<Int, Int> = Pair(0, 0),
    var pipeIndex: Int = 0,
    var roadIndex: Int = 0,
)

/** The Kotlin copy of the pipe state; a pipe that is not named counted keeps its counted flag. */
fun PipeState.copy(
    offset: Float = this.offset,
    upHeight: Float = this.upHeight,
    downHeight: Float = this.downHeight,
    counted: Boolean = this.counted,
): PipeState = PipeState(offset, upHeight, downHeight, counted)

/** The pipe with new random heights for the current screen constants. */
fun PipeState.recalculate(): PipeState = withRandomHeights()

fun BirdState.copy(
    birdHeight: Float = this.birdHeight,
    isLifting: Boolean = this.isLifting,
    birdTop: Float = this.birdTop,
    birdWidth: Float = this.birdWidth,
): BirdState = BirdState(birdHeight, birdTop, birdWidth, isLifting)
