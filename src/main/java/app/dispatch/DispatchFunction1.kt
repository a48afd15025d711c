/*
 * Turns one Function1 object into one of several unrelated callbacks, chosen by the integer kind
 * given at construction: a checkout order fetch, a payment WebView factory, like and dislike vote
 * handlers for review cards, an address-search list builder, a font resolver, a product attraction
 * merge, and a promo-code removal. The constructor captures two values, receiver and argument, and
 * invoke supplies the third, p1. Each branch casts these three values to the types it needs and
 * returns its own result. Nothing is shared between branches and no call order is required beyond
 * building the object before invoking it.
 */
package app.dispatch

import address.search.ui.AddressListItem
import address.search.ui.AddressSearchField
import address.search.ui.BlurBox
import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.addresssearch.SelectAddressState2
import app.checkout2.CheckoutInput
import app.core2.ResultState
import app.extensions.orZero
import app.productscreen.state.ProductViewEvent
import app.range.Bounds
import app.review2.ReviewListViewModel
import app.reviewlist.ReviewListEvent
import app.reviewlist.ui2.ReviewListViewModel as UiReviewListViewModel
import app.ui.lambdas2.PaymentWebViewClient
import basket.interactor.BasketInteractor
import constructor.ProductCatalogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import logging.Logger2
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import app.errors.ParsedError

/**
 * receiver and argument are untyped on purpose of storage only; their real types depend on kind,
 * so an object built with a kind whose expected types do not match the stored values fails with a
 * ClassCastException on the first invoke, not at construction.
 */
