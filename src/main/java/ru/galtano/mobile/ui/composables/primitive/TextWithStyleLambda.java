package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TextWithStyleLambda implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final int $flags;
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;

    public TextWithStyleLambda(String text, androidx.compose.ui.Modifier modifier, int flags, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$flags = flags;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // This is the same call as in TextContentLambda, except that the defaults mask is the
        // caller's $flags instead of 512. Bit 0 of $$changed is forced on first.
        QrCodeKt.QrCode(this.$text, this.$modifier, composer, updateChangedFlags, this.$flags);
        return Unit.INSTANCE;
    }
}
