/*
 * Repeats a call to ScreenComposablesKtKt.SettingsTextRow. The modifier, text, enabled flag and
 * click callback are stored, and invoke passes them with the given composer and
 * ComposeUtils.updateChangedFlags(7).
 */
package app.ui.cancelorder;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionBarLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The trailing int n is accepted but not kept.
     */
    public ActionBarLambda(androidx.compose.ui.Modifier a, String b, boolean c, Function0 d, int n) {
        this.modifier = a;
        this.text = b;
        this.enabled = c;
        this.onClick = d;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        androidx.compose.runtime.Composer p1 = (androidx.compose.runtime.Composer) composer;
        ((Integer) o).getClass();
        ScreenComposablesKtKt.SettingsTextRow(this.modifier, this.text, this.enabled, this.onClick, p1, ComposeUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
