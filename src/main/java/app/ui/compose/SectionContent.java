/*
 * Adapts an action row to the Function2 content-lambda form, passing the stored modifier, text
 * resource, flags, click callback and kind to ActionRow with the Composer.
 */
package app.ui.compose;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SectionContent implements Function2 {
    public final boolean isChecked;
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int textRes;
    public final boolean isEnabled;

    public SectionContent(Modifier modifier, int textRes, boolean isEnabled, boolean isChecked, Function0 onClick, int i, int kind) {
        this.modifier = modifier;
        this.textRes = textRes;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed flags are used; the incoming Integer is only null-checked through getClass.
        int changed = ComposeUtils.updateChangedFlags(391);
        // The enabled argument equals isEnabled, because comparing isChecked with itself always
        // holds.
        ActionRowKt.ActionRow(this.modifier, this.textRes, this.isChecked == this.isChecked && this.isEnabled, this.isChecked, this.onClick, composer, changed, this.kind);
        return Unit.INSTANCE;
    }
}