class DispatchFunction1(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 through 6 each have their own branch, and every other value of kind, including
     * negative ones, falls to the promo-code removal at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (receiver as CheckoutPresenter).let { value ->
                val input = argument as CheckoutInput
                val basketId = p1 as String
                // The second argument is passed as null and the location is read at call time
                // through current(), so each invoke uses the location stored at that moment rather
                // than one captured at construction.
                value.pickupRepository.fetchOrder(basketId, null, input, value.locationStorage.current())
            }


            1 -> onSuccess@ run {
                val onSuccess = receiver as Function0<Unit>
                val onFailure = argument as Function1<String?, Unit>
                val context = p1 as Context
                // Each invoke builds a new WebView for the given Context, with the success and
                // failure callbacks wired into PaymentWebViewClient; the view is returned to the
                // caller and not kept here.
                WebView(context).apply {
                    webViewClient = PaymentWebViewClient(onSuccess, onFailure)
                    // Zoom controls are hidden while zoom support stays on, and wide viewport is
                    // off while overview mode is on, so the page is laid out to the view width.
                    settings.apply {
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = false
                        builtInZoomControls = false
                        setSupportZoom(true)
                    }
                    // The view fills its parent in both directions, which assumes the parent is a
                    // FrameLayout or accepts FrameLayout.LayoutParams.
                    layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                }
            }


            // Handles the states of a like toggle for one review; uiModel is the card as it was
            // before the tap, and each state rebuilds the card from that snapshot.
            2 -> onSuccess@ run {
                val uiModel = receiver as ReviewUiModel
                val reviewListVM = argument as ReviewListViewModel
                val result = p1 as ResultState<Any>

                when (result) {
                    is ResultState.Loading -> {
                        val isLike = uiModel.isLiked
                        val likes = uiModel.likesCount
                        val dislikes = uiModel.dislikesCount
                        // Loading applies the vote optimistically and disables voting until a
                        // result arrives. Example: likes 5, dislikes 3, liked false, disliked true
                        // gives likes 6, dislikes 2, liked true, disliked false.
                        reviewListVM.updateReview(
                            uiModel.copy(
                                likesCount = if (isLike) likes -1 else likes+1,
                                dislikesCount = if (uiModel.isDisliked) dislikes -1 else dislikes,
                                isLiked = !isLike,
                                isDisliked = false,
                                isVoteEnabled = false,
                            )
                        )
                    }

                    is ResultState.Success -> {
                        // On success the counts come from the server, with Bounds.max used as
                        // likes and Bounds.min as dislikes, while the liked flag is again the
                        // inverse of the original snapshot.
                        val bounds = result.value as Bounds
                        reviewListVM.updateReview(
                            uiModel.copy(
                                likesCount = bounds.max,
                                dislikesCount = bounds.min,
                                isLiked = !uiModel.isLiked,
                                isDisliked = false,
                                isVoteEnabled = true
                            )
                        )
                        // Analytics fire only after a successful vote, using the product id from
                        // the view model's current state rather than the review's own product.
                        reviewListVM.analytics.trackVote(reviewListVM.currentState().args.product.id, "product")
                    }

                    is ResultState.Failure -> {
                        // The cast assumes every failure carries a ParsedError; any other
                        // throwable raises a ClassCastException before the card is restored.
                        val error = result.throwable as ParsedError
                        Logger2.broadcaster.e(error)
                        // Only this one error code also sends a LoadingState(true) event to the
                        // store; all other errors just log and restore.
                        if (error.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                            reviewListVM.store.handle(ReviewListEvent.LoadingState(true))
                        }
                        // Putting back the untouched snapshot undoes the optimistic change made
                        // during Loading and re-enables voting, if the snapshot had it enabled.
                        reviewListVM.updateReview(uiModel)
                    }
                }
                Unit
            }


            // Fills a lazy list: the search field is always the first item, and the blur box plus
            // one row per suggestion follow only when there is both typed text and at least one
            // suggestion.
            3 -> run {
                val state = receiver as SelectAddressState2
                val onAddressSelected = argument as Function1<AddressDomain, Unit>
                val result = p1 as LazyListScope
                result.item { AddressSearchField(state) }
                // An empty query hides stale suggestions, and an empty suggestion list also hides
                // the blur box, so the list then holds just the field.
                if (state.query.text.isNotEmpty() && state.suggestions.isNotEmpty()) {
                    result.item { BlurBox() }
                    result.items(state.suggestions) { address ->
                        AddressListItem(address, onAddressSelected)
                    }
                }
                Unit
            }


            // Resolves a typeface for request. When request.a is a Z0.t_2, it picks matching
            // fonts, tries caches and loads, and may start asynchronous loading; any other family
            // goes to the platform lookup at the end.
            4 -> run {
                val resolver = receiver as Z0.p_2
                val request = argument as Z0.P_2
                val onAsyncCompletion = p1 as Function1<Any?, Unit>
                val fontListAdapter = resolver.d
                val loader = resolver.a
                val createDefaultTypeface = resolver.f
                val family = request.a
                var typefaceResult: Any? = null
                if (family is Z0.t_2) {
                    val fonts: List<Z0.n_2> = family.c
                    val weight = request.b
                    val style = request.c
                    // The first pass keeps only fonts whose weight and style both equal the
                    // request; fuzzy matching runs only when this pass finds nothing.
                    var matching: List<Z0.n_2> = fonts.filter { it.weight == weight && it.b() == style }
                    if (matching.isEmpty()) {
                        val sameStyle = fonts.filter { it.b() == style }
                        // Fonts of the requested style are preferred; if none has that style,
                        // every font of the family is considered.
                        val candidates = if (sameStyle.isNotEmpty()) sameStyle else fonts
                        val requested = weight.a
                        // No exact match: fall back to the closest weight available among the candidates
                        if (weight.compareTo(Z0.B_2.b) < 0) {
                            var lighter: Z0.B_2? = null
                            var heavier: Z0.B_2? = null
                            for (font in candidates) {
                                val fontWeight = font.weight
                                val value = fontWeight.a
                                if (value < requested) {
                                    if (lighter == null || value > lighter.a) lighter = fontWeight
                                } else if (value > requested) {
                                    if (heavier == null || value < heavier.a) heavier = fontWeight
                                } else {
                                    // An exact weight match ends the scan at once, and both sides
                                    // point to it, so whichever side is preferred returns that
                                    // weight.
                                    lighter = fontWeight
                                    heavier = fontWeight
                                    break
                                }
                            }
                            val chosen = lighter ?: heavier
                            // If candidates is empty, chosen is null and the filter keeps no
                            // fonts, which later leads to the default typeface.
                            matching = candidates.filter { it.weight == chosen }
                        } else {
                            val normal = Z0.B_2.c
                            // Above normal the preference flips: the nearest heavier weight wins.
                            // Example: requested 6 with candidate values 4, 8 and 9 ends with
                            // lighter 4 and heavier 8, so the fonts of weight 8 are kept.
                            if (weight.compareTo(normal) > 0) {
                                var lighter: Z0.B_2? = null
                                var heavier: Z0.B_2? = null
                                for (font in candidates) {
                                    val fontWeight = font.weight
                                    val value = fontWeight.a
                                    if (value < requested) {
                                        if (lighter == null || value > lighter.a) lighter = fontWeight
                                    } else if (value > requested) {
                                        if (heavier == null || value < heavier.a) heavier = fontWeight
                                    } else {
                                        lighter = fontWeight
                                        heavier = fontWeight
                                        break
                                    }
                                }
                                val chosen = heavier ?: lighter
                                matching = candidates.filter { it.weight == chosen }
                            } else {
                                // Between the two thresholds the first search looks only at
                                // weights at or below normal, preferring the nearest heavier one,
                                // so a weight above the request can still be chosen if it does not
                                // exceed normal.
                                var lighter: Z0.B_2? = null
                                var heavier: Z0.B_2? = null
                                for (font in candidates) {
                                    val fontWeight = font.weight
                                    if (fontWeight.a <= normal.a) {
                                        val value = fontWeight.a
                                        if (value < requested) {
                                            if (lighter == null || value > lighter.a) lighter = fontWeight
                                        } else if (value > requested) {
                                            if (heavier == null || value < heavier.a) heavier = fontWeight
                                        } else {
                                            lighter = fontWeight
                                            heavier = fontWeight
                                            break
                                        }
                                    }
                                }
                                val chosen = heavier ?: lighter
                                matching = candidates.filter { it.weight == chosen }
                                // When no candidate is at or below normal, a second search runs
                                // over weights at or above normal, again preferring the nearest
                                // heavier weight.
                                if (matching.isEmpty()) {
                                    var lighterFallback: Z0.B_2? = null
                                    var heavierFallback: Z0.B_2? = null
                                    for (font in candidates) {
                                        val fontWeight = font.weight
                                        if (fontWeight.a >= normal.a) {
                                            val value = fontWeight.a
                                            if (value < requested) {
                                                if (lighterFallback == null || value > lighterFallback.a) {
                                                    lighterFallback = fontWeight
                                                }
                                            } else if (value > requested) {
                                                if (heavierFallback == null || value < heavierFallback.a) {
                                                    heavierFallback = fontWeight
                                                }
                                            } else {
                                                lighterFallback = fontWeight
                                                heavierFallback = fontWeight
                                                break
                                            }
                                        }
                                    }
                                    val fallback = heavierFallback ?: lighterFallback
                                    matching = candidates.filter { it.weight == fallback }
                                }
                            }
                        }
                    }

                    // The loop tries matching fonts in order and stops at the first one that
                    // yields a typeface; fonts of type 2 that are not cached yet are collected in
                    // pending instead.
                    val cache = fontListAdapter.a
                    var pending: MutableList<Z0.n_2>? = null
                    var loaded: Pair<MutableList<Z0.n_2>?, Any?>? = null
                    for (font in matching) {
                        when (font.a()) {
                            0 -> {
                                // Both cache tiers are checked under the lock on cache.c, first
                                // cache.a and then cache.b, with the key built from the font
                                // alone.
                                val cached = synchronized(cache.c) {
                                    val key = Z0.k_2.b(font, null)
                                    cache.a.c(key) ?: cache.b.d(key)
                                }
                                val typeface = if (cached != null) {
                                    cached.a
                                } else {
                                    // Type 0 fonts never leave the loop empty-handed: a failed
                                    // load is replaced by the default typeface, which is then
                                    // stored in the cache like a real result.
                                    val created = try {
                                        loader.i(font)
                                    } catch (e: Exception) {
                                        createDefaultTypeface.invoke(request)
                                    }
                                    Z0.k_2.a(cache, font, loader, created)
                                    created
                                }
                                loaded = Pair(
                                    pending,
                                    Z0.y_2.a(
                                        request.d,
                                        typeface ?: createDefaultTypeface.invoke(request),
                                        font,
                                        request.b,
                                        request.c
                                    )
                                )
                                // This break runs for every type 0 font, so fonts after it in
                                // matching are never tried.
                                break
                            }

                            1 -> {
                                val cached = synchronized(cache.c) {
                                    val key = Z0.k_2.b(font, null)
                                    cache.a.c(key) ?: cache.b.d(key)
                                }
                                val typeface = if (cached != null) {
                                    cached.a
                                } else {
                                    // Type 1 failures turn into null, and that null is stored too,
                                    // so a later lookup can find a cached entry whose typeface is
                                    // null.
                                    val created = runCatching { loader.i(font) }.getOrNull()
                                    Z0.k_2.a(cache, font, loader, created)
                                    created
                                }
                                // Without a typeface the loop moves on to the next matching font
                                // instead of stopping.
                                if (typeface != null) {
                                    loaded = Pair(pending, Z0.y_2.a(request.d, typeface, font, request.b, request.c))
                                    break
                                }
                            }

                            // Type 2 fonts are never loaded synchronously here; an uncached one
                            // joins pending, and a cached one with a typeface ends the loop.
                            2 -> {
                                val key = Z0.k_2.b(font, null)
                                val cached = synchronized(cache.c) {
                                    cache.a.c(key) ?: cache.b.d(key)
                                }
                                if (cached == null) {
                                    val pendingFonts = pending
                                    if (pendingFonts == null) {
                                        pending = mutableListOf(font)
                                    } else {
                                        pendingFonts.add(font)
                                    }
                                } else {
                                    val typeface = cached.a
                                    // A cached entry with a null typeface neither stops the loop
                                    // nor joins pending, so that font is simply skipped.
                                    if (typeface != null) {
                                        loaded = Pair(pending, Z0.y_2.a(request.d, typeface, font, request.b, request.c))
                                        break
                                    }
                                }
                            }

                            else -> throw IllegalStateException("Unknown font type $font")
                        }
                    }

                    // When no font produced a typeface, the default typeface stands in while the
                    // pending list is kept, so asynchronous loading can still run.
                    val (pendingFonts, typeface) = loaded ?: Pair(pending, createDefaultTypeface.invoke(request))
                    // pending holds only the type 2 fonts met before the loop stopped; if there
                    // are none, the result is returned as final at once.
                    typefaceResult = if (pendingFonts == null) {
                        Z0.Q_2.b(typeface, true)
                    } else {
                        // The asynchronous loader gets the pending fonts, the typeface found so
                        // far, the shared cache and onAsyncCompletion, which is how the caller
                        // learns of a later result.
                        val asyncLoader = Z0.j_2(pendingFonts, typeface, request, fontListAdapter.a, onAsyncCompletion, loader)
                        // UNDISPATCHED starts the block on the current thread and runs it until
                        // its first suspension, before this branch returns.
                        fontListAdapter.b.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = Z0.u_2(asyncLoader, null) as suspend CoroutineScope.() -> Unit
                        )
                        Z0.Q_2.a_2(asyncLoader)
                    }
                }

                // Reached when request.a is not a Z0.t_2; each known family type maps to a
                // platform lookup and is wrapped with the same true flag as the immediate result
                // above.
                typefaceResult ?: run {
                    val platformTypefaces = resolver.e.a
                    val fontFamily = request.a
                    val style = request.c
                    val weight = request.b
                    val immutable = when {
                        // A null family is treated the same as a Z0.m_2, so it gets the platform
                        // typeface for the requested weight and style.
                        fontFamily == null || fontFamily is Z0.m_2 ->
                            Z0.Q_2.b(platformTypefaces.a(weight, style), true)

                        fontFamily is Z0.D_2 ->
                            Z0.Q_2.b(platformTypefaces.b(fontFamily, weight, style), true)

                        fontFamily is Z0.E_2 ->
                            Z0.Q_2.b(fontFamily.c.a as Typeface?, true)

                        else -> null
                    }
                    // Family types not listed above end in an exception rather than a default
                    // typeface.
                    immutable ?: throw IllegalStateException("Could not load font")
                }
            }


            5 -> run {
                val viewModel = receiver as ProductCatalogViewModel
                val event = (argument as ProductViewEvent.ProductCatalogUpdate.ProductAttractionsLoaded)
                val products = p1 as List<ProductCatalogStateful>
                // Each product takes the first attraction whose string id, parsed with toIntOrNull
                // and passed through orZero, equals the product's numeric id; products without a
                // match are returned unchanged, and the list order is kept.
                products.map { product ->
                    event.productsAttraction.firstOrNull { it.first.toIntOrNull().orZero() == product.getBkIdIntOrZero() }?.let {
                        product.updateCustomerAttraction(it.second)
                    } ?: product
                }
            }

            // Mirrors the like handler for a dislike toggle, using the review list view model from
            // the ui2 package; the like is always cleared and the dislike flag flips.
            6 -> onSuccess@ run {
                val uiModel = receiver as ReviewUiModel
                val reviewListVM = argument as UiReviewListViewModel
                val result = p1 as ResultState<Any>

                when (result) {
                    is ResultState.Loading -> {
                        val isLike = uiModel.isLiked
                        val likes = uiModel.likesCount
                        val dislikes = uiModel.dislikesCount
                        // Example: likes 5 with liked true and dislikes 3 with disliked false
                        // gives likes 4, dislikes 4, liked false, disliked true, with voting
                        // disabled until a result arrives.
                        reviewListVM.updateReview(
                            uiModel.copy(
                                likesCount = if (isLike) likes -1 else likes,
                                dislikesCount = if (uiModel.isDisliked) dislikes -1 else dislikes+1,
                                isLiked = false,
                                isDisliked = !uiModel.isDisliked,
                                isVoteEnabled = false,
                            )
                        )
                        // Unlike the like handler, analytics fire already in Loading, so they are
                        // sent even if the vote later fails; a review without a product sends an
                        // empty id.
                        val productId = uiModel.product?.bkId.orEmpty()
                        reviewListVM.analytics.track(productId, "profile")
                    }

                    is ResultState.Success -> {
                        // Server counts replace the optimistic ones, with Bounds.max as likes and
                        // Bounds.min as dislikes, and voting is enabled again.
                        val bounds = result.value as Bounds
                        reviewListVM.updateReview(
                            uiModel.copy(
                                likesCount = bounds.max,
                                dislikesCount = bounds.min,
                                isLiked = false,
                                isDisliked = !uiModel.isDisliked,
                                isVoteEnabled = true
                            )
                        )
                    }

                    is ResultState.Failure -> {
                        val error = result.throwable as ParsedError
                        Logger2.broadcaster.e(error)
                        // Failure logs the error and restores the snapshot with no error-code
                        // check, unlike the like handler.
                        reviewListVM.updateReview(uiModel)
                    }
                }
                Unit
            }

            else -> run {
                val interactor = receiver as BasketInteractor
                val promoCode = argument as String
                val basketId = p1 as String
                interactor.basketRepository.removePromoCode(basketId, promoCode)
                    .map { response -> response.toDomain() }
            }
        }
    }
}
