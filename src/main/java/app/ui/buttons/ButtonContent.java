package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;

import W.v5_2;

import app.mobile.callbacks.ActionLambda;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.Shape;

/**
 * Draws a button whose colours follow the enabled flag and the checked state, while its click
 * action follows the selected flag.
 */
public final class ButtonContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final FullButtonColors colors;
    public final boolean enabled;
    public final State checkedState;
    public final PaddingValues icon;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal textStyle;
    public final boolean selected;
    public final androidx.compose.runtime.internal.ComposableLambda selectedIcon;
    public final androidx.compose.runtime.internal.ComposableLambda unselectedIcon;
    public final androidx.compose.ui.Alignment.Vertical indication;
    public final Shape shape;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final Function0 selectedAction;
    public final Function0 unselectedAction;

    public ButtonContent(
            androidx.compose.ui.Modifier modifier,
            FullButtonColors colors,
            boolean enabled,
            boolean selected,
            Function0 selectedAction,
            Function0 unselectedAction,
            Shape shape,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            MutableState checkedState,
            PaddingValues icon,
            androidx.compose.foundation.layout.Arrangement.Horizontal textStyle,
            androidx.compose.ui.Alignment.Vertical indication,
            androidx.compose.runtime.internal.ComposableLambda selectedIcon,
            androidx.compose.runtime.internal.ComposableLambda unselectedIcon) {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.selected = selected;
        this.selectedAction = selectedAction;
        this.unselectedAction = unselectedAction;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.checkedState = checkedState;
        this.icon = icon;
        this.textStyle = textStyle;
        this.indication = indication;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // Drawing happens only when this check passes; otherwise only skipToGroupEnd is called. With changed =
        // 2, (changed & 3) != 2 is false.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            float padding = 24;
            // The incoming modifier gets a minimum width and height of 24; the maximums stay
            // unspecified.
            androidx.compose.ui.Modifier paddedModifier = compose.ModifierBridge.sizeIn(this.modifier, padding, padding, Float.NaN, Float.NaN);
            // The semantics lambda is built only when the stored slot still holds the Composer.Companion.getEmpty()
            // marker. It is then stored with q, so later passes reuse the same instance.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                semanticsBlock = new ActionLambda(3);
                composer.updateRememberedValue(semanticsBlock);
            }
            androidx.compose.ui.Modifier semanticsModifier = S0.t_2.a(paddedModifier, false, (Function1) semanticsBlock);
            // The checked state is read separately for the container, content and border colours.
            boolean checked = (Boolean) this.checkedState.getValue();
            FullButtonColors colors = this.colors;
            boolean enabled = this.enabled;
            // Container, content and border colours depend on the enabled and checked state.
            long containerColor = enabled ? checked ? colors.checkedContainerColor : colors.containerColor : colors.disabledContainerColor;
            boolean checkedForContent = (Boolean) this.checkedState.getValue();
            long contentColor;
            // In every branch a null content colour falls back to contentPrimary from
            // DefaultCache.cache. Each startReplaceGroup call here is matched by exactly one endReplaceGroup on every path, and
            // edits must keep that pairing.
            if (enabled) {
                composer.startReplaceGroup(1250105974);
                if (checkedForContent) {
                    composer.startReplaceGroup(1250129348);
                    androidx.compose.ui.graphics.Color checkedContentColor = colors.checkedContentColor;
                    if (checkedContentColor == null) {
                        composer.startReplaceGroup(1010159273);
                        contentColor = ((AppColors) composer.consume(DefaultCache.cache)).contentPrimary();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1010158622);
                        composer.endReplaceGroup();
                        contentColor = checkedContentColor.a;
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1250206569);
                    androidx.compose.ui.graphics.Color uncheckedContentColor = colors.contentColor;
                    if (uncheckedContentColor == null) {
                        composer.startReplaceGroup(1010161609);
                        contentColor = ((AppColors) composer.consume(DefaultCache.cache)).contentPrimary();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1010161113);
                        composer.endReplaceGroup();
                        contentColor = uncheckedContentColor.a;
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1250288905);
                androidx.compose.ui.graphics.Color disabledContentColor = colors.disabledContentColor;
                if (disabledContentColor == null) {
                    composer.startReplaceGroup(1010164393);
                    contentColor = ((AppColors) composer.consume(DefaultCache.cache)).contentPrimary();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1010163649);
                    composer.endReplaceGroup();
                    contentColor = disabledContentColor.a;
                }
                composer.endReplaceGroup();
            }
            boolean checkedForBorder = (Boolean) this.checkedState.getValue();
            androidx.compose.ui.graphics.Color borderColor;
            if (enabled) {
                if (checkedForBorder) {
                    borderColor = colors.checkedBorderColor;
                } else {
                    borderColor = colors.borderColor;
                }
            } else {
                borderColor = colors.disabledBorderColor;
            }
            // A null border colour means no border is passed at all. Otherwise a border is built
            // from the colour and 1.
            w.r_2 border = borderColor != null ? k9.b.b(borderColor.a, 1) : null;
            // The same zero is passed for both elevation arguments below.
            float elevation = 0;
            boolean selected = this.selected;
            // The action follows selected, not the checked state that drives the colours.
            Function0 action = selected ? this.selectedAction : this.unselectedAction;
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1897465042, true, new ArrangedRow(this.icon, this.textStyle, this.indication, this.selectedIcon, selected, this.unselectedIcon), composer, 0);
            v5_2.c(action, semanticsModifier, enabled, this.shape, containerColor, contentColor, elevation, elevation, border, this.interactionSource, content, composer, 14155776, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
