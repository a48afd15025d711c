/*
 * Composable modifier extension that attaches a visibility listener built from the captured
 * onVisible callback and wasVisible state. The listener object is kept in the composer's
 * remembered slot and is rebuilt only when onVisible changes, so recompositions reuse it. The
 * modifier returned by onVisibilityChanged is the result.
 */
package app.loyalty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import support.compat.ErrorMapper;
import extensions.ModifierExtensionsKt;
import kotlin.jvm.functions.Function3;
import app.ui.screens.MapCallback;

public final class ConditionalModifier implements Function3 {
    public final Function0 $onVisible;
    public final MutableState $wasVisible$delegate;

    public ConditionalModifier(Function0 function0, MutableState mutableState) {
        this.$onVisible = function0;
        this.$wasVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // Must run before the remembered value is read, as it opens the group that composer.endReplaceGroup()
        // closes below.
        ErrorMapper.composeCheck((Integer) obj3, modifier, "$this$conditional", composer, 824138559);
        // composer.changed also records onVisible in the slot table, so the next composition
        // compares against this value.
        boolean changed = composer.changed(this.$onVisible);
        MutableState wasVisible = this.$wasVisible$delegate;
        Object remembered = composer.rememberedValue();
        // Recreate the callback only when onVisible changed or nothing is remembered yet.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new MapCallback(this.$onVisible, 3, wasVisible);
            composer.updateRememberedValue(remembered);
        }
        Modifier onVisibilityChanged = ModifierExtensionsKt.onVisibilityChanged(modifier, (Function1) remembered);
        // Closes the replace group only after the remembered slot has been read and written, so
        // the slot stays inside that group.
        composer.endReplaceGroup();
        return onVisibilityChanged;
    }
}
