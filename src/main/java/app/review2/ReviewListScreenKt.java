/*
 * Composes the review list screen inside a Card as a restartable group that can skip itself when
 * none of its ten parameters changed. ReviewListScreen first builds a change mask from the
 * Composer. It then either skips, or remembers a scroll behavior, attaches its nested-scroll
 * connection to the Card's modifier and fills the Card with two remembered composable lambdas.
 * After the group ends, it registers a ContentRenderer holding the same arguments so the runtime
 * can run it again.
 */
package app.review2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;

import app.theme.colors.CardComposable;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.layout.LayoutUtils;
import app.callbacks.ScreenContentLambda;
import app.reviewlist.ReviewListState;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import androidx.compose.runtime.internal.ComposableLambda;
import compose.internal.ComposableLambdas;
import paging2.PagingState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReviewListScreenKt {
    
    public static final void ReviewListScreen(final ReviewListState state,
                                              final Function0 onDismiss,
                                              final Function0 onRetry,
                                              final Function0 onLoadMore,
                                              final Function1 onItemClick,
                                              final Function1 onFilterChange,
                                              final Function0 onOpenReview,
                                              final Function0 onSortChange,
                                              final Function0 onWriteReview,
                                              final Function2 content,
                                              Composer composer,
                                              final int n) {
        boolean b = true;
        // The group key is fixed so the runtime can match this group across recompositions.
        // startRestartGroup is paired with the endRestartGroup call at the end, which runs on both
        // the skip path and the compose path.
        final Composer h = composer.startRestartGroup(-251818169);
        int n2;
        // Each parameter owns a three-bit slot starting at bit 1: state uses bits 1–2, onDismiss
        // bits 4–5, and so on up to content at bits 28–29. The upper bit means changedInstance saw
        // a new instance, the lower bit means the same one. If only onRetry changed, it adds 256
        // instead of 128, so the masked sum below is 306783250 rather than 306783378, and the body
        // runs.
        if (h.changedInstance(state)) {
            n2 = 4;
        } else {
            n2 = 2;
        }
        // Bits passed in by the caller are merged in, so a caller-set bit 0 also prevents
        // skipping.
        n2 |= n;
        int n3;
        if (h.changedInstance(onDismiss)) {
            n3 = 32;
        } else {
            n3 = 16;
        }
        n2 |= n3;
        int n4;
        if (h.changedInstance(onRetry)) {
            n4 = 256;
        } else {
            n4 = 128;
        }
        n2 |= n4;
        int n5;
        if (h.changedInstance(onLoadMore)) {
            n5 = 2048;
        } else {
            n5 = 1024;
        }
        n2 |= n5;
        int n6;
        if (h.changedInstance(onItemClick)) {
            n6 = 16384;
        } else {
            n6 = 8192;
        }
        n2 |= n6;
        int n7;
        if (h.changedInstance(onFilterChange)) {
            n7 = 131072;
        } else {
            n7 = 65536;
        }
        n2 |= n7;
        int n8;
        if (h.changedInstance(onOpenReview)) {
            n8 = 1048576;
        } else {
            n8 = 524288;
        }
        n2 |= n8;
        int n9;
        if (h.changedInstance(onSortChange)) {
            n9 = 8388608;
        } else {
            n9 = 4194304;
        }
        n2 |= n9;
        int n10;
        if (h.changedInstance(onWriteReview)) {
            n10 = 67108864;
        } else {
            n10 = 33554432;
        }
        n2 |= n10;
        int n11;
        if (h.changedInstance(content)) {
            n11 = 536870912;
        } else {
            n11 = 268435456;
        }
        n2 |= n11;
        // 306783379 keeps bit 0 plus the lower bit of every slot. The masked value equals
        // 306783378 only when all ten slots say unchanged and bit 0 is clear. When h.p returns
        // false the body is not run and h.skipToGroupEnd() is called instead.
        if (!((306783379 & n2) != 306783378 || !h.getSkipping())) {
            h.skipToGroupEnd();
        }
        else {
            final CollapsingToolbarScrollBehavior rememberPairState = LayoutUtils.rememberPairState(h);
            // b starts true and is cleared when getSelfReview is non-null or the reviews paging is
            // Idle; ReviewListContent receives it.
            if (state.getSelfReview() != null || state.getReviewsPaging() instanceof PagingState.Idle) {
                b = false;
            }
            // The remembered behavior's nested-scroll connection is attached to the Card's
            // modifier, so scroll events from the Card's content reach that behavior.
            final Modifier modifier = NestedScrollModifierKt.nestedScroll(Modifier.Companion, rememberPairState.getNestedScrollConnection(), null);
            final ComposableLambda composableLambdaImpl = ComposableLambdas.rememberComposableLambdaImpl(-940729589, new ScreenContentLambda(rememberPairState, onRetry, state, 1), h);
            // Colors are read from the DefaultCache.cache composition local; only the background
            // color is passed on to Card.
            final AppColors appColors = h.consume(DefaultCache.cache);
            CardComposable.Card(modifier, composableLambdaImpl, null, null, null, 0, appColors.getBackground(), 0L, null, ComposableLambdas.rememberComposableLambdaImpl(1677894934, new ReviewListContent(state, onSortChange, onWriteReview, b, onOpenReview, onDismiss, onLoadMore, onItemClick, onFilterChange, content), h), h, 805306416, 444);
        }
        // endRestartGroup returns null when nothing in the group can trigger a recomposition, and
        // in that case no restart lambda is registered.
        final ScopeUpdateScope y = h.endRestartGroup();
        if (y != null) {
            y.updateScope(new ContentRenderer(state, onDismiss, onRetry, onLoadMore, onItemClick, onFilterChange, onOpenReview, onSortChange, onWriteReview, content, n));
        }
    }
}
