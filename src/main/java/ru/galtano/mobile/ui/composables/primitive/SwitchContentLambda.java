/*
 * Stores the arguments of one ImageCaptionSection.ImageCaptionBlock call and repeats that call
 * each time invoke runs with a Composer. The stored arguments are a modifier, an int flags word,
 * four strings, click and long-click handlers, the enabled flag, the $shape arrangement and the
 * $colors card state.
 */
package ru.galtano.mobile.ui.composables.primitive;

import app.ui.lambdas.ComposeUtils;
import kotlin.Function;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import bonus.CardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchContentLambda implements Function2 {
    public final int $$changedExtra;
    public final String $hint;
    public final Function0 $onClick;
    public final androidx.compose.foundation.layout.Arrangement.Vertical $shape;
    public final boolean $enabled;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $title;
    public final int $$changed;
    public final CardState $colors;
    public final Function0 $onLongClick;
    public final String $subtitle;
    public final String $description;
    public final int $flags;

    /**
     * The order here is the ImageCaptionBlock parameter order. invoke inserts its Composer just
     * before the changed value, so no argument is reordered.
     */
    public SwitchContentLambda(androidx.compose.ui.Modifier modifier, int flags, String title, String subtitle, String description, String hint, Function0 onClick, Function0 onLongClick, boolean enabled, androidx.compose.foundation.layout.Arrangement.Vertical shape, CardState colors, int changed, int changedExtra) {
        this.$modifier = modifier;
        this.$flags = flags;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$hint = hint;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg an Integer, or the casts throw. The
        // unboxed int is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value has bit 0 forced on before updateChangedFlags; for example, 0
        // becomes 1 and 4 becomes 5. $$changedExtra is passed exactly as stored.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        ImageCaptionSection.ImageCaptionBlock(this.$modifier, this.$flags, this.$title, this.$subtitle, this.$description, this.$hint, this.$onClick, this.$onLongClick, this.$enabled, this.$shape, this.$colors, composer, updateChangedFlags, this.$$changedExtra);
        // Returns Unit.INSTANCE because Function2.invoke must return an Object, and
        // ImageCaptionBlock's own result is not kept.
        return Unit.INSTANCE;
    }
}
