package app.composable.lambdas

import C.u_2
import W.c6_2
import W.w2_2
import actions.ItemClickAction
import ladderscreen.LadderActions
import ladderscreen.LadderScreenState
import modifiers.ModifierExtensions
import app.ui.sizing.AppColors
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors as ColorLocals
import app.ui.sizing.LocalAppTypography as TypographyLocals
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

/** Renders one ladder entry: a clickable name followed by a divider. */
class LadderItemsLambda(
    @JvmField val state: LadderScreenState.Content,
    @JvmField val modifier: androidx.compose.ui.Modifier,
    @JvmField val actions: LadderActions,
) : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        // scope is the item scope and index selects the entry in category.children.
        val scope = first as androidx.compose.foundation.lazy.LazyItemScope
        val index = second as Int
        val composer = third as androidx.compose.runtime.Composer
        val changed = fourth as Int
        var dirty: Int
        // Each parameter owns a bit pair in changed (6 for scope, 0x30 for index); when a pair is
        // zero the composer decides here, setting 4 or 32 for changed and 2 or 16 for the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when both parameters are known unchanged and skipping is
        // allowed.
        if (((dirty and 0x93) != 146 || !composer.skipping)) {
            val content = state
            val node = content.category
            val indented = content.indented
            // index must lie within category.children; get throws for anything outside it.
            val item = node.children.get(index)
            val companion = androidx.compose.ui.Modifier
            val itemModifier = androidx.compose.foundation.lazy.LazyItemScope.a(scope, companion, 2)
            val measurePolicy = u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(itemModifier)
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
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Ha.l_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
            val actions = this.actions
            // The click lambda is stored in composition and rebuilt only when actions or item
            // changed or nothing was stored yet, so recomposition keeps the same instance.
            val invalid = composer.changed(actions) or composer.changed(item)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = ItemClickAction(actions, 1, item)
                composer.updateRememberedValue(onClick)
            }
            val clickable = modifier.clickable(onClick = onClick as Function0<Unit>)
            val horizontalPadding = 20f
            // Indented entries get the extra inset from LadderPaddingLambda variant 0 on top of
            // the 20 horizontal and 14 vertical padding.
            val textModifier = ModifierExtensions.conditional(
                (clickable.padding(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding), vertical = 0.0.dp)).padding(horizontal = 0.0.dp, vertical = 14.dp),
                indented,
                LadderPaddingLambda(0),
            )
            val name = item.name
            val colorsLocal = ColorLocals.colors
            val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
            composer.consume(TypographyLocals.typography) as AppTypography
            c6_2.b(
                name, textModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.itemText, composer, 0, 0, 65528,
            )
            // The divider uses the same 20 inset as the text; indented entries also apply
            // DividerIndentLambda.
            val dividerModifier = ModifierExtensions.conditional(
                (companion.fillMaxWidth(1.0f)).padding(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding), vertical = 0.0.dp),
                indented,
                DividerIndentLambda(0),
            )
            w2_2.b(0.0f, 0, 2, (composer.consume(colorsLocal) as AppColors).divider(), composer, dividerModifier)
            // Closes the node opened by startReusableNode().
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
