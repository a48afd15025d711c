/*
 * Holds the arguments of one ReviewListContent call and replays that call when invoked with a
 * Composer, returning Unit. ReviewList creates an instance and hands it to
 * ScopeUpdateScope.updateScope. Each later invocation therefore calls ReviewListContent with the
 * stored state, callbacks and content, new changed flags and the stored omission mask.
 */
package app.reviewlist.ui2;

import functions.Lambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import recompose.RecomposeFlags;

import reviews.ReviewsListState;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

public final class ReviewListRenderer implements Lambda2 {

    public final ReviewsListState state;

    public final Function0<Unit> onLoadMore;

    public final Function0<Unit> onRefresh;

    public final Function0<Unit> onRetry;

    public final Function1<? super ReviewUiModel, Unit> onReviewClick;

    public final Function1<? super ReviewUiModel, Unit> onLikeClick;

    public final Function1<? super ReviewUiModel, Unit> onReportClick;

    public final Function1<? super reviews.ReviewsFilter, Unit> onOpenProfile;

    public final Lambda2<? super Integer, ? super ReviewUiModel, Unit> content;

    /**
     * ReviewList fills this from its $default, and invoke forwards it as $default. Any omitted
     * argument is therefore resolved to its default again on every replay.
     */
    public final int $$changed;

    public ReviewListRenderer(ReviewsListState state, Function0<Unit> onLoadMore, Function0<Unit> onRefresh,
            Function0<Unit> onRetry, Function1<? super ReviewUiModel, Unit> onReviewClick,
            Function1<? super ReviewUiModel, Unit> onLikeClick, Function1<? super ReviewUiModel, Unit> onReportClick,
            Function1<? super reviews.ReviewsFilter, Unit> onOpenProfile,
            Lambda2<? super Integer, ? super ReviewUiModel, Unit> content, int changed, int $$changed) {
        this.state = state;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onReviewClick = onReviewClick;
        this.onLikeClick = onLikeClick;
        this.onReportClick = onReportClick;
        this.onOpenProfile = onOpenProfile;
        this.content = content;
        this.$$changed = $$changed;
    }

    // Re-runs the composable when its recompose scope is invalidated.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        // The changed flags are derived from the constant 1 through updateChangedFlags rather than
        // from obj2, so every replay starts from the same flag input.
        int changed = RecomposeFlags.updateChangedFlags(1);
        ReviewList.ReviewListContent(state, onLoadMore, onRefresh, onRetry, onReviewClick, onLikeClick, onReportClick,
                onOpenProfile, content, $composer, changed, $$changed);
        return Unit.INSTANCE;
    }
}
