/*
 * Replays PrimitiveTextKt.StyledText whenever a Composer invokes it as a two-argument function. It
 * passes a captured modifier, label string, text appearance, two long values and padding. The
 * Composer comes in first, the second argument is ignored, and Unit is returned.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lambdas.PaddingValues2;
import app.ui.lambdas.ComposeUtils;
import richtext.TextAppearance;

public final class SwitchThumbLambda implements Function2 {
    public final TextAppearance $textStyle;
    public final long $contentColor;
    public final int $$changed;
    /**
     * Passed as StyledText's fourth argument, right after the text appearance, with $contentColor
     * following as the fifth.
     */
    public final long $labelPadding;
    public final PaddingValues2 $paddingZero;
    public final String $thumbLabel;
    public final Modifier $this_ThumbLabel;
    /**
     * Sent to StyledText unchanged as its last argument. $$changed differs: it gets bit 0 set and
     * goes through ComposeUtils.updateChangedFlags first.
     */
    public final int $$default;

    public SwitchThumbLambda(Modifier modifier, String str, TextAppearance textAppearance, long j, long j2, PaddingValues2 paddingValues2, int i, int i2) {
        this.$this_ThumbLabel = modifier;
        this.$thumbLabel = str;
        this.$textStyle = textAppearance;
        this.$labelPadding = j;
        this.$contentColor = j2;
        this.$paddingZero = paddingValues2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        PrimitiveTextKt.StyledText(this.$this_ThumbLabel, this.$thumbLabel, this.$textStyle, this.$labelPadding, this.$contentColor, this.$paddingZero, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
