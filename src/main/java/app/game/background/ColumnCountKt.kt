/*
 * Draws a round counter badge near the top centre of a full-size box, showing the game score
 * followed by a label. The score and the win and bonus flags all come from the passed GameState.
 * The win flag picks the badge colour and adds a check icon, and together with the bonus flag it
 * decides which label text follows the number.
 */
package app.game.background

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.brinolio.GameState
import ru.galtano.mobile.R
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Круглый счётчик колонн поверх содержимого.
 */
@Composable
public fun ColumnCount(
    modifier: Modifier,
    state: GameState
) {
    // The box fills the whole parent so that the badge can be aligned to the top centre whatever
    // size the caller's modifier gives it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val columns = state.score

        val brinoLioState = state.brinoLioState

        val win = brinoLioState.isWin

        val bonuses = brinoLioState.gotBonusesForToday

        // A win gives highlightColor, and any other state gives defaultColor.
        val background = if (win) LocalAppColors.current.highlightColor else LocalAppColors.current.defaultColor

        // The background is applied before padding, so the circle also covers the 12 dp padding.
        // The 20 dp offset moves the badge down from the top edge without changing its layout
        // size.
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 20.dp)
                .background(background, CircleShape)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check icon appears only on a win, and its 6 dp end padding separates it from the
            // number.
            if (win) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_check
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 6.dp),
                    tint = LocalAppColors.current.contentColor
                )
            }

            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = LocalAppColors.current.contentColor)) {
                        // The number uses the full content colour, while both label variants below
                        // use the same colour at 60% alpha.
                        append((columns).toString())
                    }

                    append(" ")

                    // The count-dependent word is used only when bonuses were received today and
                    // the game is not won. The three Russian forms are passed in, and
                    // pluralColumns picks one from n.
                    if (bonuses && !win) {
                        withStyle(SpanStyle(color = LocalAppColors.current.contentColor.copy(alpha = 0.6f))) {
                            append(
                                LocalAppStrings.current.pluralColumns(
                                    n = columns,
                                    genitivePlural = "колонн",
                                    singular = "колонна",
                                    plural2to4 = "колонны"
                                )
                            )
                        }

                    } else {
                        // On a win, or when there are no bonuses today, the fixed columnsLabel is
                        // shown whatever the count.
                        withStyle(SpanStyle(color = LocalAppColors.current.contentColor.copy(alpha = 0.6f))) {
                            append(LocalAppStrings.current.columnsLabel)
                        }
                    }
                },
                modifier = Modifier,
                style = LocalAppTypography.current.counter
            )
        }
    }
}
