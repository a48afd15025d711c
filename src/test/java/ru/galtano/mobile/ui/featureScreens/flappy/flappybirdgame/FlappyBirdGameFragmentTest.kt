/*
 * Navigates from home straight to the game's welcome screen, taps its promo button and reads the
 * game view model's state flow. Before any touch the status is Waiting. A synthetic down and up in
 * the view's centre is then dispatched, and the test waits until the status has left Waiting and
 * the first pipe's offset is below its starting value.
 */
package ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import app.brinolio.GameStatus
import app.ui.sizing.AppStrings
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment

/** Promo game: the home screen's game banner opens the welcome screen, its button the game; a touch starts it and the game loop moves the pipes on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FlappyBirdGameFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun touchStartsGameAndLoopMovesPipes() {
        app.start()
        app.navigate(R.id.action_buy_navigator_to_game_60secondse)
        assertTrue("${app.fragment()}", app.fragment() is FlappyWelcomeFragment)
        app.tap(AppStrings.promoButton)
        assertTrue(app.idleUntil { app.fragment() is FlappyBirdGameFragment })
        val game = (app.fragment() as FlappyBirdGameFragment).viewModel.state
        val screen = app.fragment().requireView()
        // The first pipe's offset before the touch. A smaller offset later shows the loop has
        // moved the pipes.
        val start = game.value.pipes.first().offset
        assertEquals(GameStatus.Waiting, game.value.status)
        val now = SystemClock.uptimeMillis()
        // Both events share the down time now, with the up 50 ms later, forming a single tap at
        // the screen's centre.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen.width / 2f, screen.height / 2f, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen.width / 2f, screen.height / 2f, 0))
        assertTrue("${game.value}", app.idleUntil { game.value.status != GameStatus.Waiting && game.value.pipes.first().offset < start })
    }
}
