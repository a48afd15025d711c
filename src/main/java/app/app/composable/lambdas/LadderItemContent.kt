package app.composable.lambdas

import androidx.compose.foundation.layout.Spacer
import C.I0_2
import W.G2_2
import W.c6_2
import analytics.AnalyticsEvents
import androidx.compose.foundation.layout.LayoutWeightElement
import eventactions.EventPageAction
import events.EventsHeaderState
import filters.LadderItem
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.event.page.EventPageFragment
import app.ui.sizing.AppColors
import app.ui.sizing.AppShapes
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors as ColorLocals
import app.ui.sizing.LocalAppShapes as ShapeLocals
import app.ui.sizing.LocalAppStrings as StringLocals
import app.ui.sizing.LocalAppTypography as TypographyLocals
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

/** Several list lambdas merged into one class; [variant] selects the body. */
class LadderItemContent(
    @JvmField val captured: Any?,
    @JvmField val variant: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments mean different things per variant: 0–2 take (unused, composer, changed flags),
     * and the last takes (product, position, article name).
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val companion = androidx.compose.ui.Modifier
        val captured = this.captured
        when (variant) {
            0 -> {
                val item = captured as LadderItem
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                // The body is skipped only when the flags show no change and the composer allows
                // skipping; the else branch calls skipToGroupEnd() to skip the whole group.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val horizontalPadding = companion.padding(horizontal = 20.dp, vertical = 0.0.dp)
                    val colorsLocal = ColorLocals.colors
                    val background = (composer.consume(colorsLocal) as AppColors).rowBackground()
                    composer.consume(ShapeLocals.shapes) as AppShapes
                    // The background wraps the horizontally padded modifier, so the 20 inset is
                    // part of what the background modifier receives.
                    val withBackground = horizontalPadding.background(androidx.compose.ui.graphics.Color(background.toULong()), J.f_2.a(4f))
                    // The same 12 is used as the row's vertical padding, as the end padding and as
                    // the spacer width between the name and the icon.
                    val gap = 12f
                    val rowModifier = (withBackground.padding(horizontal = 0.0.dp, vertical = androidx.compose.ui.unit.Dp(gap))).padding(start = 16.dp, top = 0.0.dp, end = androidx.compose.ui.unit.Dp(gap), bottom = 0.0.dp)
                    val measurePolicy = I0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // A null here stops composition with a NullPointerException before any node is
                    // started.
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    // When inserting is true a new node is built from constructor; otherwise useNode()
                    // continues with the existing one.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals) }
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The hash setter runs only on first insertion or when the stored hash
                    // differs, so unchanged rows skip it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Ha.l_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
                    // The condition is always false for the fixed weight of 1, so the check never
                    // fails here.
                    if (!(1.0f > 0.0)) {
                        D.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the name all remaining width and pushes the
                    // icon to the end of the row.
                    val weight = LayoutWeightElement(1.0f, true)
                    val name = item.name
                    val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
                    composer.consume(TypographyLocals.typography) as AppTypography
                    c6_2.b(
                        name, weight, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.itemText, composer, 0, 0, 65528,
                    )
                    Spacer(companion.width(androidx.compose.ui.unit.Dp(gap)))
                    G2_2.a(
                        Q0.b.a(2131231119, 6, composer),
                        null,
                        null,
                        (composer.consume(colorsLocal) as AppColors).iconTint(),
                        composer,
                        48,
                        4,
                    )
                    // Closes the node opened by startReusableNode(); the two must stay paired on the non-skipped
                    // path.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val header = captured as EventsHeaderState
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val modifier = (companion.fillMaxWidth(1.0f)).padding(horizontal = 20.dp, vertical = 0.0.dp)
                    val title: String
                    // Only a zero-length details text picks the empty-state header; any other
                    // text, whitespace included, picks the filled one.
                    if (header.data.details.text.length == 0) {
                        // Each branch uses its own group key and closes it with endReplaceGroup(), so flipping
                        // the condition swaps groups instead of mixing their state.
                        composer.startReplaceGroup(1236288532)
                        composer.consume(StringLocals.strings) as AppStrings
                        title = AppStrings.headerWhenEmpty
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1236379641)
                        composer.consume(StringLocals.strings) as AppStrings
                        title = AppStrings.headerWhenFilled
                        composer.endReplaceGroup()
                    }
                    composer.consume(TypographyLocals.typography) as AppTypography
                    val style = AppTypography.headerText
                    c6_2.b(
                        title, modifier, (composer.consume(ColorLocals.colors) as AppColors).textSecondary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val parentTitle = captured as String?
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val modifier = (companion.padding(start = 0.0.dp, top = 12.dp, end = 0.0.dp, bottom = 0.0.dp)).padding(horizontal = 20.dp, vertical = 0.0.dp)
                    // A null parent title shows as empty text instead of failing the cast or the
                    // call.
                    val text = parentTitle ?: ""
                    composer.consume(TypographyLocals.typography) as AppTypography
                    val style = AppTypography.titleText
                    c6_2.b(
                        text, modifier, (composer.consume(ColorLocals.colors) as AppColors).textPrimary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Click handler: the product click is logged first, then the view model is asked
                // to open the product by id.
                val fragment = captured as EventPageFragment
                val product = first as ProductDomain
                val position = second as Int
                val articleName = third as String
                val viewModel = fragment.viewModel
                AnalyticsEvents.logProductClick(viewModel.tracker, product, position, null, null, articleName, null, 44)
                viewModel.dispatch(arrayOf<EventPageAction>(EventPageAction.OpenProduct(product.id)))
                return Unit
            }
        }
    }
}
