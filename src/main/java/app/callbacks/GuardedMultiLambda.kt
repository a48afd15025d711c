/*
 * Fifteen unrelated one-argument callbacks share one Function1 here, and the kind number given at
 * construction picks which one runs. It also receives a single captured object at construction.
 * invoke casts captured and the argument to the types the chosen branch expects, then runs that
 * branch; any kind outside 0 to 13 runs the last branch. Several branches react to ResultState
 * emissions by forwarding loading, success or failure into a view model's channel or state holder.
 * Others return a computed value, such as a packed offset or a JSON adapter.
 */
package app.callbacks

import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.A1_2
import app.composable.lambdas.LadderFilterViewModel
import app.core2.ResultState
import app.dashboard.ContentState
import app.errors.GenericError
import app.errors.ParsedError
import app.favorites.toggleFavoriteStateful
import app.filter2.CatalogFilter
import ladder.filter.LadderFilterEffect
import app.product4.ProductStateFactory
import app.products3.FavoriteProductActions
import app.product.state.SimilarProductsState
import app.sorting.NodeRequestHelper
import app.sorting.NodeUtils
import app.ui.qrcodebonuscard.QrCodeSeldeNexViewModel
import brisatec.SeldeNexAction
import com.squareup.moshi.JsonAdapter
import coroutines.Coroutines
import flows.StateFlows
import jsonapi.adapter.RelationshipAdapter
import jsonapi.model.Relationship
import logging.Logger2
import navigation.AnimationBuilder
import androidx.compose.ui.internal.throwIllegalArgumentException
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import ru.galtano.mobile.ui.featureScreens.similarProducts.SimilarProductsFragment
import search.ui.SearchEvent
import searchsuggestions.SearchViewModel
import ui.TransitionType
import unit.Density
import unit.LongValue
import kotlin.math.roundToInt

/**
 * captured must have the type that the branch for kind casts it to, for example a CatalogViewModel
 * for kind 0. A mismatch fails with ClassCastException only when invoke runs, not at construction.
 */
