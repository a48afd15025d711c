/*
 * Compose restart lambda for ActionIconButton. It captures the button's arguments and two flag
 * words, and each time the runtime calls it with a Composer it redraws the button from those same
 * captured values. The Integer second argument is unboxed and discarded.
 */
package app.product.ui;

import androidx.compose.foundation.layout.PaddingValues;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonRowContent implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final PaddingValues state;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    public ButtonRowContent(Modifier modifier, boolean enabled, boolean selected, boolean visible, PaddingValues state, Function0 onClick, int changed, int changed2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // ORing 1 into changed sets its lowest bit before updateChangedFlags runs, so a captured
        // value of 4 goes in as 5. changed2 is passed through untouched.
        ActionButtonsKt.ActionIconButton(this.modifier, this.enabled, this.selected, this.visible, this.state, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
