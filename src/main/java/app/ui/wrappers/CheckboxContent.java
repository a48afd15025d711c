/*
 * Binds checked, visible and enabled flags plus a click callback into a two-argument composable
 * call that renders ApplyButtonKt.ApplyButton.
 */
package app.ui.wrappers;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckboxContent implements Function2 {
    public final boolean checked;
    public final boolean visible;
    public final boolean enabled;
    public final Function0 onClick;

    public CheckboxContent(boolean checked, boolean visible, boolean enabled, Function0 onClick, int flags) {
        this.checked = checked;
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = ComposeUtils.updateChangedFlags(1);
        // The three booleans are forwarded in constructor order, so the caller's order decides
        // which ApplyButton parameter each fills; the mask is always updateChangedFlags(1).
        ApplyButtonKt.ApplyButton(this.checked, this.visible, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
