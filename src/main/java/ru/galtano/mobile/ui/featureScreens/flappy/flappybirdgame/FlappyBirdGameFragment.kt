/*
 * Hosts a Flappy-Bird-style game in a Hilt fragment that draws GameScreen with Compose and turns
 * most screen callbacks into GameEffect dispatches on the view model; only onExit and navToMain
 * navigate instead. A LaunchedEffect loop dispatches AutoTick on a fixed interval whenever the
 * status is not Waiting, which advances the game, and the resulting state comes back through
 * collectAsState to recompose the screen. One-off effects from the view model reach handleEvent,
 * where a rate request starts the Play in-app review flow.
 */
package ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import app.flappybird.FlappyBirdGameViewModel
import app.game.background.GameActions
import gamescreen.GameScreen
import app.brinolio.AppEffect
import app.brinolio.GameEffect
import app.brinolio.GameStatus
import bottomnav.BasketDestination
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.galtano.mobile.BuildConfig
import theme.StatusBarStyle

@AndroidEntryPoint
class FlappyBirdGameFragment : Hilt_FlappyBirdGameFragment<AppEffect, FlappyBirdGameViewModel>() {
    override val viewModel: FlappyBirdGameViewModel by viewModels()

    /**
     * Lazy, so requireContext runs only when the first review request arrives, after the fragment
     * is attached.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(requireContext()) }

    @Composable
    override fun Content() {
        val state = viewModel.state.collectAsState().value
        // Drives the game loop while the game is not waiting for a start
        LaunchedEffect(Unit) {
            while (isActive) {
                // The delay comes before the check, so the first tick fires about 25 ms after
                // composition.
                delay(TICK_MS)
                // Reads viewModel.state.value rather than the captured state, so each tick sees
                // the current status instead of the value from the first composition.
                if (viewModel.state.value.status != GameStatus.Waiting) {
                    viewModel.dispatch(GameEffect.AutoTick.INSTANCE)
                }
            }
        }

        GameScreen(
            state = state,
            actions =
                GameActions(
                    onStart = { viewModel.dispatch(GameEffect.Start.INSTANCE) },
                    onTap = { viewModel.dispatch(GameEffect.TouchLift.INSTANCE) },
                    onRestart = { viewModel.dispatch(GameEffect.Restart.INSTANCE) },
                    onExit = { navigateBack() },
                    onBirdHitGround = { viewModel.dispatch(GameEffect.HitGround.INSTANCE) },
                    onPipeExit = { x -> viewModel.dispatch(GameEffect.PipeReset.INSTANCE, pipeIndex = x) },
                    onScreenSizeDetect = { size ->
                        viewModel.dispatch(GameEffect.ScreenSizeDetect.INSTANCE, playZoneSize = size)
                    },
                    onRoadExit = { passed -> viewModel.dispatch(GameEffect.RoadExit.INSTANCE, roadIndex = passed) },
                    onHitPipe = { viewModel.dispatch(GameEffect.HitPipe.INSTANCE) },
                    onBirdCrossed = { crossed -> viewModel.dispatch(GameEffect.CrossedPipe.INSTANCE, pipeIndex = crossed) },
                    onGiveUpClick = { viewModel.dispatch(GameEffect.GiveUp.INSTANCE) },
                    navToMain = { navigateToTab(BasketDestination.dashboard) },
                ),
        )
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.LIGHT
    }

    override fun handleEvent(event: AppEffect) {
        when (event) {
            is AppEffect.ShowRateAppEffect -> {
                val state = viewModel.state.value
                val request = reviewManager.requestReviewFlow()

                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        // Debug builds only log the review info and never launch the flow.
                        if (BuildConfig.DEBUG) {
                            Log.d("FlappyBirdGameFragment", "Review flow started! $reviewInfo")
                        } else {
                            // The task result can be null, so the flow is launched only when
                            // review info is present.
                            reviewInfo?.let { strictReviewInfo ->
                                reviewManager.launchReviewFlow(requireActivity(), strictReviewInfo)
                            }
                        }
                    } else {
                        // A failed request is logged only in debug builds; release builds ignore
                        // it.
                        if (BuildConfig.DEBUG) {
                            Log.d("FlappyBirdGameFragment", "Review task is not success: ${task.exception}")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * At 25 ms per tick the loop runs at most about 40 ticks per second, plus the time each
         * dispatch takes.
         */
        private const val TICK_MS = 25L
    }
}
