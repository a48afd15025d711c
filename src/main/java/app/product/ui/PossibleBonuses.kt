/*
 * Renders one row with a tinted bonus icon, an 8 dp gap and a Russian caption about the bonuses a
 * purchase earns. The caption depends on the BonusSelection variant: an upper bound for
 * AssumeBonusesFrom, an exact amount for ExactBonuses, and empty text for anything else. Colors,
 * strings and typography all come from the app's composition locals.
 */
package app.product.ui

import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import app.product.actions.BonusSelection
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

@androidx.compose.runtime.Composable
fun PossibleBonuses(
    modifier: androidx.compose.ui.Modifier,
    possibleBonuses: BonusSelection
) {
    androidx.compose.foundation.layout.Row(
        modifier = modifier,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        androidx.compose.material.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.ic_other),
            contentDescription = null,
            tint = LocalAppColors.current.bonusTint
        )
        androidx.compose.foundation.layout.Spacer(
            androidx.compose.ui.Modifier.width(8.dp)
        )
        androidx.compose.material.Text(
            text = when (possibleBonuses) {
                is BonusSelection.AssumeBonusesFrom -> {
                    // The upper-bound case passes amount and three noun forms to ru to get the
                    // word, giving text shaped as "до N <word> за покупку".
                    val amount = possibleBonuses.bonuses
                    "до $amount ${LocalAppStrings.current.ru(
                        amount,
                        "бонусов",
                        "бонуса",
                        "бонусов"
                    )} за покупку"
                }
                is BonusSelection.ExactBonuses -> {
                    // The exact case takes its noun from bonusesWord instead of ru and drops the
                    // "до" prefix.
                    val amount = possibleBonuses.bonuses
                    "$amount ${LocalAppStrings.current.bonusesWord(amount)} за покупку"
                }
                else -> "" // NoBonuses (BonusSelection is a plain Java class, not sealed)
            },
            color = LocalAppColors.current.textColor,
            style = LocalAppTypography.current.bodyStyle
        )
    }
}
