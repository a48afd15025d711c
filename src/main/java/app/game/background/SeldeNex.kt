/*
 * Draws a scrollable result screen for one day of the game from a GameState snapshot and routes
 * each tap to a callback in GameActions. The screen is stateless: each piece of text, picture and
 * button is derived from state, so the screen changes only when a new state arrives from the
 * caller. Win, give-up and bonus flags choose the headline, the day picture and the buttons. The
 * fifth day, once won or given up, changes the buttons from continue/exit to exit/share.
 */
package app.game.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.brinolio.DayPhase
import app.brinolio.GameState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.compactButton
import ru.galtano.mobile.ui.composables.primitive.primaryButton
import ru.galtano.mobile.ui.composables.primitive.secondaryButton

@Composable
fun SeldeNex(
    modifier: Modifier,
    state: GameState,
    actions: GameActions
) {

    // One palette supplies the box background, the close icon tint and the colour the day picture
    // is darkened against.
    val colors = LocalAppColors.current

    Box(
        modifier = modifier
            .background(colors.background)
    ) {

        val bonusCount = state.bonusCount
        val record = state.record
        // The day phase picks the picture and, through isLastDay, decides whether the game can end
        // on this screen.
        val dayPhase = state.brinoLioState.gameDay
        val gotBonuses = state.brinoLioState.gotBonusesForToday
        val attempts = state.brinoLioState.attempts
        val isWin = state.brinoLioState.isWin
        val isGivenUp = state.brinoLioState.isGivenUp
        // Only DAY_5 counts as the last day, so a win or give-up on any earlier day leaves the
        // game unfinished.
        val isLastDay = dayPhase == DayPhase.DAY_5

        // verticalScroll lets the column grow past the screen height instead of clipping the
        // buttons.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // The close icon sits at the top end and is reachable in every state.
            Icon(
                painter = painterResource(2131231131),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 16.dp)
                    .padding(end = 16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = remember(actions) { { actions.onClose() } }),
                tint = colors.icon
            )

            // A won game that has not yet paid out bonuses uses its own picture set
            val bkIcon = if (isWin && !gotBonuses) {
                // On the last day, a won game without paid bonuses gets one dedicated picture, so
                // the inner when runs only for days before DAY_5.
                if (isLastDay) {
                    2131231291
                } else {
                    when (dayPhase) {
                        DayPhase.DAY_2 -> 2131231052
                        DayPhase.DAY_3 -> 2131231054
                        DayPhase.DAY_4 -> 2131231056
                        DayPhase.DAY_5 -> 2131231058
                        else -> 2131231050
                    }
                }
            } else {
                // Outside that case each day has its own picture, and any phase not listed falls
                // to the else picture; e.g. a lost DAY_3 takes the DAY_3 entry.
                when (dayPhase) {
                    DayPhase.DAY_2 -> 2131231051
                    DayPhase.DAY_3 -> 2131231053
                    DayPhase.DAY_4 -> 2131231055
                    DayPhase.DAY_5 -> 2131231057
                    else -> 2131231049
                }
            }

            // Crop fills the width, and the Darken blend with the background colour replaces every
            // pixel lighter than the background by the background colour.
            Image(
                painter = painterResource(bkIcon),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 52.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(colors.background, BlendMode.Darken)
            )

            val strings = LocalAppStrings.current
            val typography = LocalAppTypography.current

            // Branch order decides the headline: bonuses already granted without a win show only
            // the count, and a win outranks a give-up; e.g. gotBonuses and isWin both true give
            // the fixed "50" line, not the count.
            Text(
                text = when {
                    gotBonuses && !isWin -> {
                        strings.formatNumber(bonusCount)
                    }
                    isWin -> {
                        "50" + " бонусов ваши"
                    }
                    isGivenUp -> {
                        "25" + " бонусов ваши"
                    }
                    else -> {
                        strings.formatNumber(bonusCount) + " " + strings.bonusesSuffix
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 32.dp)
                    .padding(horizontal = 20.dp),
                color = colors.text,
                style = typography.headline
            )

            // The record goes through the same number formatter as the bonus count.
            Text(
                text = "Ваш рекорд — " + strings.formatNumber(record) + ".",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp)
                    .padding(horizontal = 20.dp),
                color = colors.text,
                textAlign = TextAlign.Center,
                style = typography.body
            )

            Spacer(Modifier.weight(1f))

            // The game counts as finished only when DAY_5 is reached and it was won or given up;
            // an earlier win still offers continue.
            val isGameFinished = isLastDay && (isWin || isGivenUp)

            /** Кнопки */

            if (gotBonuses || isWin || isGivenUp) {

                // Shown once the day has an outcome or bonuses were granted; a finished game
                // offers exit, otherwise continue.
                secondaryButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    if (isGameFinished) strings.exitButtonText else strings.continueButtonText,
                    if (isGameFinished) actions.onExit else actions.onContinue,
                    true
                )

            } else {

                // With no outcome yet, the restart button appears only from the third attempt on;
                // below three, no button is shown in this slot.
                if (attempts >= 3) {

                    primaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        text = strings.restartButtonText,
                        onClick = actions.onRestart,
                        disabled = true
                    )

                }

            }

            // Always shown last: on a finished game it shares, otherwise it exits, so exit appears
            // in exactly one of the two buttons.
            compactButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 12.dp, bottom = 20.dp),
                text = if (isGameFinished) strings.shareButtonText else strings.exitButtonText,
                onClick = if (isGameFinished) actions.onShareClick else actions.onExit
            )

        }

    }

}
