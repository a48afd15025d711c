package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.sizing.AppTypography as Typography
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

/**
 * This draws a column holding a title and a subtitle. p1 is never read, so only the composer and
 * changed are used.
 */
class ItemTextLambda : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // When composer.skipping check returns false, the body is skipped and skipToGroupEnd() keeps the earlier output. The
        // second argument is false only when changed and 0x11 equals 16.
        if ((changed and 0x11 != 16 || !composer.skipping)) {
            val baseModifier = Modifier
            // The column is offset by 27f through padding with mask 13. The subtitle below gets 2f
            // in the same way.
            val columnModifier = baseModifier.padding(start = 0.0.dp, top = 27.dp, end = 0.0.dp, bottom = 0.0.dp)
            val columnPolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // emit a layout node: create or reuse it, then set policy, locals, key hash and modifier
            if (composer.applier == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy) }
            if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals) }
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
            }
            if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
            val stringsLocal = LocalStrings.local
            composer.consume(stringsLocal)
            val title = AppStrings.itemTitle
            val typographyLocal = LocalTypography.local
            composer.consume(typographyLocal)
            val itemStyle = Typography.itemStyle
            val colorsLocal = DefaultCache.cache
            // Title and subtitle share itemStyle and pass 48 as flags. They differ only in colour,
            // textPrimary versus textSecondary.
            W.c6_2.b(
                title, baseModifier, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, itemStyle, composer, 48, 0, 65528
            )
            val subtitleModifier = baseModifier.padding(start = 0.0.dp, top = 2.dp, end = 0.0.dp, bottom = 0.0.dp)
            composer.consume(stringsLocal)
            val subtitle = AppStrings.itemSubtitle
            composer.consume(typographyLocal)
            W.c6_2.b(
                subtitle, subtitleModifier, (composer.consume(colorsLocal) as AppColors).textSecondary(), 0L, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, itemStyle, composer, 48, 0, 65528
            )
            // This closes the column node opened above. It must come after both texts so they stay
            // its children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
