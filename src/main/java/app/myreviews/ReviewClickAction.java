/*
 * Binds a position and a review to a two-argument handler. Calling invoke with no arguments
 * forwards the boxed index and the review to it and returns Unit.INSTANCE.
 */
package app.myreviews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

import kotlin.jvm.functions.Function2;

public final class ReviewClickAction implements Function0 {
    public final Function2<Integer, ReviewUiModel, Unit> onClick;
    public final int index;
    public final ReviewUiModel review;

    public ReviewClickAction(Function2<? super Integer, ? super ReviewUiModel, Unit> onClick, int i, ReviewUiModel review) {
        this.onClick = (Function2<Integer, ReviewUiModel, Unit>) onClick;
        this.index = i;
        this.review = review;
    }

    @Override
    public final Object invoke() {
        // Autoboxing turns the int into an Integer, matching the handler's first type argument.
        Integer num = this.index;
        ReviewUiModel reviewUiModel = this.review;
        this.onClick.invoke(num, reviewUiModel);
        return Unit.INSTANCE;
    }
}
