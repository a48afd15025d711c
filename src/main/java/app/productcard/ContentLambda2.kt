/*
 * Three function objects are passed as content or span callbacks, and each casts its three untyped
 * arguments to concrete types. Two of them emit composable content, guarded by the same
 * changed-flag check: a product list section with fixed padding, and one hint chip per hint. The
 * third resolves a typeface from a search text style and applies it as a span over a character
 * range of the spannable.
 */
package app.productcard

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ListItemScope
import app.lambdas.FlowItemsScope
import app.product.actions.ProductPageActions
import app.product.actions.ProductPageState
import app.product.ui.ProductListSection
import app.search.ui.HintChip
import fonts.FontWeightLevel
import fonts.ResolvedTypeface
import fontspans.CustomTypefaceSpan
import paragraph.TypefaceLookup
import paragraph.TypefaceTrackerNode
import textstyle.SearchTextStyle

class ContentLambda2(
    private val state: ProductPageState.ContentState,
    private val actions: ProductPageActions,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as ListItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // Skips the content when nothing has changed since the last composition.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier
                .padding(top = 24.dp)

            ProductListSection(
                modifier,
                state.productMainData.products,
                PaddingValues(horizontal = 20.dp),
                actions.navRequest.uri,
                actions.navRequest.action,
                actions.navRequest.mimeType,
                composer,
                390,
            )
        } else {
            composer.E()
        }
    }
}

class ContentLambda3(
    private val hints: List<String>,
    private val onHintClick: (String) -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val s = p1 as FlowItemsScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            // Chips follow list order, one per hint, and an empty list emits nothing in the
            // branch.
            hints.forEach { hint ->
                HintChip(
                    hint,
                    onHintClick,
                    composer,
                    0
                )
            }
        } else {
            composer.E()
        }
    }
}

class TypefaceSpanLambda(
    private val spannable: Spannable,
    private val difSelected: TypefaceLookup,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val s0 = p1 as SearchTextStyle
        val s1 = p2 as Int
        val s2 = p3 as Int

        val fontFamily2 = s0.family
        // A null weight, style or synthesis in the style falls back to these defaults before
        // resolution.
        val fontWeight2 = s0.weight ?: FontWeightLevel.DEFAULT
        val fontStyle2 = s0.style?.value ?: 0
        val fontSynthesis2 = s0.synthesis?.value ?: 65535
        val fonts = difSelected.owner

        // A Fixed result already holds the typeface. Any other result goes through a tracker node,
        // which is then stored on the owner.
        val typeface = when (val resolveResult = fonts.fontResolver.resolve(
            fontFamily2,
            fontWeight2,
            fontStyle2,
            fontSynthesis2
        )) {
            is ResolvedTypeface.Fixed -> resolveResult.value as Typeface

            else -> {
                // Non-fixed results are tracked so that later typeface changes can be detected.
                val node = TypefaceTrackerNode(resolveResult, fonts.resolvedTypefaces)
                // The node is built from the previous value of resolvedTypefaces and then replaces
                // it.
                fonts.resolvedTypefaces = node
                node.typeface as Typeface
            }
        }
        val tf = CustomTypefaceSpan(typeface)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted exactly at s1 or s2 later is not covered by
        // the span. For example, s1 = 2 and s2 = 5 styles characters 2 to 4.
        spannable.setSpan(tf, s1, s2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
