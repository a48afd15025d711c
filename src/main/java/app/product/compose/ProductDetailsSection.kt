package app.product.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.alignment.Alignments
import app.layout.LayoutHelpers
import app.lambdas.Arrangement
import app.lambdas.BoxKt
import app.lambdas.ColumnKt
import app.lambdas.RowKt
import app.nodes.CompositeKeyUpdater
import app.notifications2.NotificationDomain
import app.recompose.RecomposeAction
import app.shapes.RoundedShapes
import app.ui.sizing.AppLocals
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography
import app.sorting.ComposeNode
import app.sorting.RequireHelper
import app.text.TextStyle
import app.textstyle.LineHeightSettings
import app.textstyle.TextAlignment
import app.theme.colors.TextKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

object ProductDetailsSection {
    @JvmStatic
    fun ShowProductDetails(modifier: Modifier, items: NotificationDomain, composer: Composer, changed: Int) {
        val isRead: Boolean = items.isRead
        val composerImpl = composer.startRestartGroup(632076515)
        // Each parameter has its own bit pair: modifier is 4 if changed or 2 if the same, and
        // items is 32 or 16. The incoming `changed` bits are ORed in, not replaced.
        val dirty: Int = changed or
                (if (composerImpl.changed(modifier)) 4 else 2) or
                (if (composerImpl.changedInstance(items)) 32 else 16)
        // Skipping happens only when bits 0x13 of `dirty` equal 18, which means both parameters
        // report the same value and bit 0 is clear.
        if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
            // Outer column
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.Companion.Start, composerImpl, 0)
            // The key hash is taken before the node opens. It is rewritten only on insert or when
            // the stored value differs.
            val columnKeyHash: Int = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = composerImpl.materialize(modifier)
            val constructor = ComposeNode.Companion.Constructor
            // A new node is built when inserting (`R`); otherwise the existing one is reused
            // through `useNode()`. Three nodes open in this function (column, header row, time row), and
            // each needs a matching `endNode()` later.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNode.Companion.SetMeasurePolicy
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnPolicy) { composerImpl.updateRememberedValue(columnPolicy); composerImpl.apply(columnPolicy, setMeasurePolicy) }
            val setCompositionLocals = ComposeNode.Companion.SetCompositionLocals
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnLocals) { composerImpl.updateRememberedValue(columnLocals); composerImpl.apply(columnLocals, setCompositionLocals) }
            val setKeyHash = ComposeNode.Companion.SetKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                CompositeKeyUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeNode.Companion.SetModifier
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnModifier) { composerImpl.updateRememberedValue(columnModifier); composerImpl.apply(columnModifier, setModifier) }

            // Header row: title and time
            val rowArrangement = Arrangement.start
            val headerPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignments.Companion.Top, composerImpl, 0)
            val headerKeyHash: Int = composerImpl.compoundKeyHash
            val headerLocals = composerImpl.currentCompositionLocalMap
            val headerModifier = composerImpl.materialize(Modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            if (composerImpl.inserting || composerImpl.rememberedValue() != headerPolicy) { composerImpl.updateRememberedValue(headerPolicy); composerImpl.apply(headerPolicy, setMeasurePolicy) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != headerLocals) { composerImpl.updateRememberedValue(headerLocals); composerImpl.apply(headerLocals, setCompositionLocals) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                CompositeKeyUpdater.update(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            if (composerImpl.inserting || composerImpl.rememberedValue() != headerModifier) { composerImpl.updateRememberedValue(headerModifier); composerImpl.apply(headerModifier, setModifier) }
            // The weight must be above zero. With 1.0f the check passes, but a weight of 0 or
            // below would fail here before LayoutWeightElement is built.
            if (!(1.0f > 0.0)) {
                RequireHelper.fail("invalid weight; must be greater than zero")
            }
            // `fill = true` makes the title take all width the time row leaves free.
            val weightModifier = LayoutWeightElement(1.0f, true)
            val header: String = items.header
            val typographyLocal = AppLocals.LocalTypography
            composerImpl.consume(typographyLocal)
            val headerStyle = Typography.itemTitle
            val headerColor: Long
            if (!isRead) {
                // Each colour branch opens a group with its own key, so flipping `isRead` never
                // reuses the other branch's slots. The single `endReplaceGroup()` that follows closes
                // whichever group was opened.
                composerImpl.startReplaceGroup(563022389)
                headerColor = composerImpl.consume(DefaultCache.LocalColors).primary()
            } else {
                composerImpl.startReplaceGroup(563023668)
                headerColor = composerImpl.consume(DefaultCache.LocalColors).secondaryText()
            }
            composerImpl.endReplaceGroup()
            TextKt.Text(
                header, weightModifier, headerColor,
                0L, null, null, 0L,
                null, null, 0L, 0, false,
                0, 0, null, headerStyle,
                composerImpl, 0, 0, 65528
            )

            // Time row with the unread indicator
            val timeRowModifier = Modifier.padding(horizontal = 0.dp, vertical = 3.dp)
            val timeRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignments.Companion.CenterVertically, composerImpl, 48)
            val timeRowKeyHash: Int = composerImpl.compoundKeyHash
            val timeRowLocals = composerImpl.currentCompositionLocalMap
            val timeRowMaterialized = composerImpl.materialize(timeRowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            if (composerImpl.inserting || composerImpl.rememberedValue() != timeRowPolicy) { composerImpl.updateRememberedValue(timeRowPolicy); composerImpl.apply(timeRowPolicy, setMeasurePolicy) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != timeRowLocals) { composerImpl.updateRememberedValue(timeRowLocals); composerImpl.apply(timeRowLocals, setCompositionLocals) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != timeRowKeyHash) {
                CompositeKeyUpdater.update(timeRowKeyHash, composerImpl, timeRowKeyHash, setKeyHash)
            }
            if (composerImpl.inserting || composerImpl.rememberedValue() != timeRowMaterialized) { composerImpl.updateRememberedValue(timeRowMaterialized); composerImpl.apply(timeRowMaterialized, setModifier) }
            val timeString: String = items.dateTime.getTimeString()
            composerImpl.consume(typographyLocal)
            val timeStyle = TextStyle.copy(
                Typography.itemTime, 0L,
                0L, null, null,
                0L, 0L, null,
                LineHeightSettings(LineHeightSettings.Alignment.Center, 16), 15728639
            )
            val colorsLocal = DefaultCache.LocalColors
            TextKt.Text(
                timeString, null, composerImpl.consume(colorsLocal).hintText(), 0L,
                null, null, 0L, null,
                TextAlignment(3), 0L, 0, false,
                0, 0, null, timeStyle,
                composerImpl, 0, 0, 65018
            )
            // The unread dot is an 8-unit circle with 6 units of start padding, filled with the
            // indicator colour. The read branch opens an empty group with a different key, so both
            // branches keep the same group structure.
            if (!isRead) {
                composerImpl.startReplaceGroup(-2055728717)
                BoxKt.Box(
                    ((Modifier.padding(start = 6.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)).size(8.dp)).background(androidx.compose.ui.graphics.Color(composerImpl.consume(colorsLocal).indicator().toULong()), RoundedShapes.CircleShape),
                    composerImpl, 0
                )
            } else {
                composerImpl.startReplaceGroup(-2058119871)
            }
            composerImpl.endReplaceGroup()
            // These two calls close the time row node and then the header row node, in the reverse
            // order they were opened.
            composerImpl.endNode()
            composerImpl.endNode()

            // Body text
            val bodyModifier = LayoutHelpers.spaceAndFill(Modifier, 4f, composerImpl, Modifier, 1.0f)
            val body: String = items.body
            composerImpl.consume(typographyLocal)
            val bodyStyle = Typography.itemBody
            val bodyColor: Long
            if (!isRead) {
                composerImpl.startReplaceGroup(542644651)
                bodyColor = composerImpl.consume(colorsLocal).primary()
            } else {
                composerImpl.startReplaceGroup(542645930)
                bodyColor = composerImpl.consume(colorsLocal).tertiaryText()
            }
            composerImpl.endReplaceGroup()
            TextKt.Text(
                body, bodyModifier, bodyColor, 0L, null,
                null, 0L, null,
                null, 0L, 0, false,
                0, 0, null, bodyStyle,
                composerImpl, 48, 0, 65528
            )
            // This closes the outer column node opened at the top.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Restarting reuses the original `changed`, not `dirty`, along with the same modifier
            // and items.
            scope.updateScope(RecomposeAction(changed, 1, modifier, items))
        }
    }
}
