/*
 * Forwards its stored objects to a composable when Compose calls it with a composer and an
 * Integer. The Integer is unboxed and dropped, and ComposeUtils.flags(1) supplies the flags for
 * the target call.
 */
package app.reviewlist.ui;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

/**
 * Kind 0 renders a review section. Any other kind calls LazyLayout with the same fields cast to
 * other types, so the field names only fit kind 0.
 */
public final class ReviewComposeLambda implements Function2 {
    public final int kind;
    public final Object model;
    public final Object onClick;
    public final Object onLongClick;
    public final Object onSwipe;

    /**
     * The fifth argument is ignored. Only the last one selects kind, and the four objects are
     * stored in the order given.
     */
    public ReviewComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.model = obj;
        this.onClick = obj2;
        this.onLongClick = obj3;
        this.onSwipe = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Each cast throws ClassCastException at call time if the constructor was given
                // objects of other types, since nothing checks them when they are stored.
                ReviewListComposablesKtKt.ReviewSection((ReviewUiModel) this.model, (Function1) this.onClick, (Function1) this.onLongClick, (Function1) this.onSwipe, (Composer) obj, ComposeUtils.flags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Here model, onClick, onLongClick and onSwipe are passed as LazyLayout's
                // Function0, Modifier, LazyLayoutPrefetchState and Function2 arguments, in that
                // order.
                LazyLayoutKt.LazyLayout((Function0) this.model, (Modifier) this.onClick, (LazyLayoutPrefetchState) this.onLongClick, (Function2) this.onSwipe, (Composer) obj, ComposeUtils.flags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
