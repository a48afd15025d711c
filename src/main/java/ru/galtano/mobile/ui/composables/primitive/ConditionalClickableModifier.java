/*
 * Makes a receiver Modifier clickable while composing. It is invoked as a three-argument function
 * with the Modifier, the Composer and an Integer of changed flags. Across recompositions it keeps
 * one remembered click wrapper around onClick and passes that wrapper to ModifierBridge.clickable.
 * The wrapper object is therefore replaced only when onClick itself changes.
 */
package ru.galtano.mobile.ui.composables.primitive;

import app.ui.compose6.UnitAction;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import support.compat.ErrorMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ConditionalClickableModifier implements Function3 {

    /**
     * Click callback captured at construction and read on every invoke. The composer compares it
     * with the previous composition to decide whether the remembered wrapper is still valid.
     */
    public final Function0<Unit> onClick;

    public ConditionalClickableModifier(Function0<Unit> function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        Function0<Unit> function0;
        Object remembered;
        ErrorMapper.composeCheck((Integer) obj3, modifier, "$this$conditional", composer, -2034366984);
        function0 = this.onClick;
        // Reuse the remembered click wrapper unless onClick has changed
        boolean changed = composer.changed(function0);
        remembered = composer.rememberedValue();
        // rememberedValue returns Composer.Empty on the first composition, so the wrapper is built
        // then as well as whenever onClick differs from last time.
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new UnitAction(function0, 2);
            composer.updateRememberedValue(remembered);
        }
        Modifier clickableModifier = compose.ModifierBridge.clickable(modifier, (Function0) remembered);
        // This runs after the remember reads and writes and before returning, so those slot
        // operations fall inside the group it closes.
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
