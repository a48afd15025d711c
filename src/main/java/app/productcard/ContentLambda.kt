/*
 * Turns one of three screen states into composable UI, with the integer kind choosing which body
 * runs. Kind 0 draws a product's review list and can add a write-review prompt. Kind 1 fills a
 * padded Box with a certificate or order view chosen from the pending state and the order's status
 * category. Any other kind fills the same kind of Box with a paged list, or shows an error with
 * retry when the refresh load failed. Each branch opens and closes matching replace groups and
 * nodes, so the composer can swap subtrees on later recompositions.
 */
package app.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import app.applier.invalidApplier
import app.certificate.thanks.CertificateZenriMexState
import app.certificate.thanks.PendingOrderCallbacks
import app.certificate4.ShowCertificateAction
import app.certificate4.ShowCertificateDetails
import app.certificate4.ShowCertificateEmptyState
import app.certificate4.ShowEmptyCertificates
import app.certificate4.ShowOrderConfirmation
import app.composablelambda.composableLambda
import app.errors.GenericError
import app.errors.ParsedError
import app.graphics.RectangleShape
import app.lambdas.Arrangement
import app.lambdas.PaddingValues
import app.lambdas.boxMeasurePolicy
import app.listitems.RowContentLambda
import app.productcard.ComposableSingletons
import app.nodes.setCompositeKeyHash
import app.orders.Order
import app.otp.ListContent
import app.otp.ShowErrorWithRetry
import app.paging.LoadStatus
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.reviewlist.ui.ReviewListScreen
import app.reviewlist.ui.ReviewListState
import app.reviewlist.ui.WriteReviewContent
import app.sorting.Alignment
import app.sync.ScreenStateHolder
import app.ui.sizing.LocalAppColors
import kotlin.Function3 as ComposableFunction3
import app.uinode.UiNode

/**
 * The content and state fields are untyped and kind sets how they are cast: 0 needs
 * ProductCardState.ContentState with ProductPageActions, 1 needs CertificateZenriMexState with
 * PendingOrderCallbacks, and any other value needs ScreenStateHolder with a Function1; any other
 * pairing fails with a ClassCastException on the first cast.
 */
