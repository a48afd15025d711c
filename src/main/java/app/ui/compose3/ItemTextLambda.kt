/*
 * Draws a column with two lines of text in the item style: the item title in textPrimary and the
 * item subtitle in textSecondary. invoke takes p2 as the Composer and p3 as the changed bits, and
 * never reads p1. The column node is built by hand in a fixed order. First the measure policy, key
 * hash, locals and materialized modifier are computed. Then the node is created on insert or
 * reused, and the policy, locals, key hash and modifier are set through ItemTextCalls. The two
 * Text calls then emit its children before endNode closes it.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography
import app.ui.sizing.AppTypography as Typography
import compose.TextKt

class ItemTextLambda : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // When the check fails, the body is skipped and skipToGroupEnd() keeps the earlier output. It
        // fails only when changed and 0x11 equals 16 and the composer is skipping.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val baseModifier = Modifier
            // The column gets 27 dp of top padding. The subtitle below gets 2 dp in the same way.
            val columnModifier = baseModifier.padding(top = 27.dp)
            // Arrangement.Top and Alignment.Start stack the two texts downward from the column's
            // start edge.
            val columnPolicy = ItemTextCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // These values are read before startReusableNode and written into the node only after
            // it has been created or reused.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val nodeConstructor = ItemTextCalls.nodeConstructor()
            // emit a layout node: create or reuse it, then set policy, locals, key hash and modifier
            if (composer.applier == null) {
                // If invalidApplier returns, the NullPointerException still stops the call, so no
                // node is started without an applier.
                ItemTextCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            ItemTextCalls.set(composer, columnPolicy, ItemTextCalls.setMeasurePolicy())
            ItemTextCalls.set(composer, localMap, ItemTextCalls.setResolvedCompositionLocals())
            val setKeyHash = ItemTextCalls.setCompositeKeyHash()
            // The hash is stored and applied only for a new node or when the remembered value
            // differs. A reused node whose remembered hash already equals keyHash skips both
            // calls.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            ItemTextCalls.set(composer, materialized, ItemTextCalls.setModifier())
            val stringsLocal = LocalAppStrings
            composer.consume(stringsLocal)
            val title = AppStrings.itemTitle
            val typographyLocal = LocalTypography
            composer.consume(typographyLocal)
            val itemStyle = Typography.itemStyle
            val colorsLocal = DefaultCache.cache
            // The title uses the plain Modifier, so the only space above it is the column's top
            // padding.
            TextKt.Text(
                title, baseModifier, (composer.consume(colorsLocal) as AppColors).textPrimary().value.toLong(), 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, itemStyle, composer, 48, 0, 65528
            )
            val subtitleModifier = baseModifier.padding(top = 2.dp)
            composer.consume(stringsLocal)
            val subtitle = AppStrings.itemSubtitle
            composer.consume(typographyLocal)
            // The subtitle reuses itemStyle and differs from the title only in its padded modifier
            // and the textSecondary colour.
            TextKt.Text(
                subtitle, subtitleModifier, (composer.consume(colorsLocal) as AppColors).textSecondary().value.toLong(), 0L, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, itemStyle, composer, 48, 0, 65528
            )
            // endNode pairs with startReusableNode above. Both Text calls must stay between the
            // two to be children of this column.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
