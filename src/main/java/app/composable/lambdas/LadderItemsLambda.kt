/*
 * Composes one child row of the ladder screen for a given lazy-list index. It reads that child of
 * the content state's category and emits a column with the child's name as clickable text and a
 * divider under it. Taps go through an ItemClickAction held in the composer. It is rebuilt only
 * when actions or the child change, or when the slot is still empty. When the state is marked
 * indented, ModifierExtensions.conditional adds extra inset to both the text and the divider.
 */
package app.composable.lambdas

import W.w2_2
import actions.ItemClickAction
import androidx.compose.runtime.w1_2
import ladderscreen.LadderActions
import ladderscreen.LadderScreenState
import modifiers.ModifierExtensions
import app.ui.sizing.AppColors
import app.ui.sizing.AppTypography
import app.ui.sizing.ColorsLocal as ColorLocals
import app.ui.sizing.TypographyLocal as TypographyLocals

/** Renders one ladder entry: a clickable name followed by a divider. */
class LadderItemsLambda(
    @JvmField val state: LadderScreenState.Content,
    @JvmField val modifier: androidx.compose.ui.Modifier,
    @JvmField val actions: LadderActions,
) : Yd.p_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val scope = first as E.g_2
        val index = second as Int
        val composer = third as androidx.compose.runtime.Composer
        val changed = fourth as Int
        var dirty: Int
        // If the caller left bits 1-2 of changed at zero, 4 or 2 is ORed in from
        // composer.L(scope). If bits 4-5 are zero, 32 or 16 comes from composer.d(index).
        if ((changed and 6) == 0) {
            dirty = (if (composer.L(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Example: changed 0 with both checks false gives dirty 2 or 16 = 18. 18 and 0x93 is 18,
        // which is not 146, so the second argument to composer.p is true.
        if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
            val content = state
            val node = content.category
            val indented = content.indented
            // index must be a valid position in node.children, or get throws.
            val item = node.children.get(index)
            val companion = androidx.compose.ui.Modifier
            val itemModifier = E.g_2.a(scope, companion, 2)
            val measurePolicy = app.ui.compose3.ItemTextCalls.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.n()
            val materialized = compose.materialize(composer, itemModifier)
            val constructor = app.ui.compose3.ItemTextCalls.nodeConstructor()
            if (composer.j() == null) {
                app.ui.compose3.ItemTextCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            w1_2.b(app.ui.compose3.ItemTextCalls.setMeasurePolicy(), composer, measurePolicy)
            w1_2.b(app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals(), composer, localMap)
            val setCompositeKeyHash = app.ui.compose3.ItemTextCalls.setCompositeKeyHash()
            if (composer.f() || composer.x() != compositeKeyHash) {
                Ha.l_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            w1_2.b(app.ui.compose3.ItemTextCalls.setModifier(), composer, materialized)
            val actions = this.actions
            // The click lambda is rebuilt and stored with composer.q only when composer.L(actions)
            // or composer.L(item) is true, or when composer.x() still returns Empty.
            val invalid = composer.L(actions) or composer.L(item)
            var onClick = composer.x()
            if (invalid || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = ItemClickAction(actions, 1, item)
                composer.q(onClick)
            }
            // The clickable wraps the incoming modifier field, not the scope-based itemModifier
            // that is on the column.
            val clickable = compose.clickable(15, modifier, null, onClick as Function0<Unit>)
            val horizontalPadding = 20f
            // The text gets 20 horizontal and 14 vertical padding. When indented is true,
            // LadderPaddingLambda variant 0 adds 32 more at the start and 48 more at the end.
            val textModifier = ModifierExtensions.conditional(
                compose.padding(
                    compose.padding(clickable, horizontalPadding, 0.0f, 2),
                    0.0f,
                    14f,
                    1,
                ),
                indented,
                LadderPaddingLambda(0),
            )
            val name = item.name
            val colorsLocal = ColorLocals.colors
            val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
            composer.consume(TypographyLocals.typography) as AppTypography
            compose.text(
                name, textModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.itemText, composer, 0, 0, 65528,
            )
            // The divider spans the full width with 20 horizontal inset, plus
            // DividerIndentLambda's modifier when indented. It is outside the clickable, so it
            // takes no taps.
            val dividerModifier = ModifierExtensions.conditional(
                compose.padding(
                    compose.fillMaxWidth(companion, 1.0f),
                    horizontalPadding,
                    0.0f,
                    2,
                ),
                indented,
                DividerIndentLambda(0),
            )
            w2_2.b(0.0f, 0, 2, (composer.consume(colorsLocal) as AppColors).divider(), composer, dividerModifier)
            composer.r()
        } else {
            composer.E()
        }
        return Unit
    }
}
