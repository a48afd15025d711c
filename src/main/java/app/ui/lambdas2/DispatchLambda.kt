/*
 * Routes one argument to one of twenty-two callback bodies picked by the variant number given at
 * construction, with target holding whatever that body acts on: a view model, repository,
 * fragment, view or plain value. Each call casts target and arg to the types its branch expects,
 * so a mismatched pair throws ClassCastException at call time rather than at construction. Most
 * branches forward the argument into a store, state holder or view and return Unit; variant 5
 * returns a string, variant 7 returns true and variant 10 returns the service's result. The
 * instance keeps nothing between calls beyond its two constructor values, so it can be invoked any
 * number of times.
 */
package app.ui.lambdas2

import android.webkit.WebView
import app.animation.AlphaState
import basket2.CreateBasketRepository
import app.callbacks3.ProductViewModel
import app.cityfilter.CityFilterMapActions
import constructor.ConstructorViewModel
import app.constructor.events.ConstructorEvent
import app.core2.ResultState
import app.dashboard.ContentState
import app.errors.ParsedError
import app.nav.NavOptionsLambda
import network.interceptors.BasketIdInterceptor
import app.product.state.SimilarProductsState
import app.productnav.openProduct
import app.review2.ReviewListStore
import app.review2.ReviewListViewModel
import app.reviewactions.ReviewListAction
import app.search.SearchSuggestionsViewModel
import search.ui.SearchEvent
import app.storage2.StringStore
import app.user.UserSessionRepository
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import io.reactivex.disposables.Disposable
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment
import ru.galtano.mobile.ui.featureScreens.similarProducts.SimilarProductsFragment
import ru.galtano.mobile.ui.mainActivity.MainActivity
import product.ui.NavigationTarget

