package app.ui.cancelorder;

import app.ui.lambdas.ComposeUtils;
import functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionBarLambda implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The trailing int is not stored. Only the four UI values are kept.
     */
    public ActionBarLambda(androidx.compose.ui.e_2 a, String b, boolean c, Function0 d, int n) {
        this.modifier = a;
        this.text = b;
        this.enabled = c;
        this.onClick = d;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        androidx.compose.runtime.i_2 p1 = (androidx.compose.runtime.i_2) composer;
        ((Integer) o).getClass();
        // SettingsTextRow takes flags and composer first, then modifier, text, onClick, enabled,
        // which is not the field order.
        ScreenComposablesKt.SettingsTextRow(ComposeUtils.updateChangedFlags(7), p1, this.modifier, this.text, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
