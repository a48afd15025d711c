/*
 * Draws a review list inside a pull-to-refresh box as a Compose composable that takes a state,
 * eight optional function arguments, the composer and two bit masks. It first packs per-argument
 * flags into $dirty, then either draws or takes the skip branch. When drawing, omitted arguments
 * get default objects kept across passes, the refresh indicator follows the loading flag of a
 * loaded paging state, and the body is a ReviewListBody built from the resolved arguments. It then
 * registers a ReviewListRenderer holding the same arguments, so the call can be replayed.
 */
package app.reviewlist.ui2;

import app.callbacks.ResultMapper;

import insets.InsetContentHost;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import app.lambdas.LambdaAdapter;
import app.filters.DomainMapper;
import app.compose.MappingLambda;
import app.ui.compose2.DefaultValueProvider;
import app.ui.screens.DefaultFeedbackClick;
import app.ui.screens.DefaultReadBonusInfoClick;

import compose.internal.ComposableLambdas;

import app.refresh.PullToRefreshLayouts;

import functions.Lambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import paging2.PagingState;

import reviews.ReviewsFilter;
import reviews.ReviewsListState;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

public final class ReviewList {

    /**
     * state must not be null, because the drawing branch reads state.reviewsPaging and state has
     * no omission bit. In $default, 0x2 marks onLoadMore as omitted, and each later argument takes
     * the next bit in parameter order, up to 0x100 for content; $changed is merged into $dirty
     * first.
     */
    public static final void ReviewListContent(ReviewsListState state, Function0<Unit> onLoadMore,
            Function0<Unit> onRefresh, Function0<Unit> onRetry, Function1<? super ReviewUiModel, Unit> onReviewClick,
            Function1<? super ReviewUiModel, Unit> onLikeClick, Function1<? super ReviewUiModel, Unit> onReportClick,
            Function1<? super ReviewsFilter, Unit> onOpenProfile,
            Lambda2<? super Integer, ? super ReviewUiModel, Unit> content, androidx.compose.runtime.Composer $composer,
            int $changed, int $default) {
        androidx.compose.runtime.Composer restartComposer = $composer.h(1118799159);
        // $dirty collects which arguments changed; a set $default bit means the argument was omitted.
        int $dirty = $changed | (restartComposer.z(state) ? 4 : 2);
        // Each function argument owns a two-bit pair three bits above the previous one, starting
        // at bits 4 and 5 for onLoadMore, and an omitted argument sets both bits. For example, an
        // omitted onRefresh adds 0x180 (128 plus 256), while a passed one adds 256 or 128,
        // depending on z.
        int loadMoreDefault = $default & 2;
        if (loadMoreDefault != 0) {
            $dirty |= 0x30;
        } else {
            $dirty |= restartComposer.z(onLoadMore) ? 32 : 16;
        }
        int refreshDefault = $default & 4;
        // These copies start as the passed values, so the skip branch and the restart lambda see
        // them unchanged unless a default replaces them.
        Function0 onRefresh2 = onRefresh;
        if (refreshDefault != 0) {
            $dirty |= 0x180;
        } else {
            $dirty |= restartComposer.z(onRefresh) ? 256 : 128;
        }
        int retryDefault = $default & 8;
        Function0 onRetry2 = onRetry;
        if (retryDefault != 0) {
            $dirty |= 0xc00;
        } else {
            $dirty |= restartComposer.z(onRetry) ? 2048 : 1024;
        }
        int reviewClickDefault = $default & 0x10;
        Function1 onReviewClick2 = onReviewClick;
        if (reviewClickDefault != 0) {
            $dirty |= 0x6000;
        } else {
            $dirty |= restartComposer.z(onReviewClick) ? 16384 : 8192;
        }
        int likeClickDefault = $default & 0x20;
        Function1 onLikeClick2 = onLikeClick;
        if (likeClickDefault != 0) {
            $dirty |= 0x30000;
        } else {
            $dirty |= restartComposer.z(onLikeClick) ? 131072 : 65536;
        }
        int reportClickDefault = $default & 0x40;
        Function1 onReportClick2 = onReportClick;
        if (reportClickDefault != 0) {
            $dirty |= 0x180000;
        } else {
            $dirty |= restartComposer.z(onReportClick) ? 1048576 : 524288;
        }
        int openProfileDefault = $default & 0x80;
        if (openProfileDefault != 0) {
            $dirty |= 0xc00000;
        } else {
            $dirty |= restartComposer.z(onOpenProfile) ? 8388608 : 4194304;
        }
        int contentDefault = $default & 0x100;
        if (contentDefault != 0) {
            $dirty |= 0x6000000;
        } else {
            $dirty |= restartComposer.z(content) ? 67108864 : 33554432;
        }
        // This is the fallback for the refresh indicator when the paging state is not a loaded
        // Content.
        boolean refreshing = false;
        Lambda2 content2;
        Function1 onOpenProfile2;
        Function0 onLoadMore2;
        // 0x2492493 keeps bit 0 and the lower bit of every pair, and 38347922 equals 0x2492492. So
        // the second argument is false only when bit 0 is clear and every lower bit is set. An
        // upper bit alone, such as 32 for onLoadMore, makes it true.
        if (restartComposer.p($dirty & 1, ($dirty & 0x2492493) != 38347922)) {
            // Each default below is built only when the value obtained equals this empty marker.
            // The blocks run in fixed parameter order, one for each omitted argument.
            Object empty = Composer.Companion.getEmpty();
            // Omitted callbacks are remembered once so recomposition reuses the same instances.
            if (loadMoreDefault != 0) {
                Object value = restartComposer.x();
                if (value == empty) {
                    value = new DefaultFeedbackClick(4);
                    restartComposer.q(value);
                }
                onLoadMore2 = (Function0) value;
            } else {
                onLoadMore2 = onLoadMore;
            }
            if (refreshDefault != 0) {
                Object value = restartComposer.x();
                if (value == empty) {
                    value = new DefaultReadBonusInfoClick(5);
                    restartComposer.q(value);
                }
                onRefresh2 = (Function0) value;
            }
            if (retryDefault != 0) {
                Object value = restartComposer.x();
                if (value == empty) {
                    value = new LambdaAdapter(4);
                    restartComposer.q(value);
                }
                onRetry2 = (Function0) value;
            }
            if (reviewClickDefault != 0) {
                Object value = restartComposer.x();
                if (value == empty) {
                    value = new MappingLambda(10);
                    restartComposer.q(value);
                }
                onReviewClick2 = (Function1) value;
            }
            if (likeClickDefault != 0) {
                Object value = restartComposer.x();
                if (value == empty) {
                    value = new ResultMapper(9);
                    restartComposer.q(value);
                }
                onLikeClick2 = (Function1) value;
            }
            if (reportClickDefault != 0) {
                Object value = restartComposer.x();
                if (value == empty) {
                    value = new DefaultValueProvider(7);
                    restartComposer.q(value);
                }
                onReportClick2 = (Function1) value;
            }
            if (openProfileDefault != 0) {
                Object value = restartComposer.x();
                if (value == empty) {
                    value = new DomainMapper(7);
                    restartComposer.q(value);
                }
                onOpenProfile2 = (Function1) value;
            } else {
                onOpenProfile2 = onOpenProfile;
            }
            if (contentDefault != 0) {
                Object value = restartComposer.x();
                if (value == empty) {
                    value = new InsetContentHost(1);
                    restartComposer.q(value);
                }
                content2 = (Lambda2) value;
            } else {
                content2 = content;
            }
            // Only a PagingState.Content supplies isLoading here. Any other paging state leaves
            // loadedPaging null, so the box gets the false fallback.
            PagingState<ReviewUiModel> reviewsPaging = state.reviewsPaging;
            PagingState.Content loadedPaging;
            if (reviewsPaging instanceof PagingState.Content) {
                loadedPaging = (PagingState.Content) reviewsPaging;
            } else {
                loadedPaging = null;
            }
            // Shifting $dirty right by 6 and masking with 0x70 moves onRetry's pair from 0xc00
            // down to 0x30, which is the slot of the box's second argument. The added 0xc00 covers
            // the fourth argument, the body lambda, and the final 4 sets bit 2 for the third
            // argument, which is passed as null.
            PullToRefreshLayouts.PullToRefreshBox(loadedPaging != null && loadedPaging.isLoading ? true : refreshing,
                    onRetry2, null,
                    ComposableLambdas.composableLambda(1636254221,
                    new ReviewListBody(onLoadMore2, state, onRetry2, onOpenProfile2, onRefresh2, onReportClick2,
                    onReviewClick2, onLikeClick2, content2), restartComposer),
                    restartComposer, $dirty >> 6 & 0x70 | 0xc00, 4);
        } else {
            // Nothing is drawn and no defaults are resolved, so the restart lambda receives the
            // arguments exactly as passed.
            restartComposer.E();
            onLoadMore2 = onLoadMore;
            onOpenProfile2 = onOpenProfile;
            content2 = content;
        }
        // Because the original $default bits travel along, a replay resolves the omitted arguments
        // again instead of using the values captured here.
        ScopeUpdateScope scopeUpdateScope = restartComposer.Y();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ReviewListRenderer(state, onLoadMore2, onRefresh2, onRetry2, onReviewClick2,
                    onLikeClick2, onReportClick2, onOpenProfile2, content2, $changed, $default));
        }
    }
}