// Single-argument callbacks of several screens; the body is chosen by [variant].
class DispatchLambda(
    val target: Any?,
    val variant: Int,
) : Function1<Any?, Any?> {

    /**
     * Exactly one branch runs per call, and every branch except 5, 7 and 10 returns Unit, so only
     * those three give the caller a meaningful result.
     */
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val htmlData = target as String
                val webView = arg as WebView
                // ScreenLambda variant 0 passes this lambda as the AndroidView update callback, so
                // the remembered HTML is loaded again on each update; both null arguments leave
                // the MIME type and encoding to WebView.
                webView.loadData(htmlData, null, null)
                return Unit
            }
            1 -> {
                val viewModel = target as ReviewListViewModel
                val page = arg as ReviewListStore?
                val store = viewModel.store
                // A null page fails here with NullPointerException, before anything reaches the
                // store.
                store.dispatch(ReviewListAction.PageLoaded(page!!))
                return Unit
            }
            2 -> {
                val model = target as ProductViewModel
                val scaleView = arg as s0.D_2
                // The flow's value is subtracted from 1, so a value of 0.25 passes 0.75 on and a
                // value of 1 passes 0.
                val scale = 1 - model.stateFlow.getValue()
                scaleView.m(scale)
                return Unit
            }
            3 -> {
                // target is the list whose elements are written to the store, each converted with
                // toString.
                val orphanCount = target as List<*>
                val states = arg as StringStore
                // index is the zero-based position of each element returned by the call below;
                // together with the label, it feeds the call whose result becomes the entry key.
                var index = 0
                for (state in Kd.t_2.E0(orphanCount, 10)) {
                    val next = index + 1
                    if (index < 0) {
                        Bc.h.F()
                    }
                    states.putEntry(D0.a_2.d(index, "orphan"), state.toString())
                    index = next
                }
                // Only report the tail when it doesn't overlap the first ten entries.
                if (orphanCount.size >= 20) {
                    // Counting restarts at 0, so the second group of entries is numbered
                    // independently of the first.
                    index = 0
                    for (state in Kd.t_2.F0(10, orphanCount)) {
                        val next = index + 1
                        if (index < 0) {
                            Bc.h.F()
                        }
                        states.putEntry(D0.a_2.d(index, "lastOrphan"), state.toString())
                        index = next
                    }
                }
                return Unit
            }
            4 -> {
                val destination = target as NavigationTarget
                val navigationController = arg as androidx.navigation.l_2
                val previous = MainActivity.INITIAL_STATE
                // The destination is handed to the controller wrapped in a NavOptionsLambda built
                // with variant 2.
                navigationController.a(NavOptionsLambda(destination, 2))
                return Unit
            }
            5 -> {
                val owner = target as Kd.d_2<*, *>
                val entry = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                // Comparing with === against the owner replaces a self-reference with the text
                // (this Map), which keeps a map that contains itself from recursing into its own
                // toString; a null key prints as null.
                val key = entry.key
                val delimiter = builder.append(if (key === owner) "(this Map)" else key.toString())
                    .append('=')
                val value = entry.value
                // For example, key a with the owner as its value yields a=(this Map), and key a
                // with value 1 yields a=1.
                return delimiter.append(if (value === owner) "(this Map)" else value.toString())
                    .toString()
            }
            6 -> {
                val holder = target as SearchSuggestionsViewModel
                val result = arg as ResultState<*>
                // Only Success reaches the store; Loading and Failure are dropped without any
                // event.
                when (result) {
                    is ResultState.Loading, is ResultState.Failure -> Unit
                    is ResultState.Success -> {
                        // A Success whose value is not a List throws ClassCastException here.
                        val items = result.value as List<*>
                        holder.store.dispatch(SearchEvent.SearchHistoryLoaded(items))
                    }
                }
                return Unit
            }
            7 -> {
                val node = target as androidx.compose.foundation.text.modifiers.b
                val text = arg as V0.b
                // An existing substitution on the node is updated in place; only when there is
                // none is a new one built from node.o and the new text.
                val substitution = node.E
                val placeholders = Kd.v_2.a
                if (substitution != null) {
                    // When the text is the same, nothing in the substitution or cache changes, but
                    // the three calls after the branch still run.
                    if (text != substitution.b) {
                        substitution.b = text
                        val cache = substitution.d
                        if (cache != null) {
                            val style = node.p
                            val resolver = node.q
                            val overflow = node.s
                            val softWrap = node.t
                            val maxLines = node.u
                            val minLines = node.v
                            cache.a = text
                            // sameStyle is computed before cache.k is overwritten, so the
                            // comparison is against the old style.
                            val sameStyle = style.c(cache.k)
                            cache.k = style
                            if (!sameStyle) {
                                // A style change adds an extra shift and clears the same fields
                                // that the unconditional reset below clears again. With q equal to
                                // 1, a style change ends at ((1 shl 2) shl 2) or 2 = 18, and an
                                // unchanged style ends at (1 shl 2) or 2 = 6.
                                cache.q = cache.q shl 2
                                cache.l = null
                                cache.n = null
                                cache.p = -1
                                cache.o = -1
                            }
                            cache.b_4 = resolver
                            cache.c = overflow
                            cache.d = softWrap
                            cache.e = maxLines
                            cache.f = minLines
                            cache.g = placeholders
                            cache.q = (cache.q shl 2) or 2L
                            cache.l = null
                            cache.n = null
                            cache.p = -1
                            cache.o = -1
                        }
                    }
                } else {
                    val original = node.o
                    val newSubstitution = androidx.compose.foundation.text.modifiers.b.a_2(original, text)
                    val style = node.p
                    val resolver = node.q
                    val overflow = node.s
                    val softWrap = node.t
                    val maxLines = node.u
                    val minLines = node.v
                    // A new cache is built from the new text and the node's current settings
                    // before the substitution is stored on the node.
                    val cache = Q.e_2(text, style, resolver, overflow, softWrap, maxLines, minLines, placeholders)
                    cache.d(node.Y1().j)
                    newSubstitution.d = cache
                    node.E = newSubstitution
                }
                // These calls run on every path, whether the text changed or not.
                L0.k_2.f(node).S()
                L0.k_2.f(node).R()
                L0.s_2.a(node)
                // Returns true on every path of this branch, including when the text was
                // unchanged.
                return true
            }
            8 -> {
                val repository = target as UserSessionRepository
                val userInfo = arg as UserInfoDomain
                val phone = repository.phoneState
                val number = userInfo.phone
                // A missing phone number is forwarded as an empty string, so phoneState never
                // receives null from here.
                phone.accept(number ?: "")
                return Unit
            }
            9 -> {
                val destination = target as K.M0_2
                val navigator = arg as F0.z_2
                destination.d(A.n_2.A(navigator, false))
                navigator.a()
                return Unit
            }
            10 -> {
                val chain = target as BasketIdInterceptor
                val customerId = arg as String
                // Unlike most branches, the lookup's result is returned to the caller unchanged.
                return chain.service.findBasket(customerId)
            }
            11 -> {
                val repository = target as CreateBasketRepository
                // The id is written under BASKET_ID_PREFS_KEY with apply(), which does not wait
                // for the disk write; a null id removes the key instead of storing a value.
                val cartId = arg as String?
                repository.storage.preferences.edit().putString("BASKET_ID_PREFS_KEY", cartId).apply()
                return Unit
            }
            12 -> {
                val model = target as ConstructorViewModel
                val isLoggedIn = arg as Boolean?
                val store = model.store
                // A null login flag throws NullPointerException before the event is built.
                store.dispatch(ConstructorEvent.LoginStateChanged(isLoggedIn!!))
                return Unit
            }
            13 -> {
                val actions = target as CityFilterMapActions
                val mapView = arg as MapView
                // MapKit's shared instance is stopped before this map view, and onMapViewReleased
                // runs last, after both stops.
                MapKitFactory.getInstance().onStop()
                mapView.onStop()
                actions.onMapViewReleased.invoke()
                return Unit
            }
            14 -> {
                val model = target as DashboardViewModel
                val result = arg as ResultState<*>
                // Each of the three when blocks reacts to one state, so every call dispatches
                // exactly one ShowBanners action: Loading for Loading, Content for Success, or
                // Error for Failure.
                when (result) {
                    is ResultState.Loading ->
                        model.reducer.dispatch(DashboardAction.ShowBanners(ContentState.Loading))
                    is ResultState.Failure, is ResultState.Success -> Unit
                }
                when (result) {
                    is ResultState.Loading, is ResultState.Failure -> Unit
                    is ResultState.Success -> {
                        val items = result.value as List<*>
                        model.reducer.dispatch(DashboardAction.ShowBanners(ContentState.Content(items)))
                    }
                }
                when (result) {
                    is ResultState.Loading, is ResultState.Success -> Unit
                    is ResultState.Failure -> {
                        // A Failure whose error is not a ParsedError throws ClassCastException
                        // before the error action is dispatched.
                        val error = result.error as ParsedError
                        fo.a_2.a.e(error)
                        model.reducer.dispatch(DashboardAction.ShowBanners(ContentState.Error(error)))
                    }
                }
                return Unit
            }
            15 -> {
                val state = target as androidx.compose.runtime.MutableState<Any?>
                val value = arg as a1.E_2
                // Writing the MutableState makes Compose recompose the places that read this
                // state.
                state.value = value
                return Unit
            }
            16 -> {
                val disposable = target as Disposable
                val error = arg as Throwable
                // The error itself is not inspected; any Throwable disposes target.
                disposable.dispose()
                return Unit
            }
            17 -> {
                val function = target as Yd.n_2<Any?, Any?, Any?>
                val item = arg as u.j_2<*, *>
                function.invoke((item.e as androidx.compose.runtime.MutableState<*>).value, u.v0_2.a.b.invoke(item.f))
                return Unit
            }
            18 -> {
                val state = target as SellaRioFragment
                val shops = arg as PointDomain
                state.selectPoint(shops.getId())
                return Unit
            }
            19 -> {
                val callback = target as AlphaState
                val scaleAnimator = arg as s0.D_2
                val maxScale = callback.animation.current()
                // The animation's current value is passed on as is, unlike variant 2, which
                // subtracts it from 1.
                scaleAnimator.m(maxScale)
                return Unit
            }
            20 -> {
                val fragment = target as SimilarProductsFragment
                val stateful = arg as ProductCatalogStateful
                val viewModel = fragment.getViewModel()
                // The view model's uiState is read for its current value at click time; a null
                // product passes a null id on.
                val state = D0.d_2.j(fragment.getViewModel().uiState.flow).a.getValue() as SimilarProductsState
                // Of the optional arguments, only the title, the product id and the trailing 58
                // are given; the three nulls are passed explicitly.
                openProduct(
                    viewModel,
                    stateful,
                    "\u041f\u043e\u0445\u043e\u0436\u0438\u0435",
                    null,
                    null,
                    null,
                    state.product?.getChgId(),
                    58,
                )
                return Unit
            }
            else -> {
                // Any variant other than 0 to 20 lands here, including negative values.
                val callback = target as kotlin.jvm.internal.C_2
                val scaleFactor = arg as Float
                callback.a = scaleFactor
                return Unit
            }
        }
    }
}
