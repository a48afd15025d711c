/*
 * Does the same job as the clickable variant, but wraps onClick in a ThunkRunner instead and uses
 * its own key for the compose check. It is invoked with a Modifier, a Composer and an Integer of
 * flags. It returns the receiver with a clickable modifier applied, and the remembered wrapper is
 * rebuilt only on first composition or when the callback changes.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import support.compat.ErrorMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.ui.extensions.ThunkRunner;

public final class ConditionalTapModifier implements Function3 {
    public final Function0<Unit> $onClick;

    public ConditionalTapModifier(Function0<Unit> function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        Function0<Unit> function0;
        Object remembered;
        ErrorMapper.composeCheck((Integer) obj3, modifier, "$this$conditional", composer, 381651075);
        function0 = this.$onClick;
        // Reuse the remembered click wrapper unless onClick has changed
        boolean changed = composer.changed(function0);
        remembered = composer.rememberedValue();
        // Composer.Empty marks a slot that has never been written, which covers the first pass.
        // The changed check covers a new callback instance on later passes.
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new ThunkRunner(function0, 2);
            composer.updateRememberedValue(remembered);
        }
        Modifier clickableModifier = compose.ModifierBridge.clickable(modifier, (Function0) remembered);
        // The group is closed only after the wrapper has been stored, so the remembered slot
        // belongs to it.
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
