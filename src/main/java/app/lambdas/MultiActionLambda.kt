/*
 * Implements one single-argument function type whose behaviour depends on the integer kind it was
 * built with. target and arg are fixed at construction, and p1 is supplied on each call. Each
 * branch casts all three to the types it expects, so a mismatched combination throws
 * ClassCastException. The branches cover several unrelated jobs: storing measured sizes, handling
 * a copy action, removing a favourite, adding rows to lazy lists, reacting to an SMS-code
 * verification result, launching a coroutine and drawing an outline. Most branches fall through to
 * return Unit; kinds 3 and 7 return their own value.
 */
package app.lambdas

import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.runtime.K_2
import androidx.compose.ui.platform.w0_2
import androidx.lifecycle.viewModelScope
import app.actions2.LazyListScope
import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthVerificationEvent
import app.auth.smsinput.AuthSmsInputAuthCoroutine
import app.auth.smsinput.AuthSmsInputViewModel
import app.cart.ui.ProductGridItem
import app.cart.ui.ProductIndexLookup
import app.city2.CityItemRow
import app.city2.CityRequestState
import app.compose.widgets.ItemContentTypeLambda
import app.core2.ResultState
import app.product.actions.ProductCardEffect
import authissue.AuthIssueResult
import citysearch.PopularLocation
import composition.ComposableLambda
import dispatch.DispatchAction
import domain.ProductProperty
import drawing.ContentDrawer
import favorites.FavoriteProductsRepository
import geometry.PackedOffset
import graphics.PaintBrush
import graphics.ShapeOutline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.Placeable
import logging.Logger2
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment
import app.errors.GenericError
import app.errors.ParsedError
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.PlatformAuthIssueVerifyRequest
import saveable.SavedStateHolder
import saveable.SavedValueRegistry
import sizing.ItemSize
import text.AnnotatedText
import product.ui.ProductOwner

/**
 * A single class serves many call sites; kind picks the branch, and every value other than 0
 * through 7 selects the drawing branch.
 */