@Suppress("RedundantLambdaArrow", "ComplexRedundantLet", "ClassName", "LocalVariableName", "ConstructorParameterNaming", "OVERRIDE_BY_INLINE", "LocalFunctionName", "UNCHECKED_CAST")
class GuardedMultiLambda(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {



    /**
     * Branches that only cause effects return Unit, and the others return their computed value.
     * Branch 9 leaves this method through a direct return once it reaches the "data" name.
     */
    override fun invoke(it: Any?): Any? {
        val result = when (kind) {
            // Boolean change callback: refreshes the catalog notifications.
            0 -> run {
                // The Boolean argument is only cast and never read, so every change, true or
                // false, triggers a refresh.
                val catalogViewModel = captured as CatalogViewModel
                    val it = it as Boolean

                    catalogViewModel.refreshNotifications()
                    Unit

            }

            // Applies the filter loaded from the backend to the current ladder filter.
            1 -> run {
                val viewModel = captured as LadderFilterViewModel
                // initialFilter supplies the id to look up in the response and the baseline used
                // for hasChanges.
                val initialFilter = viewModel.initialFilter

                // stateHolder receives every effect below, and exactly one effect is sent per
                // Loading, Failure or Success emission.
                val targetLeft = viewModel.stateHolder
                val it = it
                val targetNotEmpty = it as ResultState<*>

                when (targetNotEmpty) {
                    is ResultState.Loading -> {
                        targetLeft.send(LadderFilterEffect.EffectLoading.LOADING)
                    }
                    is ResultState.Failure -> {
                        val error = targetNotEmpty.parsedError()
                        targetLeft.send(LadderFilterEffect.EffectError(error))
                    }
                    is ResultState.Success -> {
                        val filters = targetNotEmpty.value as List<CatalogFilter>
                        // Matching is by id with initialFilter. A match that is not a ListFilter
                        // counts as missing and ends in the error branch below.
                        val filter = filters.firstOrNull { it.id == initialFilter.id }?.let { it as? CatalogFilter.ListFilter }
                        if (filter != null) {
                            // Only selectedValues is taken from the server filter, and the rest of
                            // currentFilter is kept. currentFilter is assigned before the effect
                            // is sent, so code reacting to FilterUpdate already reads the new
                            // value.
                            val newFilter = viewModel.currentFilter.copy(selectedValues = filter.selectedValues)
                            viewModel.currentFilter = newFilter
                            // hasChanges is true only when appliedValues of the new filter differs
                            // from that of initialFilter. selectedValues takes no part in the
                            // comparison.
                            targetLeft.send(LadderFilterEffect.FilterUpdate(
                                filter = newFilter,
                                hasChanges = newFilter.appliedValues != initialFilter.appliedValues,
                            ))
                        } else {
                            // A missing filter is logged at debug level with its id and reported
                            // as GenericError.UNKNOWN, and currentFilter stays unchanged.
                            val debugKLogging = Logger2.broadcaster
                            val debugMessage = "Фильтр " + initialFilter.id + " не найден в ответе от бэка"
                            debugKLogging.d(debugMessage)
                            val error = GenericError.UNKNOWN
                            targetLeft.send(LadderFilterEffect.EffectError(error))
                        }
                    }
                }
                // Unit is returned for every ResultState case.
                Unit
            }

            // Copies the transition animations into the anim builder.
            2 -> run {
                // All four animations are copied as they are, so the builder ends up matching
                // transitionType, and the branch returns Unit.
                val transitionType = captured as TransitionType
                val builder = it as AnimationBuilder

                builder.enter = transitionType.enter
                builder.exit = transitionType.exit
                builder.popEnter = transitionType.popEnter
                builder.popExit = transitionType.popExit
            }

            // Publishes the loaded search history.
            3 -> run {
                val searchViewModel = captured as SearchViewModel
                val result = it as ResultState<*>

                // Loading and Failure send nothing, so a failed history load produces no
                // HistoryLoaded event at all.
                when (result) {
                    is ResultState.Loading, is ResultState.Failure -> {}
                    is ResultState.Success -> {
                        // The elements are passed on untyped, and an empty history still sends an
                        // event carrying an empty list.
                        val history = result.value as List<*>
                        searchViewModel.events.send(SearchEvent.HistoryLoaded(history))
                    }
                }
                Unit
            }

            // Toggles showing the text substitution and invalidates the node; false if there is none.
            4 -> run {
                val b = captured as androidx.compose.foundation.text.modifiers.b

                // The Boolean is only written to b.E.c and plays no part in choosing the return
                // value.
                val targetNotEmpty = it as Boolean
                val substitution = b.E
                // When b.E is null the branch returns false without touching the node. Otherwise
                // b.A, when set, is invoked with that value before anything else.
                if (substitution == null) false else {
                    val function1 = b.A
                    if (function1 != null) {
                        function1.invoke(substitution)
                    }
                    val selectionController = b.E
                    if (selectionController != null) {
                        selectionController.c = targetNotEmpty
                    }
                    // Semantics, measurements and draw are all invalidated after the change, and
                    // only then does the branch report true.
                    NodeUtils.requireLayoutNode(b).invalidateSemantics()
                    NodeUtils.requireLayoutNode(b).invalidateMeasurements()
                    NodeRequestHelper.invalidateDraw(b)
                    true
                }
            }

            // Offset taken from the observed state.
            5 -> run {
                // The Density argument is cast but unused, so the result depends only on the
                // state's current value, which must be a LongValue.
                val uriHandlerState = captured as State<*>
                    val value = it as Density

                    val id = uriHandlerState.value as LongValue

                    // A new LongValue is built from the same packedValue rather than returning the
                    // state's object.
                    LongValue(id.packedValue)

            }

            // Vertical offset from the rounded float state.
            6 -> run {
                val tracker = captured as MutableFloatState

                val tracker2 = it as Density

                // The value from tracker.d() is rounded to the nearest Int. roundToInt throws
                // IllegalArgumentException on NaN.
                val convert = tracker.d()
                val b = convert.roundToInt()
                // The high 32 bits are 0 and the low 32 bits hold the rounded value. The mask
                // stops a negative Int from sign-extending into the high half. Example: 12.6
                // rounds to 13 and v is 13, while -3 gives 4294967293 with the high half still 0.
                val v = 0L shl 32 or (b.toLong() and 4294967295L)
                LongValue(v)
            }

            // Scrolls the lazy layout to the given index, rejecting indices out of range.
            7 -> run {
                val lambdaState = captured as f0_2
                val it = it as Int

                // The count from properties.a() is the exclusive upper bound. With a count of 5,
                // indices 0 to 4 pass, while 5 or -1 throw before anything is launched.
                val properties = lambdaState.o.invoke()
                if (it < 0 || it >= properties.a()) {
                    throwIllegalArgumentException(
                        "Can't scroll to index " +
                                it +
                                ", it is out of bounds [0, " +
                                properties.a() +
                                ')'
                    )
                }
                // The branch returns true as soon as Coroutines.launch returns, without waiting
                // for the launched block.
                Coroutines.launch(lambdaState.L1(), null, null, f0_2.a(lambdaState, it, null), 3)
                true
            }

            // Hides the keyboard from the keyboard actions.
            8 -> run {
                // A null captured value skips the call, and the result is Unit either way.
                captured as A1_2?

                    captured?.a()
                    Unit

            }

            // Picks the to-many adapter when "data" holds an array, the to-one adapter otherwise.
            9 -> run {
                val relationshipAdapter = captured as RelationshipAdapter
                val reader = it as com.squareup.moshi.k_2

                // reader.c() is called once before scanning. toOneAdapter stays selected unless a
                // "data" name is found whose reader.O() is BEGIN_ARRAY.
                reader.c()
                var selected: JsonAdapter<Relationship> =
                    relationshipAdapter.toOneAdapter
                // Names other than "data" go to reader.m0() and the scan continues. If no "data"
                // name is seen before reader.i() turns false, toOneAdapter is returned.
                while (reader.i()) {
                    if (reader.w() != "data") {
                        reader.m0()
                        continue
                    }
                    if (reader.O() == com.squareup.moshi.k_2.b.BEGIN_ARRAY) {
                        selected = relationshipAdapter.toManyAdapter
                    }
                    // This return leaves invoke directly at the first "data" name, so later names
                    // are never examined.
                    return selected
                }
                selected
            }

            // Publishes the promotions result to the dashboard.
            10 -> run {
                val dashboardViewModel = captured as DashboardViewModel
                val it = it
                val testTag = it as ResultState<*>

                // Each emission sends exactly one ShowPromotions action: Loading sends the Loading
                // case, Success sends Content with the product list, and Failure sends Error.
                val loading = testTag is ResultState.Loading

                if (loading) {
                    dashboardViewModel.viewActions.handleEvent(
                        DashboardAction.ShowPromotions(
                            currentCase = ContentState.Loading.instance
                        )
                    )
                }
                when (testTag) {
                    is ResultState.Loading, is ResultState.Failure -> {}
                    is ResultState.Success -> {
                        dashboardViewModel.viewActions.handleEvent(
                            DashboardAction.ShowPromotions(
                                currentCase = ContentState.Content(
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
                            // The failure's throwable must be a ParsedError or the cast throws.
                            // The error is logged before it is shown.
                            val error = testTag.throwable as ParsedError
                            Logger2.broadcaster.e(error)
                            dashboardViewModel.viewActions.handleEvent(
                                DashboardAction.ShowPromotions(
                                    currentCase = ContentState.Error(error)
                                )
                            )
                        }
                    }
                }
            }

            // Loads the user info into the bonus card screen and refreshes the QR code.
            11 -> run {
                val qrCodeSeldeNexViewModel = captured as QrCodeSeldeNexViewModel
                val processor = qrCodeSeldeNexViewModel.eventProcessor
                val it = it
                val testTag = it as ResultState<*>

                // Unlike the dashboard branch, Loading sends nothing here.
                val loading = testTag is ResultState.Loading

                if (!loading) {
                    when (testTag) {
                        is ResultState.Loading, is ResultState.Failure -> {}
                        is ResultState.Success -> {
                            // A Success carrying null throws at the !! below, before any action is
                            // sent or the QR code is touched.
                            val userInfo = testTag.value as UserInfoDomain?
                            processor.send(SeldeNexAction.UserInfoLoaded(userInfo!!))
                            // updateQrCode runs only on success, and only after UserInfoLoaded has
                            // been sent.
                            qrCodeSeldeNexViewModel.updateQrCode()
                        }
                    }
                }
                if (!loading) {
                    when (testTag) {
                        is ResultState.Loading, is ResultState.Success -> {}
                        is ResultState.Failure -> {
                            // A failure is logged and sent as ErrorEvent, and the QR code is left
                            // as it is.
                            val error = testTag.throwable as ParsedError
                            Logger2.broadcaster.e(error)
                            processor.send(SeldeNexAction.ErrorEvent(error))
                        }
                    }
                }
            }

            // Stores the new float value in the captured reference.
            12 -> run {
                val ref = captured as kotlin.jvm.internal.Ref.FloatRef

                // A non-Float argument, including null, fails the cast. The branch's result is
                // Unit.
                ref.element = it as Float
            }

            // Maps product DTOs to product states.
            13 -> run {
                val favoriteProductActions = captured as FavoriteProductActions
                val productsDtos = it as List<ProductDto>

                // The list keeps its order and size, and every state is built with the same
                // favoriteProductActions. An empty list gives an empty list.
                productsDtos.map { dto -> ProductStateFactory.fromDto(favoriteProductActions, dto) }
            }

            // Toggles the favorite state of a similar product.
            else -> run {
                val similarProductsFragment = captured as SimilarProductsFragment
                val it = it
                val productCatalogStateful = it as ProductCatalogStateful

                val viewModel = similarProductsFragment.viewModel
                // The current state is read once from the view model's store and must be a
                // SimilarProductsState. contentProductFrom is null when that state holds no
                // product.
                val value = StateFlows.readOnly(similarProductsFragment.viewModel.store.stateFlow).source.value

                // sourceScreen is a fixed label that tags toggles made from this list.
                toggleFavoriteStateful(
                    viewModel,
                    productCatalogStateful,
                    sourceScreen = "Похожие",
                    contentProductFrom = (value as SimilarProductsState).product?.chgId,
                )
                Unit
            }
        }
        return result
    }
}
