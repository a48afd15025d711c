/*
 * Draws a two-line price card body for a PriceCost: a title chosen by whether the cost is Exact or
 * Range, and a value line below it. Both lines multiply their color by alpha, so the same content
 * can be drawn dimmed. The ColumnScope argument is not used; the content builds its own padded
 * Column.
 */
package checkout.points.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import pricing.PriceCost

class PriceCardContent(
    val cost: PriceCost,
    val alpha: Float
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This when has no else branch. It compiles only while PriceCost has exactly these two
            // subtypes as the cases that must be covered.
            Text(
                text = when (cost) {
                    is PriceCost.Exact -> LocalAppStrings.current.exactCostTitle
                    is PriceCost.Range -> LocalAppStrings.current.rangeCostTitle
                },
                modifier = Modifier
                    .fillMaxWidth(),
                color = LocalAppColors.current.textPrimary.copy(alpha = alpha),
                style = LocalAppTypography.current.titleSmall
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = if (cost.isRange()) {
                    // The value depends first on isRange(). If isRange() is false, costUnavailable
                    // is shown for either subtype. If it is true, a Range whose minCost is 0.0
                    // shows zeroCost, and every other case shows the fixed prefix plus
                    // PriceFormatter's text for minCost with argument 3. For example, a Range with
                    // minCost 150.0 shows the prefix followed by the formatted 150.0.
                    when (cost) {
                        is PriceCost.Exact -> "от " + PriceFormatter.format(cost.minCost, 3)
                        is PriceCost.Range -> if (cost.minCost == 0.0) {
                            // This is an exact Double comparison, so only a minCost of exactly 0.0
                            // takes this branch.
                            LocalAppStrings.current.zeroCost
                        } else {
                            "от " + PriceFormatter.format(cost.minCost, 3)
                        }
                    }
                } else {
                    LocalAppStrings.current.costUnavailable
                },
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textTertiary.copy(alpha = alpha),
                style = LocalAppTypography.current.bodyMedium
            )
        }
    }
}
