/*
 * Renders one of three pieces of the point screen. abTests picks the branch in invoke, and track
 * carries the data for that branch, which each private composable casts to its own type. For 0,
 * track must be a PointDomain whose metro, address, schedule and description fill a padded column.
 * For 1, it must be a BasketActions whose onNotificationClose is wired to a notification card. For
 * any other value, it must be a no-argument function used as the retry callback of the paging
 * error footer. The receiver passed to invoke is never read.
 */
package checkout.points.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.basket.composables.BasketNotification
import app.basket2.BasketActions
import app.products.ui.PagingErrorFooter
import app.serializers.AppTheme
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import kotlin.jvm.functions.Function0
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

// abTests selects the content: 0 point details, 1 notification item, otherwise retry footer item
class PointDetailsLambda(
    val track: Any,
    val abTests: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(receiver: Any) {
        // The branch is fixed per instance because abTests is a val. If track has the wrong type,
        // this is not caught at construction; it shows up only when that branch first composes, as
        // a ClassCastException from its cast.
        when (abTests) {
            0 -> PointDetails()
            1 -> NotificationItem()
            else -> RetryFooterItem()
        }
    }

    @Composable
    private fun PointDetails() {
        // This cast fails at composition if track is not a PointDomain.
        val binaryOptions = track as PointDomain
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = LocalAppStrings.current.pointAddressTitle,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleLarge
            )

            val safeGet = binaryOptions.metro
            val obj = binaryOptions.schedule
            // metro is nullable. When it is null, the metro row and both of its spacers are
            // skipped, and the address follows the title directly.
            if (safeGet != null) {
                val string = safeGet.color
                Spacer(modifier = Modifier.height(4.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The dot and its 8 dp gap are drawn only for a non-null, non-empty color.
                    // parseColor throws IllegalArgumentException for text it cannot parse, so the
                    // string must be in a form it accepts, such as "#RRGGBB".
                    if (string != null && string.length != 0) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(
                                    color = Color(color = android.graphics.Color.parseColor(string)),
                                    shape = CircleShape
                                )
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    // weight(1f) gives the name whatever row width is left after the 6 dp dot and
                    // 8 dp gap, so a long name wraps instead of widening the row.
                    Text(
                        text = safeGet.name,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.bodyMedium
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            Text(
                text = binaryOptions.address,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyLarge
            )

            // The check runs on the raw schedule string. trim() below only removes leading and
            // trailing whitespace from the text that is displayed.
            if (obj.length > 0) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = LocalAppStrings.current.pointScheduleLabel,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = obj.trim(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyLarge
                )
            }

            // This uses the same pattern as the schedule block: a 24 dp gap, a secondary label, a
            // 4 dp gap and then the value. Here the description is shown untrimmed.
            if (binaryOptions.description.length > 0) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = LocalAppStrings.current.pointDescriptionLabel,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = binaryOptions.description,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyLarge
                )
            }
        }
    }

    @Composable
    private fun RetryFooterItem() {
        // track is cast to a no-argument function and passed straight through as onRetry. The 52
        // dp bottom padding leaves space under the footer inside its own modifier.
        PagingErrorFooter.pagingErrorFooter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 52.dp),
            onRetry = track as Function0<Unit>
        )
    }

    @Composable
    private fun NotificationItem() {
        // This cast fails at composition unless track is a BasketActions.
        val binaryOptions = track as BasketActions
        // Modifier order matters here. The outer 20 dp padding insets the card first. Then clip
        // and background fill the card with only its bottom corners rounded by 4 dp. The last
        // padding places the notification's content inside that colored area.
        BasketNotification(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp))
                .background(color = LocalAppColors.current.cardBackground)
                .padding(start = 20.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            onClose = binaryOptions.onNotificationClose
        )
        // This spacer is emitted as a sibling after the card, so the 12 dp gap belongs to whatever
        // layout hosts this lambda.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
