/*
 * Packs two-argument callbacks into one function class in the same way: the stored target and case
 * number choose a branch in invoke, which casts the target and both arguments. Case 0 combines a
 * categories result and a products list state into a single catalog state action. Case 1 computes
 * a vertical offset from an IntSize. The remaining cases are composable content lambdas that
 * receive a Composer and a changed-flags Int, and draw a toolbar, text, a button or an icon. Every
 * number above 8 falls to the last branch, which draws the target string as a title.
 */
package app.callbacks

import W.F2_2
import W.c6_2
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import seldenex.SeldeNexActions
import buttons.ButtonColors
import catalog.CatalogState
import catalog.CatalogStateAction
import catalog.CategoriesResult
import catalog.SubcategoryBlock
import icons.InfoIconContent
import lambdas.FallbackCallbacks
import paging2.PagingState
import productslist.ProductsListState
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.cyteRen.CyteRenFragment
import ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment
import ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import toolbar.Toolbar
import toolbar.ToolbarState

@Suppress("UNCHECKED_CAST")
public class DispatchFunction2(@JvmField val `_callback$self`: Any?, @JvmField val _number: Int) : (
        Any?,
        Any?) -> Any? {

    constructor(fragment: BaseFragment, unusedFlag: Int, _number: Int) : this(fragment, _number)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (_number) {
        0 -> {
            val viewModel = `_callback$self` as CatalogViewModel
            val stateMachine = viewModel.stateMachine
            val categoriesResult = p1 as CategoriesResult
            val productsListState = p2 as ProductsListState
            // Categories Loading and Failure take priority over the products list state.
            if (categoriesResult is CategoriesResult.Loading) {
                stateMachine.send(CatalogStateAction.ShowLoading)
            } else if (categoriesResult is CategoriesResult.Failure) {
                stateMachine.send(CatalogStateAction.ShowError(categoriesResult.error))
            } else {
                if (categoriesResult !is CategoriesResult.Success) {
                    throw NoWhenBranchMatchedException()
                }
                val children = categoriesResult.children
                // With no subcategories, the products list decides: a paging Error shows that
                // error and paging Loading shows the loader, each returning early. For example, an
                // empty category whose products are still loading shows ShowLoading instead of
                // empty content.
                if (children.isEmpty()) {
                    val loadState = productsListState.loadState
                    if (loadState is PagingState.Loading || loadState is PagingState.Error) {
                        if (loadState is PagingState.Error) {
                            stateMachine.send(CatalogStateAction.ShowError(loadState.error))
                            return Unit
                        }
                        stateMachine.send(CatalogStateAction.ShowLoading)
                        return Unit
                    }
                }
                val searchMode = viewModel.searchMode
                // While the state is ProductsOnly, only UpdateProducts is sent; the category and
                // subcategory block are not sent again.
                if (stateMachine.state.value is CatalogState.ProductsOnly) {
                    stateMachine.send(CatalogStateAction.UpdateProducts(productsListState))
                } else {
                    // In search mode the category is dropped and the block's two flags swap. For
                    // example, searchMode = true gives category null and Visible(children, false,
                    // true).
                    val category = if (searchMode) null else categoriesResult.category
                    val subcategories =
                        if (children.isEmpty()) SubcategoryBlock.Hidden else SubcategoryBlock.Visible(children, !searchMode, searchMode)
                    stateMachine.send(CatalogStateAction.ShowContent(category, subcategories, productsListState))
                }
            }
            Unit
        }

        1 -> {
            val alignment = `_callback$self` as Alignment.Vertical
            val size = p1 as IntSize
            // Aligns a zero-height item within the given height, so the result holds the y offset
            // the alignment assigns. For a centered alignment and height 100, this is IntOffset(0,
            // 50).
            IntOffset(0, alignment.align(0, size.height))
        }

        2 -> {
            val fragment: BaseFragment = `_callback$self` as WebViewFragment
            val composer = p1 as Composer
            val changed = p2 as Int
            // The first argument is bit 0 of changed, and the second is false only when the low
            // two bits equal 2, for example changed = 2 or 6. Otherwise skipToGroupEnd skips the
            // group and keeps its earlier content.
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                Toolbar(fragment.toolbarState, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        3 -> {
            val point = `_callback$self` as PointDomain
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                val modifier = Modifier.padding(top = 8.dp)
                val description = point.description
                // Typography and colors are read from composition locals through consume, so this
                // text follows the locally provided theme.
                val style = (composer.consume(LocalAppTypography) as AppTypography).caption
                c6_2.b(description, modifier, (composer.consume(LocalAppColors) as AppColors).textPrimary, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        4 -> {
            val fragment = `_callback$self` as WriteReviewFragment
            val composer = p1 as Composer
            // Ignores the caller's flags in p2; Content always receives updateChangedFlags(1).
            app.category2.Content(composer, updateChangedFlags(1))
            Unit
        }

        5 -> {
            val fragment = `_callback$self` as CyteRenFragment
            val composer = p1 as Composer
            app.category2.Content(composer, updateChangedFlags(1))
            Unit
        }

        6 -> {
            val toolbarState = `_callback$self` as ToolbarState
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                Toolbar(toolbarState, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        7 -> {
            val actions = `_callback$self` as SeldeNexActions
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                val modifier = g_2.d(Modifier, 1.0f)
                val horizontal = 20.dp
                // Padding runs start, top, end, bottom: 20 dp at start, end and bottom, and 12 dp
                // at top.
                val paddedModifier = modifier.padding(horizontal, 12.dp, horizontal, horizontal)
                val onClick = actions.onClick
                val label = (composer.consume(LocalAppStrings) as AppStrings).moreButton
                val colorsLocal = LocalAppColors
                // The button uses accent as its container color and surface as its content color,
                // both read from the same colors local.
                val containerColor = (composer.consume(colorsLocal) as AppColors).accent
                val contentColor = (composer.consume(colorsLocal) as AppColors).surface
                PrimaryButton(paddedModifier, label,
                        ButtonColors(containerColor, contentColor, 0L, null, 0L, null, null, null, null, null, null, null, 8188),
                        false, onClick, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        8 -> {
            var onClick = `_callback$self` as Function0<Unit>?
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                val modifier = g_2.n(Modifier.padding(end = 18.dp), 20.0f)
                // A missing callback falls back to a remembered default one
                if (onClick == null) {
                    // Each branch opens a replace group with its own key. This keeps the
                    // remembered fallback's slot apart from the branch that uses the passed
                    // callback, so switching between null and non-null leaves the slots
                    // consistent.
                    composer.startReplaceGroup(-838737262)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty marks an unwritten slot, so the FallbackCallbacks instance is
                    // created once and then reused on later recompositions.
                    if (remembered == Composer.Empty) {
                        remembered = FallbackCallbacks(4)
                        composer.updateRememberedValue(remembered)
                    }
                    onClick = remembered as Function0<Unit>
                } else {
                    composer.startReplaceGroup(804227208)
                }
                composer.endReplaceGroup()
                F2_2.a(onClick, modifier, true, null, InfoIconContent.Default, composer, 197040, 24)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val text = `_callback$self` as String
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                val alignment = Alignment.k
                val element = VerticalAlignElement(alignment)
                // Unlike case 3, the style comes from AppTypography.Default rather than the local
                // typography, so only the color follows the locally provided theme.
                val style = AppTypography.Default.title
                c6_2.b(text, element, (composer.consume(LocalAppColors) as AppColors).textPrimary, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style, composer, 0, 1572864, 65528)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
