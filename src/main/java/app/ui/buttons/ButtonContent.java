/*
 * Renders a toggle button from values fixed at construction, reading checkedState afresh on each
 * pass. The enabled flag and the checked value pick the container, content and border colours from
 * FullButtonColors, with AppColors contentPrimary() standing in for any null content colour. The
 * selected flag picks which of the two actions is passed. An ArrangedRow built from the icon, text
 * style, indication and both icons becomes the body handed to v5_2.c.
 */
package app.ui.buttons;

import C.z0_2;

import W.v5_2;

import app.mobile.callbacks.ActionLambda;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import s0.U_2;

/**
 * All fields are final, so changing any argument needs a new instance; only the value behind
 * checkedState can differ between passes of the same instance.
 */
public final class ButtonContent implements Yd.n_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final FullButtonColors colors;
    public final boolean enabled;
    public final State checkedState;
    public final z0_2 icon;
    public final C.e_2.e_3 textStyle;
    public final boolean selected;
    public final g0.f_2 selectedIcon;
    public final g0.f_2 unselectedIcon;
    public final l0.c_2.c_3 indication;
    public final U_2 shape;
    public final A.j_2 interactionSource;
    public final Function0 selectedAction;
    public final Function0 unselectedAction;

    /**
     * checkedState arrives as a MutableState but is stored as State, since only getValue is called
     * on it.
     */
    public ButtonContent(
            androidx.compose.ui.e_2 modifier,
            FullButtonColors colors,
            boolean enabled,
            boolean selected,
            Function0 selectedAction,
            Function0 unselectedAction,
            U_2 shape,
            A.j_2 interactionSource,
            MutableState checkedState,
            z0_2 icon,
            C.e_2.e_3 textStyle,
            l0.c_2.c_3 indication,
            g0.f_2 selectedIcon,
            g0.f_2 unselectedIcon) {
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
        // When this check fails, none of the colours or slots below are built and composer.E() is
        // called instead.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            float padding = 24;
            androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.g_2.q(this.modifier, padding, padding, 0.0F, 0.0F, 12);
            // ActionLambda(3) is created only when composer.x() returns the Composer Empty
            // sentinel, and it is then given to composer.q; when composer.x() returns anything
            // else, that object is used as the semantics block as is.
            Object semanticsBlock = composer.x();
            if (semanticsBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                semanticsBlock = new ActionLambda(3);
                composer.q(semanticsBlock);
            }
            androidx.compose.ui.e_2 semanticsModifier = S0.t_2.a(paddedModifier, false, (Function1) semanticsBlock);
            // Only the container colour uses this read; the content and border colours read
            // checkedState again further down.
            boolean checked = (Boolean) this.checkedState.getValue();
            FullButtonColors colors = this.colors;
            boolean enabled = this.enabled;
            // Container, content and border colours depend on the enabled and checked state.
            long containerColor = enabled ? checked ? colors.checkedContainerColor : colors.containerColor : colors.disabledContainerColor;
            boolean checkedForContent = (Boolean) this.checkedState.getValue();
            long contentColor;
            // Each content-colour branch takes the matching FullButtonColors value or, when it is
            // null, AppColors contentPrimary(). For example, enabled, checked and a null
            // checkedContentColor give contentPrimary(), while disabled with a set
            // disabledContentColor gives its a value whatever the checked state.
            if (enabled) {
                // Every composer.M opened in these branches, including the inner ones around each
                // colour lookup, is closed by a composer.G before its branch ends, so any new path
                // here has to keep them paired.
                composer.M(1250105974);
                if (checkedForContent) {
                    composer.M(1250129348);
                    s0.v_2 checkedContentColor = colors.checkedContentColor;
                    if (checkedContentColor == null) {
                        composer.M(1010159273);
                        contentColor = ((AppColors) composer.k(DefaultCache.cache)).contentPrimary();
                        composer.G();
                    } else {
                        composer.M(1010158622);
                        composer.G();
                        contentColor = checkedContentColor.a;
                    }
                    composer.G();
                } else {
                    composer.M(1250206569);
                    s0.v_2 uncheckedContentColor = colors.contentColor;
                    if (uncheckedContentColor == null) {
                        composer.M(1010161609);
                        contentColor = ((AppColors) composer.k(DefaultCache.cache)).contentPrimary();
                        composer.G();
                    } else {
                        composer.M(1010161113);
                        composer.G();
                        contentColor = uncheckedContentColor.a;
                    }
                    composer.G();
                }
                composer.G();
            } else {
                composer.M(1250288905);
                s0.v_2 disabledContentColor = colors.disabledContentColor;
                if (disabledContentColor == null) {
                    composer.M(1010164393);
                    contentColor = ((AppColors) composer.k(DefaultCache.cache)).contentPrimary();
                    composer.G();
                } else {
                    composer.M(1010163649);
                    composer.G();
                    contentColor = disabledContentColor.a;
                }
                composer.G();
            }
            boolean checkedForBorder = (Boolean) this.checkedState.getValue();
            // The border colour follows the same enabled and checked choice but has no fallback:
            // enabled, unchecked and a null borderColor field leave border null.
            s0.v_2 borderColor;
            if (enabled) {
                if (checkedForBorder) {
                    borderColor = colors.checkedBorderColor;
                } else {
                    borderColor = colors.borderColor;
                }
            } else {
                borderColor = colors.disabledBorderColor;
            }
            w.r_2 border = borderColor != null ? k9.b.b(borderColor.a, 1) : null;
            float elevation = 0;
            boolean selected = this.selected;
            // The action depends only on selected, not on checkedState, which affects colours
            // alone.
            Function0 action = selected ? this.selectedAction : this.unselectedAction;
            g0.f_2 content = g0.g_2.c(1897465042, new ArrangedRow(this.icon, this.textStyle, this.indication, this.selectedIcon, selected, this.unselectedIcon), composer);
            // The elevation value 0 fills both elevation arguments, and border may be null here.
            v5_2.c(action, semanticsModifier, enabled, this.shape, containerColor, contentColor, elevation, elevation, border, this.interactionSource, content, composer, 14155776, 0);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
