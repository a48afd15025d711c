/*
 * Replays LinkTextKt.LinkText whenever a Composer invokes it, using a captured modifier, annotated
 * text, two ints, text appearance and Function1 handler. The second invoke argument is ignored and
 * Unit is returned.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;
import richtext.AnnotatedText;
import richtext.TextAppearance;

public final class SwitchColorsLambda implements Function2 {
    /**
     * Both ints go straight to LinkText as its third and fourth arguments, with the width value
     * before the height value.
     */
    public final int $iconHeightResId;
    public final int $iconWidthResId;
    public final Function1 $onClick;
    public final Modifier $this_SwitchColors;
    public final TextAppearance $thumbComposable;
    public final AnnotatedText $thumbIcon;

    public SwitchColorsLambda(Modifier modifier, AnnotatedText annotatedText, int i, int i2, TextAppearance textAppearance, Function1 function1, int i3) {
        this.$this_SwitchColors = modifier;
        this.$thumbIcon = annotatedText;
        this.$iconWidthResId = i;
        this.$iconHeightResId = i2;
        this.$thumbComposable = textAppearance;
        this.$onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from no field: every replay passes ComposeUtils.updateChangedFlags
        // applied to the constant 1, and no trailing int follows it.
        LinkTextKt.LinkText(this.$this_SwitchColors, this.$thumbIcon, this.$iconWidthResId, this.$iconHeightResId, this.$thumbComposable, this.$onClick, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
