/*
 * Holds every argument of a ReviewItem call. When called with a composer and an int, it calls
 * ReviewItem again with those same stored values, so the item can be drawn again from the captured
 * arguments alone.
 */
package reviews.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

public final class ReviewItemComposable implements Function2 {

    public final Modifier modifier;
    public final ReviewUiModel review;
    public final boolean enabled;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final Function2 content;
    public final int changedBits;
    public final int defaultBits;

    public ReviewItemComposable(Modifier modifier, ReviewUiModel review, boolean enabled, Function1 onFirstAction, Function1 onSecondAction, Function2 content, int changedBits, int defaultBits) {
        super();
        this.modifier = modifier;
        this.review = review;
        this.enabled = enabled;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object intArg) {
        // The second argument is unboxed but not used; the flags come from the stored changedBits
        // instead.
        Composer composer2 = (Composer) composer;
        ((Integer) intArg).intValue();
        // The lowest bit is set before updateChangedFlags runs, so stored bits of 4 go in as 5.
        // defaultBits pass through untouched.
        int changed = ComposeUtils.updateChangedFlags(changedBits | 1);
        ReviewItemKtKt.ReviewItem(modifier, review, enabled,
                onFirstAction, onSecondAction, content, composer2, changed, defaultBits);
        return Unit.INSTANCE;
    }

}