class ContentLambda(
    val content: Any?,
    val kind: Int,
    val state: Any?,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 ignores the first argument; the other kinds cast it to PaddingValues and apply it as
     * padding to their root Box.
     */
    override fun invoke(scopeOrPadding: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> {
                val contentState = content as ProductCardState.ContentState
                val extraState = (state as ProductPageActions).extraState
                val composer = composerArg as Composer
                val flags = changedFlags as Int
                // The body runs unless the caller's change bits report that nothing changed and
                // the composer allows skipping; in that case skipToGroupEnd keeps what the last
                // composition emitted.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The colour comes from the LocalAppColors composition local, so a change to
                    // that value recomposes this body.
                    val modifier: Modifier = Modifier
                        .background(composer.consume(LocalAppColors).backgroundColor, RectangleShape)
                        .padding(horizontal = 20.dp, vertical = 40.dp)
                    val reviewsState = contentState.reviewsState
                    ReviewListScreen(
                        modifier,
                        reviewsState,
                        extraState.onSeeAllReviewsClick,
                        extraState.onSeeFullReviewClick,
                        extraState.onLikeReviewClick,
                        extraState.onDislikeReviewClick,
                        extraState.onReviewVisible,
                        composer,
                        0,
                    )
                    // The write-review prompt is shown only for loaded reviews without the user's own one
                    if (reviewsState is ReviewListState.HasData) {
                        composer.startReplaceGroup(-1874424630)
                        if (!reviewsState.hasSelfReview) {
                            composer.startReplaceGroup(-1874358042)
                            WriteReviewContent(null, extraState.onWriteReviewClick, composer, 0)
                        } else {
                            // Opens an empty group so that every path opens and closes the same
                            // number of groups; without it the end call that follows would close
                            // the wrong group.
                            composer.startReplaceGroup(-1916149514)
                        }
                        composer.endReplaceGroup()
                    } else {
                        // Opens an empty group for loading or error review states so that the
                        // outer end call still has a matching start.
                        composer.startReplaceGroup(-1916149514)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val thanksState = content as CertificateZenriMexState
                val callbacks = state as PendingOrderCallbacks
                val paddingValues = scopeOrPadding as PaddingValues
                val composer = composerArg as Composer
                var flags = changedFlags as Int
                // When the caller sent no change information for the padding (both bits clear),
                // the padding is compared with its last value: 4 records a change and 2 records no
                // change, and the skip check just below reads these bits.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(paddingValues)) 4 else 2
                }
                // This mask also covers the padding bits, so the body is skipped only when the
                // padding is unchanged too.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier: Modifier = Modifier.fillMaxSize().padding(paddingValues)
                    val measurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val constructor = UiNode.Constructor
                    // Box layout node
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Inserting builds a new UiNode through its constructor; otherwise the node
                    // already at this position is reused and only its properties are updated
                    // below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<UiNode>(composer).set(measurePolicy, UiNode.SetMeasurePolicy)
                    Updater<UiNode>(composer).set(localMap, UiNode.SetLocalMap)
                    val setHash = UiNode.SetCompositeKeyHash
                    // The key hash is written only on a new node or when it differs from the
                    // remembered one, so an unchanged node is not rewritten.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater<UiNode>(composer).set(materializedModifier, UiNode.SetModifier)
                    // Not pending shows the order confirmation; pending and loading shows the
                    // empty state; pending and loaded picks a view by the order's status category.
                    val isPending = thanksState.isPending
                    val pendingState = thanksState.pendingState
                    if (isPending) {
                        composer.startReplaceGroup(-354223485)
                        if (pendingState.isLoading) {
                            composer.startReplaceGroup(-981256310)
                            ShowCertificateEmptyState(composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-353882361)
                            // A null order, or any category other than the three listed, falls to
                            // the generic error view, whose retry calls callbacks.onRetryClick.
                            when (pendingState.orderDetails.order?.statusCategory) {
                                Order.StatusCategory.WITH_DETAILS -> {
                                    composer.startReplaceGroup(-981243086)
                                    ShowCertificateDetails(thanksState, callbacks, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                Order.StatusCategory.EMPTY -> {
                                    composer.startReplaceGroup(-981239666)
                                    ShowEmptyCertificates(composer, 0)
                                    composer.endReplaceGroup()
                                }
                                Order.StatusCategory.WITH_ACTION -> {
                                    composer.startReplaceGroup(-981236368)
                                    ShowCertificateAction(thanksState, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                else -> {
                                    composer.startReplaceGroup(-981234228)
                                    ShowErrorWithRetry(null, callbacks.onRetryClick, GenericError.UNKNOWN, null, null, composer, 0, 57)
                                    composer.endReplaceGroup()
                                }
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-353340047)
                        ShowOrderConfirmation(thanksState, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // Closes the node opened by startReusableNode; every path inside must leave
                    // its groups balanced before this call.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val screenState = content as ScreenStateHolder
                val callback = state as Function1<*, *>
                val paddingValues = scopeOrPadding as PaddingValues
                val composer = composerArg as Composer
                var flags = changedFlags as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier: Modifier = Modifier.fillMaxSize().padding(paddingValues)
                    val measurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val constructor = UiNode.Constructor
                    // Box layout node
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<UiNode>(composer).set(measurePolicy, UiNode.SetMeasurePolicy)
                    Updater<UiNode>(composer).set(localMap, UiNode.SetLocalMap)
                    val setHash = UiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater<UiNode>(composer).set(materializedModifier, UiNode.SetModifier)
                    // Only the refresh load status is checked: a Failure with a non-null error
                    // shows the error view, and any other status, loading included, shows the
                    // list.
                    val refreshState = screenState.loadState.refresh
                    val errorState = (refreshState as? LoadStatus.Failure)?.error
                    if (errorState != null) {
                        composer.startReplaceGroup(2141909581)
                        val center = Alignment.Center
                        val errorModifier = with(BoxScopeInstance) { Modifier.align(center) }
                        // The retry function is remembered in the slot table and rebuilt only when
                        // the screenState instance changes or nothing is stored yet
                        // (Composer.Empty). A new holder therefore gets a reference to its own
                        // refresh, and an unchanged holder reuses the same function object.
                        val changed = composer.changedInstance(screenState)
                        var onRetry = composer.rememberedValue()
                        if (changed || onRetry === Composer.Empty) {
                            val refresh = screenState::refresh
                            composer.updateRememberedValue(refresh)
                            onRetry = refresh
                        }
                        @Suppress("UNCHECKED_CAST")
                        ShowErrorWithRetry(errorModifier, onRetry as () -> Unit, errorState as ParsedError, null, null, composer, 0, 56)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2142174383)
                        // 16 dp is used both as the gap between items and as the bottom padding;
                        // the list gets 20 dp on each side and no top padding.
                        val spacing = 16.dp
                        val arrangement = Arrangement.spacedBy(spacing)
                        val horizontal = 20.dp
                        val contentPadding = androidx.compose.foundation.layout.PaddingValues(
                            start = horizontal,
                            end = horizontal,
                            bottom = spacing,
                        )
                        // Wraps the callback in a RowContentLambda with kind 1 and keys it, so the
                        // composer can keep the same item content across recompositions.
                        val itemContent = composableLambda(-87613356, RowContentLambda(callback, 1), composer)
                        ListContent(
                            null,
                            screenState,
                            contentPadding,
                            arrangement,
                            null,
                            itemContent,
                            null,
                            ComposableSingletons.defaultContent,
                            composer,
                            113446336,
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind ends here with Unit, because the composable contract uses no value other than
        // the emitted UI.
        return Unit
    }
}
