/*
 * Lays out one notification entry as a column: a header row holding the title text and a nested
 * time row, followed by the body text. The read flag, taken from items first, picks the title and
 * body colors and decides whether an 8f circular indicator follows the time. The column and both
 * rows are emitted through the same fixed sequence of calls on composerImpl, and the number of
 * W(true) calls matches the three C() calls that open them. After composing or skipping, when Y()
 * returns an object, a RecomposeAction holding changed, modifier and items is stored on it.
 */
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
import app.ui.sizing.Typography
import app.sorting.ComposeNode
import app.sorting.RequireHelper
import app.text.TextStyle
import app.textstyle.LineHeightSettings
import app.textstyle.TextAlignment
import app.theme.colors.TextKt

object ProductDetailsSection {
    @JvmStatic
    fun ShowProductDetails(modifier: Modifier, items: NotificationDomain, composer: Composer, changed: Int) {
        // Read before h is called, so items is accessed even on runs that go on to skip.
        val isRead: Boolean = items.isRead
        val composerImpl = composer.h(632076515)
        // modifier contributes 4 or 2 and items contributes 32 or 16. The 0x13 mask below equals
        // 18 only when bits 2 and 16 are set and bit 0 is clear, for example dirty = 18.
        val dirty: Int = changed or
                (if (composerImpl.L(modifier)) 4 else 2) or
                (if (composerImpl.z(items)) 32 else 16)
        if (composerImpl.p(dirty and 1, (dirty and 0x13) != 18)) {
            // Outer column
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.Companion.Start, composerImpl, 0)
            // The column, header row and time row each repeat the same order: measure policy,
            // S.hashCode(), Q(), materialized modifier, C(), then D(constructor) when R is true or
            // o() otherwise, then policy, locals and modifier passed to w1_2.b with the matching
            // ComposeNode setter. The two rows reuse the constructor and setters fetched here.
            val columnKeyHash: Int = composerImpl.S.hashCode()
            val columnLocals = composerImpl.Q()
            val columnModifier = compose.materialize(composerImpl, modifier)
            val constructor = ComposeNode.Companion.Constructor
            composerImpl.C()
            if (composerImpl.R) {
                composerImpl.D(constructor)
            } else {
                composerImpl.o()
            }
            val setMeasurePolicy = ComposeNode.Companion.SetMeasurePolicy
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, composerImpl, columnPolicy)
            val setCompositionLocals = ComposeNode.Companion.SetCompositionLocals
            androidx.compose.runtime.w1_2.b(setCompositionLocals, composerImpl, columnLocals)
            val setKeyHash = ComposeNode.Companion.SetKeyHash
            // CompositeKeyUpdater.update runs when R is true or when x() differs from the hash;
            // otherwise this step is left out.
            if (composerImpl.R || composerImpl.x() != columnKeyHash) {
                CompositeKeyUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeNode.Companion.SetModifier
            androidx.compose.runtime.w1_2.b(setModifier, composerImpl, columnModifier)

            // Header row: title and time
            val rowArrangement = Arrangement.start
            val headerPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignments.Companion.Top, composerImpl, 0)
            val headerKeyHash: Int = composerImpl.S.hashCode()
            val headerLocals = composerImpl.Q()
            val headerModifier = compose.materialize(composerImpl, Modifier)
            composerImpl.C()
            if (composerImpl.R) {
                composerImpl.D(constructor)
            } else {
                composerImpl.o()
            }
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, composerImpl, headerPolicy)
            androidx.compose.runtime.w1_2.b(setCompositionLocals, composerImpl, headerLocals)
            if (composerImpl.R || composerImpl.x() != headerKeyHash) {
                CompositeKeyUpdater.update(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.w1_2.b(setModifier, composerImpl, headerModifier)
            if (!(1.0f > 0.0)) {
                RequireHelper.fail("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set to true makes the title text take the row width left over
            // after the time row.
            val weightModifier = LayoutWeightElement(1.0f, true)
            val header: String = items.header
            val typographyLocal = AppLocals.LocalTypography
            composerImpl.k(typographyLocal)
            val headerStyle = Typography.itemTitle
            val headerColor: Long
            // Unread entries use primary for the title and read ones use secondaryText. Each
            // branch passes its own key to M, and W(false) follows either one.
            if (!isRead) {
                composerImpl.M(563022389)
                headerColor = composerImpl.k(DefaultCache.LocalColors).primary()
            } else {
                composerImpl.M(563023668)
                headerColor = composerImpl.k(DefaultCache.LocalColors).secondaryText()
            }
            composerImpl.W(false)
            TextKt.Text(
                header, weightModifier, headerColor,
                0L, null, null, 0L,
                null, null, 0L, 0, false,
                0, 0, null, headerStyle,
                composerImpl, 0, 0, 65528
            )

            // Time row with the unread indicator
            val timeRowModifier = compose.padding(Modifier, 0f, 3f, 1)
            // Children of this row are aligned to CenterVertically, and the row's modifier carries
            // 3f of padding from compose.padding.
            val timeRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignments.Companion.CenterVertically, composerImpl, 48)
            val timeRowKeyHash: Int = composerImpl.S.hashCode()
            val timeRowLocals = composerImpl.Q()
            val timeRowMaterialized = compose.materialize(composerImpl, timeRowModifier)
            composerImpl.C()
            if (composerImpl.R) {
                composerImpl.D(constructor)
            } else {
                composerImpl.o()
            }
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, composerImpl, timeRowPolicy)
            androidx.compose.runtime.w1_2.b(setCompositionLocals, composerImpl, timeRowLocals)
            if (composerImpl.R || composerImpl.x() != timeRowKeyHash) {
                CompositeKeyUpdater.update(timeRowKeyHash, composerImpl, timeRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.w1_2.b(setModifier, composerImpl, timeRowMaterialized)
            val timeString: String = items.dateTime.getTimeString()
            composerImpl.k(typographyLocal)
            // Copies itemTime with a LineHeightSettings built from Alignment.Center and 16.
            val timeStyle = TextStyle.copy(
                Typography.itemTime, 0L,
                0L, null, null,
                0L, 0L, null,
                LineHeightSettings(LineHeightSettings.Alignment.Center, 16), 15728639
            )
            val colorsLocal = DefaultCache.LocalColors
            TextKt.Text(
                timeString, null, composerImpl.k(colorsLocal).hintText(), 0L,
                null, null, 0L, null,
                TextAlignment(3), 0L, 0, false,
                0, 0, null, timeStyle,
                composerImpl, 0, 0, 65018
            )
            // The 8f circle in the indicator color appears only for unread entries. The read
            // branch still calls M with its own key, so the W(false) below follows either path.
            if (!isRead) {
                composerImpl.M(-2055728717)
                BoxKt.Box(
                    compose.background(
                        compose.size(
                            compose.padding(Modifier, 6f, 0f, 0f, 0f, 14),
                            8f
                        ),
                        composerImpl.k(colorsLocal).indicator(),
                        RoundedShapes.CircleShape
                    ),
                    composerImpl, 0
                )
            } else {
                composerImpl.M(-2058119871)
            }
            composerImpl.W(false)
            // Together with the W(true) after the body text, these two calls match in number the
            // C() calls made for the column, the header row and the time row.
            composerImpl.W(true)
            composerImpl.W(true)

            // Body text
            val bodyModifier = LayoutHelpers.spaceAndFill(Modifier, 4f, composerImpl, Modifier, 1.0f)
            val body: String = items.body
            composerImpl.k(typographyLocal)
            val bodyStyle = Typography.itemBody
            val bodyColor: Long
            // The body color follows the same read rule as the title, except that read entries use
            // tertiaryText.
            if (!isRead) {
                composerImpl.M(542644651)
                bodyColor = composerImpl.k(colorsLocal).primary()
            } else {
                composerImpl.M(542645930)
                bodyColor = composerImpl.k(colorsLocal).tertiaryText()
            }
            composerImpl.W(false)
            TextKt.Text(
                body, bodyModifier, bodyColor, 0L, null,
                null, 0L, null,
                null, 0L, 0, false,
                0, 0, null, bodyStyle,
                composerImpl, 48, 0, 65528
            )
            composerImpl.W(true)
        } else {
            composerImpl.E()
        }
        val scope = composerImpl.Y()
        if (scope != null) {
            // Stores the caller's original changed flags, not dirty, along with modifier and
            // items.
            scope.d = RecomposeAction(changed, 1, modifier, items)
        }
    }
}
