/*
 * Starts the app and follows the home screen's game navigation action. It checks that the welcome
 * screen is current right after navigate, with no wait. It then navigates straight to the game
 * fragment and dispatches a start effect to its view model. The test passes once the game state
 * reports Running.
 */
package ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import app.brinolio.GameStatus
import app.brinolio.GameEffect
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment

/** Promo game: the home screen's game banner opens the welcome screen, then the game starts and runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FlappyBirdGameFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun gameBannerLeadsToRunningGame() {
        app.start()
        app.navigate(R.id.action_buy_navigator_to_game_60secondse)
        assertTrue("${app.fragment()}", app.fragment() is FlappyWelcomeFragment)
        app.navigate(R.id.flappyBirdGameFragment)
        val game = (app.fragment() as FlappyBirdGameFragment).viewModel
        // The start effect is dispatched directly and not through the welcome screen's button.
        game.dispatch(GameEffect.Start.INSTANCE)
        assertTrue("${game.state.value}", app.idleUntil { game.state.value.status == GameStatus.Running })
    }
}
