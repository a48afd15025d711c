/*
 * Sixteen one-argument callbacks are bundled into one Function1, chosen by kind, with one captured
 * object given at construction. invoke casts captured and the argument to what the chosen branch
 * needs. Kinds 0 to 14 have their own branches, and every other kind runs the card payment back
 * press. Result-driven branches turn each ResultState emission into a screen state update, through
 * a subject, a view-action handler or a compare-and-set loop on a StateFlow. The remaining
 * branches store a value, build a pair, format a collection element or create a map view.
 */
package app.callbacks

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.A1_2
import app.checkout.CheckoutSummary
import app.cityfilter.CityFilterMapActions
import app.colors.LinkType
import app.core2.ResultState
import app.dashboard.ContentState as DashboardContentState
import app.domain.PublisherDomain
import app.errors.GenericError
import app.errors.ParsedError
import app.filter2.FilterIcons
import app.navigation.BasketDestination
import app.payment.PaymentResult
import app.product.state.Product
import app.product2.ProductScreenViewModel
import app.productcard.ProductCardViewModel
import app.productlist.ContentState
import app.productlist2.ProductListState
import app.productscreen.state.ProductScreenActions
import app.shelves.ProductCardShelves
import app.shelves.ProductShelfState
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import graphics.ColorValue
import layout.PlacedLayout
import logging.Logger2
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment
import ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import suggestion.Suggestion
import textlayout.LayoutInput
import textlayout.LayoutResult
import textlayout.TextStyle

/**
 * A captured object of the wrong type for kind fails with ClassCastException only when invoke
 * runs, not when the instance is built.
 */
