/*
 * Deferred call that draws the onboarding CityButton with its stored modifier, label and click
 * handler when given a composer.
 */
package compose.lambdas;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final int flags;

    public final Function0 onClick;

    /**
     * Arguments arrive as flags, modifier, label, handler, but are passed on as modifier, label,
     * handler.
     */
    public LabeledButtonLambda(int flags, androidx.compose.ui.Modifier modifier, String label, Function0 onClick) {
        this.modifier = modifier; this.onClick = onClick;
        this.label = label; this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Sets the lowest bit before conversion; for example, stored flags of 6 become 7.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        OnboardingScreenKt.CityButton(modifier, label, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
