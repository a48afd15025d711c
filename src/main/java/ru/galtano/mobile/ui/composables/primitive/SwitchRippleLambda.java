/*
 * Replays a CloseIconBar call with two Function0 callbacks, an enabled flag and a color held as a
 * long. Unlike most lambdas in this package, it captures no Modifier. invoke ignores its second
 * argument and returns Unit.INSTANCE.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

public final class SwitchRippleLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $colorCircle;
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onDismiss;

    /**
     * The first callback is stored as onClick and the second as onDismiss. CloseIconBar receives
     * them in that order, with enabled passed between them.
     */
    public SwitchRippleLambda(Function0<Unit> function0, boolean z, Function0<Unit> function02, long j, int i, int i2) {
        this.$onClick = function0;
        this.$enabled = z;
        this.$onDismiss = function02;
        this.$colorCircle = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured flags get bit 0 and are converted by ComposeUtils. The default mask is
        // forwarded unchanged.
        ToolbarComposablesKt.CloseIconBar(this.$onClick, this.$enabled, this.$onDismiss, this.$colorCircle, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
