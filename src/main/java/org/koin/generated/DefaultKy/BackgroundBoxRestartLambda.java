package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of BackgroundComposables.BackgroundBox: recomposes it with the resolved thickness, colour and
 * modifier it captured and the original flags (changed with its force bit set).
 */
public final class BackgroundBoxRestartLambda implements Function2<Composer, Integer, Unit> {
    public final float thickness;
    public final int changed;
    public final int defaults;
    public final long color;
    public final Modifier modifier;

    public BackgroundBoxRestartLambda(float thickness, int changed, int defaults, long color, Modifier modifier) {
        this.thickness = thickness;
        this.changed = changed;
        this.defaults = defaults;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        BackgroundComposables.BackgroundBox(thickness, app.ui.lambdas.ComposeUtils.updateChangedFlags(changed | 1),
                defaults, color, composer, modifier);
        return Unit.INSTANCE;
    }
}