class MultiActionLambda(
    val target: Any?,
    val kind: Int,
    val arg: Any?,
) : Function1<Any?, Any?> {
    /**
     * The return value is Unit except in kind 3, which returns the result of i0_2, and kind 7,
     * which returns a new ProductOwnerHandle.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dragState = target as DragState
                val measure: MetricsProvider = arg as MeasuredMetricsProvider
                val placeable = p1 as Placeable?
                val w = placeable?.let(measure::width) ?: 0
                val h = placeable?.let(measure::height) ?: 0
                // For example, a placeable measured at 120 by 40 stores PackedOffset.pack(120,
                // 40), and a null placeable stores pack(0, 0).
                dragState.offset = PackedOffset(PackedOffset.pack(w, h))
                // The placeable is stored after the offset, and null is stored as is.
                dragState.placeable = placeable
            }
            1 -> {
                val clipboard = target as w0_2
                val fragment = arg as ProductCardFragment
                val property = p1 as ProductProperty
                val link = property.link
                // A non-blank link takes priority; only a null or blank link falls back to the
                // property's value, and the snackbar text then starts with the property name.
                if (!link.isNullOrBlank()) {
                    clipboard.a(AnnotatedText(link))
                    fragment.viewModel.postSingleEvents(
                        ProductCardEffect.ShowSuccessSnackbar(
                            "ссылка скопирована"
                        )
                    )
                } else {
                    clipboard.a(AnnotatedText(property.value))
                    fragment.viewModel.postSingleEvents(
                        ProductCardEffect.ShowSuccessSnackbar(
                            property.name + " скопирован"
                        )
                    )
                }
            }
            2 -> {
                val repo = target as FavoriteProductsRepository
                val productId = arg as String
                val p = p1 as Unit
                // Locking favoriteManager makes the tag and count updates one step for any other
                // code that locks the same object.
                synchronized(repo.favoriteManager) {
                    // A null tag set counts as empty, and removing an id that is not in the set
                    // leaves it unchanged.
                    repo.favoriteManager.tags.onNext(repo.favoriteManager.tags.value.orEmpty() - productId)
                    // The in-memory count drops by one, for example from 3 to 2, and a null count
                    // becomes 0 instead of failing.
                    repo.favoriteManager.count.onNext(repo.favoriteManager.count.value?.minus(1) ?: 0)
                }
                with(repo.api.storage) {
                    // The persisted copy is updated separately from the in-memory one, and apply()
                    // commits both keys together. A missing FAVORITE_COUNT reads as 0, so it is
                    // stored as -1.
                    preferences.edit()
                        .putStringSet("FAVORITE_GOODS", getFavoriteGoods() - productId)
                        .putInt("FAVORITE_COUNT", preferences.getInt("FAVORITE_COUNT", 0) - 1)
                        .apply()
                }
            }
            3 -> {
                val state = target as SavedValueRegistry
                val keyFn = arg as SavedStateHolder
                // Unlike most branches, this result goes back to the caller.
                return i0_2(state, p1 as Map<*, *>, keyFn)
            }
            4 -> {
                val content = target as CityRequestState.Result.PopularContent
                val onItemClick = arg as (PopularLocation) -> Unit
                val scope = p1 as LazyListScope
                val locations = content.items
                // Adds one row per popular location with no keys. Content types come from
                // ItemContentTypeLambda, and each row is drawn by CityItemRow, which receives the
                // click callback.
                scope.items(
                    locations.size,
                    null,
                    ItemContentTypeLambda(locations, 1),
                    ComposableLambda(802480018, CityItemRow(locations, onItemClick), true),
                )
            }
            5 -> {
                val vm = target as AuthSmsInputViewModel
                val request = arg as PlatformAuthIssueVerifyRequest.JustCode
                val outcome = p1 as ResultState<*>
                // The success handling runs first, and only for Success. Any ResultState subtype
                // other than Loading, Failure or Success throws on the next line.
                if (outcome !is ResultState.Loading &&
                    outcome !is ResultState.Failure
                ) {
                    if (outcome !is ResultState.Success) throw NoWhenBranchMatchedException()
                    val auth = outcome.value as AuthIssueResult
                    with(Logger2.Broadcaster) {
                        setThreadTag("AUTH_SMS_PLATFORM_VERIFY")
                        logWarning("verifyAuthIssue, status: ${auth.status.code}")
                    }

                    // The status's ordinal decides the next step: 2 continues sign-in in a
                    // coroutine, 3 moves to sign-up with the same issue id, and every other status
                    // shows the default error.
                    when (auth.status.ordinal) {
                        2 -> {
                            val strategyAnalyticName = request.strategyAnalyticName
                            // The coroutine is tied to viewModelScope, so it is cancelled along
                            // with the view model.
                            vm.viewModelScope.launch(
                                block = AuthSmsInputAuthCoroutine(vm, auth.authIssueId, strategyAnalyticName, null)
                            )
                        }
                        3 -> {
                            vm.postSingleEvents(
                                AuthEffect.NavSignUp(
                                    authIssueId = auth.authIssueId,
                                    criteoStrategyAnalyticName = request.strategyAnalyticName
                                )
                            )
                        }
                        else -> {
                            vm.postSingleEvents(
                                AuthEffect.ShowErrorSnackbar(
                                    AuthErrorMessage.DefaultErrorMessage
                                )
                            )
                        }
                    }
                }
                // Failure handling posts a snackbar, reports to analytics, may navigate back, and
                // finally tells authStateHolder that the request failed.
                if (outcome !is ResultState.Loading) {
                    when (outcome) {
                        is ResultState.Failure -> {
                            // The throwable must be a ParsedError, and any other type makes this
                            // cast throw.
                            val error = outcome.throwable as ParsedError
                            // Only these two exact codes get specific messages; any other code,
                            // including null, maps to the default message.
                            val message = when (error.code) {
                                "8c54e887-b200-4c16-91fd-69395d0a97c1" -> AuthErrorMessage.WrongCodeErrorMessage
                                "37ca6bf9-ce0f-41b8-a3c4-9438f121532c" -> AuthErrorMessage.TimesUpErrorMessage
                                else -> AuthErrorMessage.DefaultErrorMessage
                            }
                            vm.postSingleEvents(
                                AuthEffect.ShowErrorSnackbar(
                                    message = message
                                )
                            )
                            val analytics = vm.appAnalyticsManager
                            // The error message is passed to analytics as an empty string when it
                            // is null.
                            analytics.dispatchAction(
                                DispatchAction(analytics, 5, error.message.orEmpty())
                            )
                            // Navigation back to phone entry happens for every error that is not a
                            // GenericError, and for a GenericError only when its code matches this
                            // value.
                            if (error !is GenericError ||
                                error.code == "fe2d9094-2d6c-4c6d-ab13-ec9419995711"
                            ) {
                                with(Logger2.Broadcaster) {
                                    setThreadTag("AUTH_PLATFORM_VERIFY")
                                    logWarning("sign_in_error_nav_back")
                                }
                                vm.postSingleEvents(AuthEffect.NavBackToEnterPhone)
                            }
                            vm.authStateHolder.handle(AuthVerificationEvent.AuthVerificationRequestFailed)
                        }
                        is ResultState.Success -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Loading skips both blocks above and only reports that verification was
                // requested.
                if (outcome is ResultState.Loading) {
                    vm.authStateHolder.handle(AuthVerificationEvent.AuthVerificationRequested)
                } else if (outcome !is ResultState.Failure && outcome !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val items = target as List<*>
                val itemSize = arg as ItemSize
                val scope = p1 as LazyListScope
                // Builds a grid of items.size cells. ProductIndexLookup provides the content type
                // and ProductGridItem draws each cell at the given itemSize.
                scope.items(
                    items.size,
                    null,
                    ProductIndexLookup(items),
                    ComposableLambda(2039820996, ProductGridItem(itemSize, items), true),
                )
            }
            7 -> {
                val scope = target as CoroutineScope
                val setTracker = arg as ProductOwner
                val effectScope = p1 as K_2
                // UNDISPATCHED runs the coroutine on the calling thread until its first
                // suspension, before launch returns.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ProductOwner.ProductOwnerCoroutine(setTracker, null),
                )
                // A new handle is returned on each call, even though the coroutine was already
                // started.
                return ProductOwner.ProductOwnerHandle()
            }
            else -> {
                val outline = target as ShapeOutline.Generic
                val brush = arg as PaintBrush
                val scope = p1 as ContentDrawer
                // Content is drawn first, so the path is painted on top of it with the brush.
                scope.drawContent()
                scope.drawPath(outline.path, brush)
            }
        }
        return Unit
    }
}
