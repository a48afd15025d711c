/*
 * Restart lambda that DrawIndicator registers on its ScopeUpdateScope. It captures every argument
 * and flag word of one call, and when Compose invokes it with a Composer it repeats that call,
 * changing only the flag words.
 */
package app.titlebar;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IndicatorContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $$changed1;
    public final Function2 $background;
    public final float $backgroundAlpha;
    public final long $backgroundColor;
    public final Function3 $content;
    public final long $contentColor;
    public final Function2 $label;
    public final float $labelAlpha;
    public final float $labelSpacing;
    public final float $labelOffset;
    public final CollapsingTitle $labelTextStyle;
    public final Modifier $modifier;
    public final CollapsingToolbarScrollBehavior $state;

    public IndicatorContent(Modifier modifier, Function2 background, Function3 content, Function2 label, CollapsingTitle labelTextStyle, long contentColor, CollapsingToolbarScrollBehavior state, float backgroundAlpha, long backgroundColor, float labelAlpha, float labelSpacing, float labelOffset, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$background = background;
        this.$content = content;
        this.$label = label;
        this.$labelTextStyle = labelTextStyle;
        this.$contentColor = contentColor;
        this.$state = state;
        this.$backgroundAlpha = backgroundAlpha;
        this.$backgroundColor = backgroundColor;
        this.$labelAlpha = labelAlpha;
        this.$labelSpacing = labelSpacing;
        this.$labelOffset = labelOffset;
        // The flag words are stored exactly as passed and are adjusted only when invoke runs.
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and null-checked through getClass, but its value
        // is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the force bit of the first flag word, so the skip test in DrawIndicator
        // fails. While defaults stay valid, the call then keeps these captured arguments instead
        // of recomputing them.
        Indicator.DrawIndicator(this.$modifier, this.$background, this.$content, this.$label, this.$labelTextStyle, this.$contentColor, this.$state, this.$backgroundAlpha, this.$backgroundColor, this.$labelAlpha, this.$labelSpacing, this.$labelOffset, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
