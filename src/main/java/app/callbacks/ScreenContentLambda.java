package app.callbacks;

import androidx.compose.runtime.Composer;

import app.review2.ReviewListScreenContentKt;
import app.reviewlist.ReviewListState;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the missing top-bar lambda of the lowered ReviewListScreen (only its kind 1 is
 * called): the product top bar titled with the review count, collapsing with scrollBehavior, whose
 * back icon runs onBack.
 */
public final class ScreenContentLambda implements Function2 {
    public final CollapsingToolbarScrollBehavior scrollBehavior;
    public final Function0 onBack;
    public final ReviewListState state;
    public final int kind;

    public ScreenContentLambda(CollapsingToolbarScrollBehavior scrollBehavior, Function0 onBack, ReviewListState state, int kind) {
        this.scrollBehavior = scrollBehavior;
        this.onBack = onBack;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            ReviewListScreenContentKt.ReviewListTopBar(this.scrollBehavior, this.onBack, this.state, composer, ComposeUtils.updateChangedFlags(0));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
