/*
 * Holds four unrelated three-argument lambdas in one class, with variant choosing the body and
 * captured cast to the value that body uses. Variants 0 to 2 are composable bodies that take the
 * composer and change flags from the second and third arguments. Variant 0 draws a padded row with
 * a background, the ladder item's name and a trailing icon. Variant 1 draws a header title picked
 * by whether the event details text is empty. Variant 2 draws a parent title that falls back to
 * empty text. Any other variant logs a product click and dispatches an OpenProduct action.
 */
package app.composable.lambdas

import C.I0_2
import W.G2_2
import W.c6_2
import analytics.AnalyticsEvents
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.w1_2
import com.google.android.gms.internal.measurement.j0_2
import eventactions.EventPageAction
import events.EventsHeaderState
import filters.LadderItem
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.event.page.EventPageFragment
import app.ui.sizing.AppColors
import theme.AppShapes
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.ColorsLocal as ColorLocals
import theme.ShapeLocals
import app.ui.sizing.StringsLocal as StringLocals
import app.ui.sizing.TypographyLocal as TypographyLocals

/** Several list lambdas merged into one class; [variant] selects the body. */
class LadderItemContent(
    @JvmField val captured: Any?,
    @JvmField val variant: Int,
) : Yd.o_2 {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val companion = androidx.compose.ui.e_2.a_2.a
        val captured = this.captured
        when (variant) {
            0 -> {
                val item = captured as LadderItem
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                // Each composable branch follows one rule: when composer.p returns false for these
                // flags, the else branch calls composer.E and nothing is drawn.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalPadding = androidx.compose.foundation.layout.f_2.h(companion, 20f, 0.0f, 2)
                    val colorsLocal = ColorLocals.colors
                    val background = (composer.consume(colorsLocal) as AppColors).rowBackground()
                    composer.consume(ShapeLocals.shapes) as AppShapes
                    val withBackground = androidx.compose.foundation.a_2.b(horizontalPadding, background, J.f_2.a(4f))
                    // The value 12 feeds the f_2.h and f_2.j calls that wrap the background
                    // modifier, and also the g_2.r element placed between the name and the icon.
                    // Changing it changes all three.
                    val gap = 12f
                    val rowModifier = androidx.compose.foundation.layout.f_2.j(
                        androidx.compose.foundation.layout.f_2.h(withBackground, 0.0f, gap, 1),
                        16f,
                        0.0f,
                        gap,
                        0.0f,
                        10,
                    )
                    val measurePolicy = I0_2.a(C.e_2.a, l0.c_2.a_2.k, composer, 48)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, rowModifier)
                    val constructor = L0.g_2.a_2.b_4
                    // If composer.j() returns null, D7.a_2.m() runs and a NullPointerException
                    // ends the body before any node work.
                    if (composer.j() == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.C()
                    // When composer.f() is true the node is built with constructor; otherwise
                    // composer.o() is called instead. The setters below then apply to that node.
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    w1_2.b(L0.g_2.a_2.g_4, composer, measurePolicy)
                    w1_2.b(L0.g_2.a_2.f_4, composer, localMap)
                    val setCompositeKeyHash = L0.g_2.a_2.j
                    // The key hash is written when composer.f() is true, or when composer.x()
                    // differs from the current hash.
                    if (composer.f() || composer.x() != compositeKeyHash) {
                        Ha.l_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    w1_2.b(L0.g_2.a_2.d_4, composer, materialized)
                    // 1.0 > 0 always holds, so D.a_2.a is not reached with this fixed weight. Only
                    // a weight of zero or less would reach it.
                    if (!(1.0f > 0.0)) {
                        D.a_2.a("invalid weight; must be greater than zero")
                    }
                    // With weight 1 and fill set to true, the name takes the row's remaining
                    // width, which places the icon at the end.
                    val weight = LayoutWeightElement(1.0f, true)
                    val name = item.name
                    val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
                    composer.consume(TypographyLocals.typography) as AppTypography
                    c6_2.b(
                        name, weight, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.itemText, composer, 0, 0, 65528,
                    )
                    j0_2.d(composer, androidx.compose.foundation.layout.g_2.r(companion, gap))
                    G2_2.a(
                        Q0.b.a(2131231119, 6, composer),
                        null,
                        null,
                        (composer.consume(colorsLocal) as AppColors).iconTint(),
                        composer,
                        48,
                        4,
                    )
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
            1 -> {
                val header = captured as EventsHeaderState
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.g_2.d(companion, 1.0f),
                        20f,
                        0.0f,
                        2,
                    )
                    val title: String
                    // Empty details text picks headerWhenEmpty and any other text picks
                    // headerWhenFilled. Each choice sits in its own group opened by composer.M and
                    // closed by composer.G.
                    if (header.data.details.text.length == 0) {
                        composer.M(1236288532)
                        composer.consume(StringLocals.strings) as AppStrings
                        title = AppStrings.headerWhenEmpty
                        composer.G()
                    } else {
                        composer.M(1236379641)
                        composer.consume(StringLocals.strings) as AppStrings
                        title = AppStrings.headerWhenFilled
                        composer.G()
                    }
                    composer.consume(TypographyLocals.typography) as AppTypography
                    val style = AppTypography.headerText
                    c6_2.b(
                        title, modifier, (composer.consume(ColorLocals.colors) as AppColors).textSecondary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528,
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            2 -> {
                val parentTitle = captured as String?
                val composer = second as androidx.compose.runtime.Composer
                val changed = third as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.f_2.j(companion, 0.0f, 12f, 0.0f, 0.0f, 13),
                        20f,
                        0.0f,
                        2,
                    )
                    // A null parent title is shown as empty text; the Text is still emitted with
                    // its padding.
                    val text = parentTitle ?: ""
                    composer.consume(TypographyLocals.typography) as AppTypography
                    val style = AppTypography.titleText
                    c6_2.b(
                        text, modifier, (composer.consume(ColorLocals.colors) as AppColors).textPrimary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528,
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            else -> {
                // In this branch the three arguments are the clicked product, its position and an
                // article name, not a composer.
                val fragment = captured as EventPageFragment
                val product = first as ProductDomain
                val position = second as Int
                val articleName = third as String
                val viewModel = fragment.viewModel
                // The click is logged before the dispatch. Product, position and article name are
                // passed, and the other optional arguments are left null.
                AnalyticsEvents.logProductClick(viewModel.tracker, product, position, null, null, articleName, null, 44)
                // Only the product's id goes into the action.
                viewModel.dispatch(arrayOf<EventPageAction>(EventPageAction.OpenProduct(product.id)))
                return Unit
            }
        }
    }
}
