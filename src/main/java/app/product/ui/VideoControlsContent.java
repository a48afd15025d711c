/*
 * Deferred composable call that renders RatingSectionKt.RatingSummary with the captured rating
 * state, visibility flag and toggle callback each time it is invoked.
 */
package app.product.ui;

import catalog.Rating;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoControlsContent implements Function2 {
    public final Rating $state;
    public final boolean $visible;
    public final Function0 $onToggle;
    public final int $changed;
    public final int $changed1;

    public VideoControlsContent(Rating rating, boolean visible, Function0 function0, int changed, int changed1) {
        this.$state = rating;
        this.$visible = visible;
        this.$onToggle = function0;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $changed is ORed with 1 before updateChangedFlags, while $changed1 is passed unchanged
        // as the last argument.
        RatingSectionKt.RatingSummary(this.$state, this.$visible, this.$onToggle, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
