/*
 * Replays RatingComponentsKt.ratingStatRow for one stat type and value with whatever composer it
 * receives, always returning Unit.
 */
package app.ui.list;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class HostLambda implements Function2 {
    public final RatingStatType statType;
    public final int value;

    /**
     * The flags argument is not kept. invoke derives its mask from the constant 1 instead.
     */
    public HostLambda(RatingStatType statType, int value, int flags) {
        this.statType = statType;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        final int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        RatingComponentsKt.ratingStatRow(statType, value, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
