/*
 * Stores the arguments of one BottomSheetHost.ModalBottomSheet call and replays that call whenever
 * invoke runs. The replay uses the stored modifier, sheet state, content, trailing content, click
 * handler, two paddings and both flag words, plus the Composer passed to invoke.
 */
package ru.galtano.mobile.ui.composables.primitive;

import app.ui.lambdas.ComposeUtils;
import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlotContentLambda implements Function2 {
    public final long $paddingStart;
    public final Function0 $onClick;
    public final long $paddingEnd;
    public final int $$changed;
    public final int $$changedExtra;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function3 $content;
    public final SheetState $state;
    public final Function2 $trailingContent;

    /**
     * Arguments are kept exactly as passed and read again on every invoke. The constructor order
     * matches the ModalBottomSheet parameter order, without the composer.
     */
    public SlotContentLambda(androidx.compose.ui.Modifier modifier, SheetState state, Function3 content, Function2 trailingContent, Function0 onClick, long paddingStart, long paddingEnd, int changed, int changedExtra) {
        this.$modifier = modifier;
        this.$state = state;
        this.$content = content;
        this.$trailingContent = trailingContent;
        this.$onClick = onClick;
        this.$paddingStart = paddingStart;
        this.$paddingEnd = paddingEnd;
        this.$$changed = changed;
        this.$$changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second an Integer. Both are cast, even
        // though the Integer's value is then discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored changed value is forced on before updateChangedFlags; for example, a
        // stored 6 is passed as 7. $$changedExtra goes through untouched.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        BottomSheetHost.ModalBottomSheet(this.$modifier, this.$state, this.$content, this.$trailingContent, this.$onClick, this.$paddingStart, this.$paddingEnd, composer, updateChangedFlags, this.$$changedExtra);
        return Unit.INSTANCE;
    }
}
