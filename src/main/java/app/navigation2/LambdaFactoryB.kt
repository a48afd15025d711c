/*
 * Runs one of six lambda bodies chosen by kind: each casts captured and both arguments to fixed
 * types, so a mismatched type throws ClassCastException at the cast. Kinds 0 and 1 emit composable
 * content behind a check on the changed flags, kinds 2 and 4 render a fragment's Content, and kind
 * 3 puts search-result content into screen slots. Any other kind merges an applied set into an
 * observer's pending value. Each body that finishes returns Unit.
 */
package app.navigation2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import app.actions2.ScreenSlots
import app.compose.ChangedFlags
import app.lambdas.ActionLambdas
import app.paging2.PageState
import app.preorder2.PreorderActions
import app.searchresult.SearchResultState
import app.searchresult.content.SearchResultContent
import app.snackbar.SnackbarUiState
import app.snackbar.SnackbarView
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppTypography
import j0.q_2
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment
import ru.galtano.mobile.ui.featureScreens.promoConstructorList.PromoConstructorListFragment

// Each kind runs a different lambda body over the captured value.
public class LambdaFactoryB(
    private val captured: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(
        fragment: BaseFragment,
        marker: Int,
        kind: Int,
    ) : this(captured = fragment, kind = kind)
    /**
     * p1 and p2 mean different things per kind: a Composer and changed Int for kinds 0, 1, 2 and
     * 4, slots and a page state for kind 3, and an applied set for the rest.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val actions = captured as PreorderActions
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is the low bit of changed, and the second is whether the low
                // two bits differ from 2; for changed = 2 these are 0 and false, and for changed =
                // 3 they are 1 and true.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    composer.consume(LocalAppTypography) as AppTypography
                    NavBarWithTitle.content(null, AppTypography.titleStyle, null, 0L, 0L, actions.title, composer, 0, 29)
                } else {
                    composer.E()
                }
                return Unit
            }

            1 -> {
                val state = captured as SnackbarUiState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    SnackbarView.content(state, composer, 0)
                } else {
                    composer.E()
                }
                return Unit
            }

            2 -> {
                val fragment = captured as ProductCardFragment
                val composer = p1 as Composer
                p2 as Int
                // The incoming changed value is cast but not passed on; Content always gets
                // ChangedFlags.update(1).
                fragment.Content(composer, ChangedFlags.update(1))
                return Unit
            }

            3 -> {
                val state = captured as SearchResultState
                val slots = p1 as ScreenSlots
                // Only a PageState.Loading passes this cast; any other page state throws.
                p2 as PageState.Loading
                val content = SearchResultContent(state, 0)
                ScreenSlots.update(slots, null, null, g0.f_2(-1118083008, content, true), 3)
                return Unit
            }

            4 -> {
                val fragment = captured as PromoConstructorListFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.Content(composer, ChangedFlags.update(1))
                return Unit
            }

            else -> {
                val observer = captured as q_2
                val applied = p1 as Set<*>
                p2 as j0.f_2
                val pending = observer.b_4
                // Merge the applied set into the pending changes until the swap succeeds.
                while (true) {
                    val old = pending.get()
                    // With nothing pending the set is stored as is, a single set becomes a
                    // two-element list, and a list of two sets grows to three.
                    val updated: Collection<*> = when {
                        old == null -> applied
                        old is Set<*> -> listOf(old, applied)
                        old is List<*> -> old + listOf(applied)
                        else -> n_2.d("Unexpected notification")
                    }
                    if (pending.compareAndSet(old, updated)) {
                        // The observer callback runs only after a successful swap.
                        if (observer.c()) {
                            observer.a.invoke(ActionLambdas(observer, 5))
                        }
                        return Unit
                    }
                }
            }
        }
    }
}
