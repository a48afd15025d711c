/*
 * Renders an inline, titled column of product properties, each drawn as a SpecCard. A card tap
 * forwards the property's link only when it is non-null, and copy requests pass straight to
 * onCopyClick. When the caller sets hasMore, a clickable accent-colored text appears below the
 * list and calls onMoreSpecsClick.
 */
package app.ui.specs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.DefaultPresets
import androidx.compose.ui.draw.clip
import domain.ProductProperty

@Composable
fun SpecsColumn(modifier: Modifier, specs: List<ProductProperty>, onSpecClick : (String) -> Unit, hasMore : Boolean, onMoreSpecsClick : () -> Unit, onCopyClick : (ProductProperty) -> Unit) {
    Column(modifier = modifier) {
        Text(
            text = LocalAppStrings.current.specsTitle,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.titleStyle
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // All specs are composed at once rather than lazily, so the caller decides how many to
            // pass.
            specs.forEach {
                // Only vertical padding is applied here, because horizontal spacing comes from the
                // modifier the caller passes in.
                SpecCard(Modifier.fillMaxWidth().padding(vertical = 8.dp), it, { spec -> spec.link?.let(onSpecClick) }, onCopyClick)
            }
        }
        // hasMore comes from the caller and is not derived from the size of specs.
        if (hasMore) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = LocalAppStrings.current.moreSpecs,
                modifier = Modifier.clip(DefaultPresets.getDefaultPreset()).clickable(onClick = onMoreSpecsClick),
                color = LocalAppColors.current.textAccent,
                style = LocalAppTypography.current.linkStyle,
            )
        }
    }
}
