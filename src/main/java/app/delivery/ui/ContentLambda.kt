/*
 * Holds two composable function objects that are invoked with a list item. The first shows a promo
 * banner and, when it is clicked, passes its entry back through the stored callback. The second
 * shows an item title with a 12.dp gap below it.
 */
package app.delivery.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.model.PromoEntry
import app.text.ItemDetails
import app.ui.sizing.LocalColors
import app.ui.sizing.LocalTypography
import im.PromoBanner
import kotlin.jvm.functions.Function1

class ContentLambda(
    private val promoPage: Function1<PromoEntry, Unit>
) {

    /**
     * Every click calls promoPage with the same entry the banner was built from. The entry's title
     * and kind go straight into the banner.
     */
    @Composable
    operator fun invoke(promoPage2: PromoEntry) {
        PromoBanner(
            modifier = Modifier.fillMaxWidth(),
            title = promoPage2.title,
            picture = promoPage2.kind,
            onClick = {
                promoPage(promoPage2)
            }
        )
    }
}

class ContentLambda2(
    private val detail: ItemDetails
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // A null title is shown as an empty string. The 12.dp spacer is still emitted, so the gap
        // below stays either way.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = detail.title ?: "",
            color = LocalColors.current.textColor,
            style = LocalTypography.current.textStyleF
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
