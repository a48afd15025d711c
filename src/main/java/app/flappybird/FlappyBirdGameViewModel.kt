/*
 * Runs a simple flying-and-pipes game as a reducer: dispatch queues a GameEffect on a shared flow,
 * and one collector started in init turns each effect into a new GameState and publishes it
 * through the state flow. A single mutex guards the state, both for the index and size fields
 * dispatch writes in place and for each reduction. Some effects also write to shared preferences
 * (record score, bonus dates) or to the global GameConstants and BirdDimensions values.
 * ScreenSizeDetect relies on a play-zone size passed to dispatch in the same or an earlier call.
 */
package app.flappybird

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.brinolio.AppEffect
import app.brinolio.BirdDimensions
import app.brinolio.BrinoLioState
import app.brinolio.GameConstants
import app.brinolio.GameEffect
import app.brinolio.GameState
import app.brinolio.GameStatus
import app.brinolio.PipeState
import app.brinolio.RoadConstants
import app.brinolio.RoadState
import app.brinolio.copy
import app.brinolio.recalculate
import app.core2.MoscowDate
import app.interaction.SharedUtils
import app.game.GameResources
import app.log.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger as Logger2
import ui.BaseViewModel

class FlappyBirdGameViewModel(savedState: SavedStateHandle, private val context: Context,
                              private val storage: GameResources
): BaseViewModel<AppEffect>(savedState) {

    /**
     * Holds the live GameState, which is replaced on each reduction, though dispatch also edits
     * fields of the current value in place.
     */
    private val STATE_FLOW: MutableStateFlow<GameState> = MutableStateFlow(GameState())
    /**
     * Serialises the in-place field writes in dispatch with the whole read-compute-publish step of
     * each reduction, so an index cannot change while an effect that reads it is being applied.
     */
    private val STATE_LOCK = Mutex()
    /** The game state the screen draws. */
    val state: StateFlow<GameState> get() = STATE_FLOW
    /**
     * Queue between dispatch (producer) and the init collector (consumer); the unbounded extra
     * buffer means emit does not wait on a slow reducer, and replay of one hands the latest effect
     * to a collector that subscribes late. Null entries are allowed and skipped by the consumer.
     */
    private val ACTION_FLOW: MutableSharedFlow<GameEffect?> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Each call launches its own coroutine that stores the optional arguments under the lock,
     * releases it, then emits the effect. Defaults of (0,0) and -1 mean "leave unchanged", so
     * callers pass a size only with ScreenSizeDetect and an index only with the pipe or road
     * effects that read it.
     */
    fun dispatch(action: GameEffect, playZoneSize: Pair<Int, Int> = Pair(0,0),
                 pipeIndex:Int = -1, roadIndex:Int = -1 ) {

        val stateFlowHolder = STATE_FLOW
        DebugLog.logDebug("dispatch action:${action} size:[${playZoneSize.first},${playZoneSize.second}]")

        viewModelScope.launch {
        STATE_LOCK.withLock {
        // Both sides must be positive; a size with a zero or negative side is ignored and the
        // previous size stays in the state.
        if(playZoneSize.first > 0 && playZoneSize.second > 0) {
            // Written directly into the current GameState object rather than via a new value, so
            // observers get no emission from this; reducers see it because they read state.value
            // afterwards.
            stateFlowHolder.value.playZoneSize = playZoneSize
        }
        if(pipeIndex > -1) {
            stateFlowHolder.value.pipeIndex = pipeIndex
        }
        if(roadIndex > -1) {
            stateFlowHolder.value.roadIndex = roadIndex
        }
        }
            //producer
            ACTION_FLOW.emit(action)
        }
    }

    /**
     * Two coroutines start here: one loads the stored record, the other consumes effects for the
     * lifetime of the view model scope.
     */
    init {
        val state = STATE_FLOW
        val initState = state.value
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Missing key yields 0, so a first run starts with a record of zero.
                val maxScore: Int = storage.prefs.getInt("RECORD_SCORE", 0)
                // The loaded state is built from the current value, read under the state lock.
                STATE_LOCK.withLock {
                // Taken inside the lock, so a reduction that ran while prefs were being read is
                // not overwritten by a stale copy.
                val currentState = state.value
                val brinoLioState:BrinoLioState = currentState.brinoLioState.copy(gotBonusesForToday = false)
                state.value = currentState.copy(maxScore = maxScore, brinoLioState = brinoLioState)
                }
            }
        }

        // The only collector of the effect queue, so effects are reduced one at a time in the
        // order they were emitted.
        viewModelScope.launch {
                //consumer
                ACTION_FLOW.collect { action ->
                    action?.let {

                        // Reduction runs on the Default dispatcher while holding the lock from
                        // read to publish.
                        withContext(Dispatchers.Default) { STATE_LOCK.withLock {
                        val modValue = state.value //peek()
                            // Each branch yields the next state; branches that return modValue
                            // itself leave the flow's value equal to the current one, so StateFlow
                            // emits nothing to observers.
                            val nextState = when (action) {
                                GameEffect.Start.INSTANCE -> {
                                    DebugLog.logDebug("ACTION Start")
                                    modValue.copy(status = GameStatus.Running)
                                }

                                // Per-frame step; only the Running path (the else branch) moves
                                // the world.
                                GameEffect.AutoTick.INSTANCE -> {
                                    //auto tick on Running
                                    DebugLog.logDebug("ACTION AutoTick")
                                    val statusState = modValue.status
                                    val pipeStateList = modValue.pipes
                                    val roadStateList = modValue.roads
                                    val birdState = modValue.birdState
                                    when (statusState) {
                                        // Waiting returns the same state, so nothing moves before
                                        // the first touch or Start.
                                        GameStatus.Waiting -> modValue
                                        // Height grows downward here (a touch subtracts from it),
                                        // so adding baseArea keeps the bird dropping after a pipe
                                        // hit while pipes and road stay still.
                                        GameStatus.Dying -> {
                                            //bird keeps falling
                                            modValue.copy(
                                                birdState = birdState.copy(
                                                    birdHeight = birdState.birdHeight + BirdDimensions.baseArea
                                                )
                                            )
                                        }

                                        GameStatus.Over -> {
                                            //do nothing
                                            modValue.copy()
                                        }

                                        else -> {
                                            DebugLog.logDebug("AutoTick pipe move & bird fall")
                                            //main state game - Running
                                            //move pipes forward
                                            val speedUpValue = GameConstants.segmentCount
                                            // Assumes exactly two pipes and two roads; fewer
                                            // throws on index, and any extras are dropped by the
                                            // new two-element lists. For example, with
                                            // segmentCount 4, a pipe at offset 100 moves to 96.
                                            val newPipeState1 = pipeStateList[0].copy(offset = pipeStateList[0].offset - speedUpValue)
                                            val newPipeState2 = pipeStateList[1].copy(offset = pipeStateList[1].offset - speedUpValue)

                                            val newPipeStateList = listOf(newPipeState1, newPipeState2)

                                            //apply gravity to bird
                                            val newBirdState = birdState.copy(birdHeight = birdState.birdHeight + BirdDimensions.baseUnit, isLifting = false)


                                            // Road scroll is a fixed 10 per tick, independent of
                                            // pipe speed: a road at offset 50 moves to 40.
                                            val speedUpValue1 = 10f
                                            val newRoadState1 = RoadState(roadStateList[0].offset - speedUpValue1 )
                                            val newRoadState2 = RoadState(roadStateList[1].offset - speedUpValue1 )
                                            val newRoadStateList = listOf(newRoadState1, newRoadState2)

                                                    modValue.copy(
                                                        status = GameStatus.Running,
                                                        birdState = newBirdState,
                                                        pipes = newPipeStateList,
                                                        roads =  newRoadStateList
                                                    )
                                                }
                                    }
                                }

                                // A touch while Waiting or Running lifts the bird and sets
                                // Running, so the first touch also starts the game; Over and Dying
                                // ignore it.
                                GameEffect.TouchLift.INSTANCE -> {
                                    DebugLog.logDebug("ACTION TouchLift")
                                    val statusState = modValue.status
                                    when (statusState) {
                                        //do nothing
                                        GameStatus.Over -> {
                                            modValue.copy()
                                        }

                                        //do nothing, bird keeps falling
                                        GameStatus.Dying -> {
                                            modValue.copy()
                                        }
                                        else -> {
                                            val birdState = modValue.birdState
                                            //lift the bird
                                            val newBirdState = birdState.copy(
                                                birdHeight = birdState.birdHeight - BirdDimensions.baseSpan, isLifting = true
                                            )
                                            modValue.copy(status = GameStatus.Running, birdState = newBirdState)
                                        }
                                    }
                                }

                                // Derives layout values from the current play-zone height, so the
                                // size must already be in the state, normally supplied with this
                                // same dispatch.
                                GameEffect.ScreenSizeDetect.INSTANCE -> {
                                    DebugLog.logDebug("ACTION ScreenSizeDetect")
                                    //calclulate screen parameters
                                    //recalculate zones
                                    //calculate bird and pipes params
                                    val displayMetrics = context.resources
                                    val boardSize = modValue.playZoneSize

                                    // Pixels to density-independent units, rounded to nearest by
                                    // adding 0.5 before truncating: 1920 px at density 2.625 gives
                                    // 731.43 + 0.5 = 731.93, stored as 731. A height of 0 gives 0.
                                    GameConstants.screenHeight =
                                        ((boardSize.second / displayMetrics.displayMetrics.density) + 0.5f).toInt().toFloat()

                                    // Worked example with screenHeight 640: bottomLimit 384,
                                    // topLimit 256, minPipeHeight 128, groundHeight about 128,
                                    // liftSpeed about 38.4, maxLift about 55.3. These are
                                    // process-wide globals written from a background thread.
                                    GameConstants.bottomLimit = GameConstants.screenHeight * 0.6f
                                    GameConstants.topLimit = GameConstants.screenHeight * 0.4f

                                    GameConstants.minPipeHeight = GameConstants.screenHeight * 0.2f
                                    GameConstants.groundHeight = GameConstants.screenHeight * 0.19999997f
                                    BirdDimensions.liftSpeed = GameConstants.groundHeight * 0.30f
                                    BirdDimensions.maxLift = (BirdDimensions.liftSpeed) * 1.44f
                                    //override params for new State

                                    val newPipeState1 = modValue.pipes[0].recalculate()
                                    // Recalculated after the globals above are assigned, so any of
                                    // them read by recalculate already hold the new values.
                                    val newPipeState2 = modValue.pipes[1].recalculate()
                                    val newPipeStateList = listOf(newPipeState1, newPipeState2)

                                    // birdTop takes liftSpeed and birdWidth takes maxLift as the
                                    // code stands.
                                    val newBirdState = modValue.birdState.copy(
                                        birdTop = BirdDimensions.liftSpeed,
                                        birdWidth = BirdDimensions.maxLift
                                    )


                                    // First road starts at its default offset and the second at
                                    // baseOffset, placing the two strips one after the other.
                                    val newRoadState1 = RoadState()
                                    val newRoadState2 = RoadState(RoadConstants.baseOffset)
                                    val newRoadStateList = listOf(newRoadState1, newRoadState2)

                                    DebugLog.logDebug("newPipeStateList:${newPipeStateList} + newBirdState:${newBirdState}")
                                    modValue.copy(
                                        birdState = newBirdState,
                                        pipes = newPipeStateList,
                                        roads = newRoadStateList
                                    )
                                }

                                // pipeIndex 0 replaces the first pipe; any other value, including
                                // the default -1, replaces the second. The game is forced to
                                // Running.
                                GameEffect.PipeReset.INSTANCE -> { //pipe moved out of screen - reset it
                                    DebugLog.logDebug("ACTION PipeReset")
                                    val pipeStateList = modValue.pipes
                                    val newPipe: List<PipeState> = if (modValue.pipeIndex == 0) {
                                        val newPipeState1 = PipeState.createInitial()
                                        listOf(newPipeState1, pipeStateList[1])
                                    } else {
                                        val newPipeState2 = PipeState.createInitial()
                                        listOf(pipeStateList[0], newPipeState2)
                                    }
                                    modValue.copy(status = GameStatus.Running, pipes = newPipe)
                                }

                                // Same index rule as PipeReset; the exited road is placed back at
                                // baseOffset.
                                GameEffect.RoadExit.INSTANCE -> { //road moved out of screen - reset it
                                    DebugLog.logDebug("ACTION RoadExit")
                                    val roadStateList = modValue.roads
                                    val newRoad:List<RoadState> = if (modValue.roadIndex == 0) {
                                        val newRoadState1 = RoadState(RoadConstants.baseOffset)
                                        listOf(newRoadState1, roadStateList[1])
                                    } else {
                                        val newRoadState2 = RoadState(RoadConstants.baseOffset)
                                        listOf(roadStateList[0], newRoadState2)
                                    }
                                    modValue.copy(status = GameStatus.Running, roads = newRoad)
                                }

                                // Any status other than Over becomes Over. A win flag at this
                                // point also posts the rate-app event, once per transition, since
                                // a repeat HitGround while Over returns early.
                                GameEffect.HitGround.INSTANCE -> {
                                    if (modValue.status == GameStatus.Over) {
                                        //do change status nothing
                                        modValue
                                    } else {
                                        //game over
                                        if (modValue.brinoLioState.isWin){
                                            //show rate dialog
                                            postSingleEvents(AppEffect.ShowRateAppEffect.INSTANCE)
                                        }
                                        DebugLog.logDebug("ACTION HitGround")
                                        modValue.copy(status = GameStatus.Over)

                                    }
                                }

                                // The first hit moves to Dying and drops the bird by baseArea;
                                // further hits while Dying change nothing, so the extra drop is
                                // applied once.
                                GameEffect.HitPipe.INSTANCE -> {
                                    DebugLog.logDebug("ACTION HitPipe")
                                    if (modValue.status == GameStatus.Dying) {
                                        //do not change anything
                                        modValue.copy()
                                    } else {
                                        val birdState = modValue.birdState
                                        modValue.copy(
                                            status = GameStatus.Dying,
                                            birdState = birdState.copy(birdHeight = birdState.birdHeight + BirdDimensions.baseArea)
                                        ) //попался

                                    }
                                }

                                // Scores a pipe once: it needs an offset of zero or less and
                                // counted still false. pipeIndex must be 0 or 1 here, otherwise
                                // the lookup throws.
                                GameEffect.CrossedPipe.INSTANCE -> {
                                    DebugLog.logDebug("ACTION CrossedPipe")
                                    val pipeStateList = modValue.pipes
                                    val targetPipe = pipeStateList[modValue.pipeIndex]
                                    if (targetPipe.counted || targetPipe.offset > 0) {
                                        //do nothing
                                        modValue.copy()
                                    } else {  // start counter

                                        DebugLog.logDebug("ACTION CrossedPipe With:${targetPipe}")
                                        // Setting counted stops the same pipe scoring again on
                                        // later CrossedPipe effects until it is replaced.
                                        val newPipe =  targetPipe.copy(counted = true)

                                        val newPipeStateList = if (modValue.pipeIndex == 0) {
                                            listOf(newPipe, pipeStateList[1])
                                        } else {
                                            listOf(pipeStateList[0], newPipe)
                                        }
                                        val newRecord = modValue.score + 1
                                        val hiScore = modValue.maxScore

                                        // Keeps the larger value: score 4 with record 7 gives
                                        // newRecord 5 and total 7; score 7 with record 7 gives 8
                                        // and 8.
                                        val total = if (newRecord >= hiScore) {
                                            newRecord
                                        } else {
                                            hiScore
                                        }
                                        // Written on each scored pipe even when the record is
                                        // unchanged; apply stores asynchronously without blocking
                                        // the reducer.
                                        storage.prefs.edit().putInt(
                                            "RECORD_SCORE", total
                                        ).apply()

                                        //а это выключаем после того как проскочил бордик
                                        val brinoLioState = modValue.brinoLioState.copy(isWin = false)

                                        modValue.copy(
                                            pipes = newPipeStateList,
                                            score = newRecord,
                                            maxScore = total,
                                            brinoLioState = brinoLioState
                                        )
                                    }
                                }

                                // Starts from GameState(), so every field not copied back,
                                // including play-zone size and indexes, returns to its defaults; a
                                // later ScreenSizeDetect therefore needs the size supplied again.
                                GameEffect.Restart.INSTANCE -> {
                                    //reset the game, keeping max score, game day and attempts
                                    DebugLog.logDebug("ACTION Restart Max Score:${modValue.maxScore}")

                                    val newMaxScore = modValue.maxScore
                                    // Attempts count up per restart, for example 2 becomes 3;
                                    // gameDay is carried over unchanged.
                                    val prevAttempts = modValue.brinoLioState.attempts.inc()
                                    val currentGameDay = modValue.brinoLioState.gameDay

                                    val newGameState = GameState()
                                    val newBrinoLioState = newGameState.brinoLioState.copy(
                                        gameDay = currentGameDay,
                                        gotBonusesForToday = false,
                                        attempts = prevAttempts
                                    )

                                    newGameState.copy(
                                            maxScore = newMaxScore,
                                            brinoLioState = newBrinoLioState)
                                }

                                //user gave up: store today's date once as a bonus date
                                GameEffect.GiveUp.INSTANCE -> {
                                    // Date is taken in the Moscow zone and formatted as
                                    // day.month.year, the same form used for the stored key below.
                                    val currentDate = MoscowDate.MoscowDateFactory.now()
                                    val dayDisplay = SharedUtils.formatDateMoscow(currentDate, "dd.MM.yyyy")

                                    // Reads the flow directly, which under the held lock is the
                                    // same value as modValue.
                                    if (!STATE_FLOW.value.brinoLioState.gotBonusesForToday) {
                                        Logger2.broadcaster.debug("FLAPPY Пользователь сдался за 25 бонусов ${dayDisplay}")
                                        val GOT_BONUSES_KEY = "GOT_BONUSES_DATES"

                                        val prefs = storage.prefs

                                        val date: String =  SharedUtils.formatDateMoscow(MoscowDate.MoscowDateFactory.now(), "dd.MM.yyyy")
                                        // A missing set is treated as empty.
                                        val gotBonusesDates = prefs.getStringSet(GOT_BONUSES_KEY, setOf()) ?: setOf()

                                        // Each day's date is added at most once, so repeated
                                        // give-ups on the same day leave the stored set unchanged.
                                        if (!gotBonusesDates.contains(date)) {
                                            // Copied into a new mutable set before adding, so the
                                            // set object returned by the preferences is not edited
                                            // in place.
                                            val updatedDates = (prefs.getStringSet(GOT_BONUSES_KEY, setOf()) ?: setOf()).toMutableSet()
                                            updatedDates.add(date)
                                            prefs.edit().putStringSet(GOT_BONUSES_KEY, updatedDates).apply()
                                        }
                                    }

                                    // Only isGivenUp is reset here; gotBonusesForToday is left as
                                    // it was, and the per-day check above relies on the stored
                                    // date set.
                                    modValue.copy(
                                        brinoLioState = modValue.brinoLioState.copy(isGivenUp = false)
                                    )
                                }

                                else -> modValue
                            }

                            //publish new state
                            STATE_FLOW.value = nextState
                        } }
                    }
            }

        }

    }

}
