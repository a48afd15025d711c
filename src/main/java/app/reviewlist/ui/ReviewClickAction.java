/*
 * Zero-argument click action that passes its captured ReviewUiModel to the captured callback and
 * returns Unit. Both branches of the kind switch do the same thing, so every int kind behaves
 * identically.
 */
package app.reviewlist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

public final class ReviewClickAction implements Function0 {
    public final int kind;
    public final ReviewUiModel $review;
    public final Function1 $onReviewClick;

    /**
     * Parameter order is callback, review, kind.
     */
    public ReviewClickAction(Function1 function1, ReviewUiModel reviewUiModel, int i) {
        this.kind = i;
        this.$onReviewClick = function1;
        this.$review = reviewUiModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$onReviewClick.invoke(this.$review);
                return Unit.INSTANCE;
            default:
                this.$onReviewClick.invoke(this.$review);
                return Unit.INSTANCE;
        }
    }
}