@Suppress("RedundantLambdaArrow", "ComplexRedundantLet", "ClassName", "LocalVariableName", "ConstructorParameterNaming", "OVERRIDE_BY_INLINE", "LocalFunctionName", "UNCHECKED_CAST")
class MultiLambda(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kinds 4, 6, 7, 9, 11 and 14 return the value they compute, and kind 0 returns what onNext
     * returns. The other branches end in Unit.
     */
    override fun invoke(it: Any?): Any? {
        val result = when (kind) {
            // Pushes the product list state into the catalog paging subject.
            0 -> run {
                val catalogViewModel = captured as CatalogViewModel
                val it = it
                val testTag = it as ProductListState

                // Every state is pushed on as it arrives, repeats included, with no filtering
                // here.
                catalogViewModel.pagingSubject.onNext(testTag)
            }

            // Hides the keyboard controller, if there is one.
            1 -> run { this@MultiLambda.captured.let { captured ->
                    (captured as A1_2?)?.a()

            }
                // A null captured value skips the call, and the result is Unit either way.
                Unit
            }

            // Stores the new hint in the compose state.
            2 -> run {
                val iconNumber = captured as MutableState<FilterIcons>
                val value = it as FilterIcons

                // The cast checks only for MutableState, not its element type, and the write
                // replaces the previous hint.
                iconNumber.value = value
            }

            // Mirrors the recommendations result into the product card shelves state.
            3 -> run {
                val productCardViewModel = captured as ProductCardViewModel
                val stateFlow = productCardViewModel.stateFlow
                val it = it
                val testTag = it as ResultState<*>

                val loading = testTag is ResultState.Loading

                // Each update retries compareAndSet until no other writer changed the state
                // between the read and the write. Each copy starts from the freshly read value, so
                // fields updated meanwhile are not lost.
                if (loading) {
                    var currentState: ProductCardShelves
                    do {
                        currentState = stateFlow.value
                    } while (
                        !stateFlow.compareAndSet(
                            currentState,
                            currentState.copy(
                                recommendationShelve = currentState.recommendationShelve.copy(isLoading = true)
                            )
                        )
                    )
                }
                when (testTag) {
                    is ResultState.Loading, is ResultState.Failure -> {}
                    is ResultState.Success -> {
                        // Success replaces the whole recommendation shelf with a new one holding
                        // the products and false, dropping any earlier error. Loading, by
                        // contrast, only sets isLoading to true and keeps the rest.
                        val products = testTag.value as List<Product>
                        var currentState: ProductCardShelves
                        do {
                            currentState = stateFlow.value
                        } while (
                            !stateFlow.compareAndSet(
                                currentState,
                                currentState.copy(
                                    recommendationShelve = ProductShelfState.RecommendationShelf(null, products, false)
                                )
                            )
                        )
                    }
                }
                if (!loading) {
                    when (testTag) {
                        is ResultState.Loading, is ResultState.Success -> {}
                        is ResultState.Failure -> {
                            // A failure keeps the shelf's current products, records the error and
                            // sets isLoading to false.
                            val error = testTag.throwable as ParsedError
                            var currentState: ProductCardShelves
                            do {
                                currentState = stateFlow.value
                            } while (
                                !stateFlow.compareAndSet(
                                    currentState,
                                    currentState.copy(
                                        recommendationShelve = currentState.recommendationShelve.copy(
                                            error = error,
                                            isLoading = false,
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // Element formatter that prints the collection itself as "(this Collection)".
            4 -> run {
                // Identity, not equality, is tested, so only the collection itself becomes the
                // marker text. Printing a collection that contains itself therefore does not
                // recurse, and null elements print as "null".
                if (it === captured) "(this Collection)" else it.toString()
            }

            // Stores the upper 32 bits of the packed size in the int state.
            5 -> run {
                val intState = captured as MutableIntState
                val it = it
                val testTag = it as PlacedLayout

                // Shifting right by 32 keeps the upper half of the packed value. Example: a size
                // packed as (300 shl 32) or 200 stores 300.
                intState.e((testTag.size() shr 32).toInt())
                Unit
            }

            // Adds the current layout result, restyled with the node's color, to the list; true if there was one.
            6 -> run {
                val b = captured as androidx.compose.foundation.text.modifiers.b
                val list = it as MutableList<Any?>

                // When b.Y1().n is null, nothing is added and the branch returns false.
                val layoutResult = b.Y1().n

                var updatedResult: LayoutResult? = null
                if (layoutResult != null) {
                    val l = layoutResult.layoutInput
                    // The copied style takes its color from b.z, or ColorValue.DEFAULT when b.z is
                    // null. The remaining arguments are passed as given.
                    val copiedStyle = TextStyle.copyStyle(
                        b.p,
                        b.z?.color() ?: ColorValue.DEFAULT,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        16777214
                    )
                    // The input is rebuilt field by field from the old one with only the style
                    // swapped, so text, constraints and density stay those of the cached layout.
                    val m = LayoutInput(
                        l.text,
                        copiedStyle,
                        l.placeholders,
                        l.maxLines,
                        l.softWrap,
                        l.overflow,
                        l.density,
                        l.layoutDirection,
                        l.fontFamilyResolver,
                        l.constraints,
                    )
                    val m1 = layoutResult.size
                    val m2 = layoutResult.multiParagraph

                    // size and multiParagraph are reused from the cached result without measuring
                    // again, and the new result is appended to the caller's list.
                    updatedResult = LayoutResult(m, m2, m1)
                    list.add(updatedResult)
                }
                updatedResult != null
            }

            // Pairs the checkout summary with the captured value.
            7 -> run { this@MultiLambda.captured.let { captured -> it as CheckoutSummary

                    // The summary comes first and captured second, the reverse order of kind 9.
                    val source = captured
                    Pair(it, source)

            } }

            // Publishes the publisher result as content or error state.
            8 -> run {
                val viewModel = captured as ProductScreenViewModel
                val result = it as ResultState<*>

                val loading = result is ResultState.Loading

                // Loading emits nothing, and each Success or Failure emits exactly one state to
                // stateSubject.
                if (!loading) {
                    when (result) {
                        is ResultState.Loading, is ResultState.Failure -> {}
                        is ResultState.Success -> {
                            // A null publisher is treated as an error: it is logged at debug level
                            // and shown as GenericError.UNKNOWN.
                            val brandModel = result.value as PublisherDomain?
                            if (brandModel != null) {
                                viewModel.stateSubject.onNext(
                                    ContentState.Content(
                                        url = brandModel.url,
                                        titleBrand = brandModel.title,
                                    )
                                )
                            } else {
                                Logger2.broadcaster.d("BrandDomain пришёл как null")
                                viewModel.stateSubject.onNext(
                                    ContentState.Error(GenericError.UNKNOWN)
                                )
                            }
                        }
                    }
                }
                if (!loading) {
                    when (result) {
                        is ResultState.Loading, is ResultState.Success -> {}
                        is ResultState.Failure -> {
                            // The throwable must be a ParsedError or the cast throws. Unlike the
                            // null-publisher case, nothing is logged here.
                            viewModel.stateSubject.onNext(
                                ContentState.Error(result.throwable as ParsedError)
                            )
                        }
                    }
                }
            }

            // Pairs the captured value with the payment result.
            9 -> run { it as PaymentResult

                    // The payment result is cast only to check its type, and captured comes first
                    // in the pair.
                    Pair(captured, it)

            }

            // Opens a clicked link as an external link.
            10 -> run {
                val actions = captured as ProductScreenActions
                val link = it as String

                // An empty string goes in as the second argument, and the link type is always
                // EXTERNAL.
                actions.onConstructorLinkClick(link, "", LinkType.EXTERNAL)
                Unit
            }

            // Creates and starts the native MapView and hands it over to the actions.
            11 -> run {
                val actions = captured as CityFilterMapActions
                val context = it as Context

                // MapKitFactory's onStart runs before the view's own onStart. The actions receive
                // the view only after both start calls, and the same view is also returned to the
                // caller.
                val mapView = MapView(context)
                MapKitFactory.getInstance().onStart()
                mapView.onStart()
                actions.onMapViewInitialized(mapView)
                mapView
            }

            // Back press on the basket navigates to the dashboard.
            12 -> run {
                val fragment = captured as BasketFragment

                // The branch always goes to the dashboard destination, whatever the argument.
                fragment.navigateTo(BasketDestination.dashboard)
                Unit
            }

            // Publishes the recommendations result to the dashboard.
            13 -> run {
                val dashboardViewModel = captured as DashboardViewModel
                val it = it
                val testTag = it as ResultState<*>

                // This follows the same flow as the promotions branch: Loading sends the Loading
                // case, Success sends Content with the products, and Failure is logged and sent as
                // Error.
                val loading = testTag is ResultState.Loading

                if (loading) {
                    dashboardViewModel.viewActions.handleEvent(
                        DashboardAction.ShowRecommendations(
                            currentCase = DashboardContentState.Loading.instance
                        )
                    )
                }
                when (testTag) {
                    is ResultState.Loading, is ResultState.Failure -> {}
                    is ResultState.Success -> {
                        dashboardViewModel.viewActions.handleEvent(
                            DashboardAction.ShowRecommendations(
                                currentCase = DashboardContentState.Content(
                                    domain = testTag.value as List<ProductDto>,
                                )
                            )
                        )
                    }
                }
                if (!loading) {
                    when (testTag) {
                        is ResultState.Loading, is ResultState.Success -> {}
                        is ResultState.Failure -> {
                            // The throwable must be a ParsedError or the cast throws.
                            val error = testTag.throwable as ParsedError
                            Logger2.broadcaster.e(error)
                            dashboardViewModel.viewActions.handleEvent(
                                DashboardAction.ShowRecommendations(
                                    currentCase = DashboardContentState.Error(error)
                                )
                            )
                        }
                    }
                }
            }

            // Id of the item at the index, wrapped around the list size.
            14 -> run {
                val suggestions = captured as List<Suggestion>
                    val index = it as Int

                    // The modulo wraps indices past the end; for example, with 3 suggestions,
                    // index 7 picks position 1. An empty list makes the modulo throw
                    // ArithmeticException, and a negative index gives a negative position that get
                    // rejects.
                    val suggestion = suggestions[index % suggestions.size]

                    suggestion.id

            }

            // Back press on the card payment screen.
            else -> run {
                val cardPaymentFragment = captured as CardPaymentFragment
                // The argument is ignored, and every call forwards a back press to the view model.
                cardPaymentFragment.viewModel.onBackPressed()
                Unit
            }
        }
        return result
    }
}
