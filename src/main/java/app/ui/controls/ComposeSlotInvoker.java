/*
 * Rebuilds one of two composables on demand from a stored content object and click action, chosen
 * by kind. When invoked with a Composer and a changed value, kind 0 treats content as FilterIcons
 * and renders FilterHintBottomSheet. Any other kind treats content as a Modifier and renders
 * ActionButton, and both return Unit.
 */
package app.ui.controls;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import promo.ActionButtonKt;

import app.filter2.FilterIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeSlotInvoker implements Function2 {
    public final int kind;
    public final Object content;
    public final Function0 action;

    /**
     * The flags argument is not stored; only kind decides which branch invoke takes, so a wrong
     * kind means a ClassCastException on content.
     */
    public ComposeSlotInvoker(Object obj, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.content = obj;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                FilterIcons filterIcons = (FilterIcons) this.content;
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                FilterHintBottomSheetKt.FilterHintBottomSheet(filterIcons, this.action, composer2, ComposeUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so content must be a Modifier.
            default:
                Modifier modifier = (Modifier) this.content;
                Composer composer3 = (Composer) composer;
                ((Number) changed).intValue();
                ActionButtonKt.ActionButton(modifier, this.action, composer3, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
