/*
 * Modifier extension lambda (its receiver is named $this$conditional) that returns the incoming
 * modifier made clickable. The click handler is a DeferredActionRunnable built from onToggle and
 * the boolean filter value. That handler is remembered in the composition, so clicks keep using
 * one instance until either input changes.
 */
package app.cysatec.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.filter2.BooleanFilterValue;

import kotlin.jvm.functions.Function3;

import support.compat.ErrorMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalPaddingModifier implements Function3 {
    public final BooleanFilterValue $filterValue;
    public final Function1 $onToggle;

    public ConditionalPaddingModifier(Function1 onToggle, BooleanFilterValue filterValue) {
        this.$onToggle = onToggle;
        this.$filterValue = filterValue;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) receiverArg;
        Composer composer = (Composer) composerArg;
        ErrorMapper.composeCheck((Integer) changedArg, modifier, "$this$conditional", composer, -1004829110);
        // Uses bitwise | rather than || so that both changed calls run every time; each call reads
        // and records a composition slot, and skipping the second would shift the slots that
        // follow.
        boolean invalid = composer.changed(this.$onToggle) | composer.changed(this.$filterValue);
        Function1 onToggle = this.$onToggle;
        BooleanFilterValue filterValue = this.$filterValue;
        Object remembered = composer.rememberedValue();
        // A new DeferredActionRunnable is stored only on change or when the slot holds
        // Composer.Companion.getEmpty(); otherwise the earlier one is reused.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new DeferredActionRunnable(onToggle, 0, filterValue);
            composer.updateRememberedValue(remembered);
        }
        Modifier clickable = compose.LayoutBridge.clickable(15, modifier, null, (Function0) remembered);
        // Closes the replace group after the remembered read and write, so those slots stay inside
        // it.
        composer.endReplaceGroup();
        return clickable;
    }
}
