/*
 * A composable two-argument callable that switches on `kind` to choose what to do with the object
 * held in `receiver`. A `kind` outside 0..2 draws a clickable info icon for the transactions
 * fragment, 2 shows a feature flag's description, 0 renders the notification settings fragment's
 * content, and 1 reports a banner click to analytics. Only the kind 1 branch reads `p1` and `p2`.
 * The receiver's type must match the kind, otherwise the cast in the chosen branch throws
 * ClassCastException.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dashboard.model.DomainBanner
import app.endpoints.FeatureFlag
import kotlin.Function2 as ComposableFunction2
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * `receiver` is typed Any? and is only cast inside invoke, so a mismatched receiver and kind pair
 * fails at call time rather than at construction.
 */
class ScreenContentLambda(
    val receiver: Any?,
    val kind: Int,
) : ComposableFunction2<Any?, Any?, Unit> {

    // Always builds the notification settings content; the passed kind is ignored
    constructor(fragment: NotificationSettingsFragment, ignoredKind: Int) : this(fragment as Any?, 0)

    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        val kind = this.kind
        val receiver = this.receiver
        // The out-of-range test comes first, so any value such as 3 or -1 takes the icon branch
        // before the exact checks for 2, 0 and 1.
        if (kind !in 0..2) {
            // The click lambda captures this fragment, so each tap calls onInfoClick on the
            // instance passed in.
            val fragment = receiver as SeldeNexTransactionsFragment
            Icon(
                painter = painterResource(2131231087),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clip(CircleShape)
                    .clickable { fragment.onInfoClick() },
                tint = LocalAppColors.current.mainText,
            )
        } else if (kind == 2) {
            val flag = receiver as FeatureFlag.BooleanFeatureFlag
            Text(
                text = flag.description,
                modifier = Modifier.padding(top = 4.dp),
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.caption,
            )
        } else if (kind != 1) {
            // This branch is reached only for kind 0, because 2 and out-of-range values were
            // handled above and 1 goes to the final else.
            val fragment = receiver as NotificationSettingsFragment
            fragment.Content()
        } else {
            val fragment: BaseFragment = receiver as DashboardFragment
            // The caller must pass a boxed Int position and a DomainBanner. For example, invoke(3,
            // banner) tracks a click at position 3 with the banner's id, name and link.
            val position = p1 as Int
            val banner = p2 as DomainBanner
            val analyticsManager = fragment.appAnalyticsManager
            analyticsManager.trackBannerClick(banner.id, position, banner.name, banner.link)
        }
    }
}
