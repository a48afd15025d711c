package app.callbacks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import indicators.Indicator
import kotlin.Unit
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Dispatches on kind: 0, 1 and 2 pick a content block, and any other value falls through to
 * emptyContent. A wrong argument type throws ClassCastException.
 */
class ComposeContentLambda(
    val kind: Int
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> scaffoldContent(p0 as androidx.compose.foundation.layout.PaddingValues, p1 as Composer, p2 as Int)
            1 -> indicatorContent(p0 as String, p1 as Composer, p2 as Int)
            2 -> spacerItem(p0 as androidx.compose.foundation.lazy.LazyItemScope, p1 as Composer, p2 as Int)
            else -> emptyContent(p0 as androidx.compose.foundation.layout.PaddingValues, p1 as Composer, p2 as Int)
        }

    fun scaffoldContent(padding: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int): Unit {
        // Bits 1 and 2 of the flags describe padding. When the caller leaves them 0, they are
        // filled with 4 or 2 from composer.changed(padding).
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // 0x13 keeps bit 0 and the padding bits. Only the value 18 (bits 16 and 2) takes the else
        // branch. For example, changed = 0 and L false gives dirty = 2, 2 != 18, so the spinner is
        // emitted.
        if (((dirty and 0x13) != 18 || !composer.skipping)) {
            LoadingSpinner(
                androidx.compose.ui.Modifier.fillMaxSize().padding(padding),
                null, 0f, 0f, 0L, 0, composer, 0, 62)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    fun indicatorContent(text: String, composer: Composer, changed: Int): Unit {
        // There is no parameter check here, because text is never read. Only bit 0 and bit 16 feed
        // the test, and the value 16 alone takes the else branch.
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            Indicator(
                (Modifier.padding(start = 3.5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)).offset(y = 6.dp),
                composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    fun spacerItem(item: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int): Unit {
        // item is never read, so the flags are tested without any parameter bits.
        if (((changed and 0x11) != 16 || !composer.skipping)) {
            Spacer(Modifier.height(4.dp))
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    fun emptyContent(bottomPadding: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int): Unit {
        var dirty = changed
        // Same parameter-bit fill as scaffoldContent, keyed on bottomPadding.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(bottomPadding)) 4 else 2)
        }
        if (((dirty and 0x13) != 18 || !composer.skipping)) {
            // Column layout node holding an image above a text line
            val modifier = Modifier.padding(bottomPadding)
            // The measure policy, local map, modifier and hash are read before the node starts,
            // because the node is populated from them.
            val measurePolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (composer.applier == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy) }
            if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals) }
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written on the first pass, or when the stored one differs
            // from this call's hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Ha.l_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            if (composer.inserting || composer.rememberedValue() != materializedModifier) { composer.updateRememberedValue(materializedModifier); composer.apply(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
            val element = HorizontalAlignElement(androidx.compose.ui.Alignment.CenterHorizontally)
            w.O_2.a(Q0.b.a(2131230885, 6, composer), null, element, null, null, 0f, null, composer, 48, 120)
            // The text gets 20 on both sides and 12 below, then the width factor 1f.
            val horizontalPadding = 20f
            val textModifier = (Modifier.padding(start = androidx.compose.ui.unit.Dp(horizontalPadding), top = 0.dp, end = androidx.compose.ui.unit.Dp(horizontalPadding), bottom = 12.dp)).fillMaxWidth(1f)
            val text = (composer.consume(LocalAppStrings) as AppStrings).emptyStateText
            val style = (composer.consume(LocalAppTypography) as AppTypography).caption
            W.c6_2.b(text, textModifier, (composer.consume(LocalAppColors) as AppColors).captionColor, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
            // Closes the node opened earlier, so the column's children end here.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
