/*
 * Forwards the text field's slot lambdas to Material 3's outlined layout. Each untyped slot is
 * cast to the function shape the JVM signature expects: a (Composer, Int) function for content
 * slots and a (Modifier, Composer, Int) function for the placeholder. The type arguments of these
 * casts are not checked at run time.
 */
package app.ui.compose8;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Calls Material 3's outlined text field layout (internal in Kotlin, public on the JVM) with an
 * explicit composer for TextFieldLayout. Slots are composable lambdas; null leaves a slot out.
 */
public final class TextFieldLayoutCalls {
    /**
     * No instances; the class only holds the static forwarder.
     */
    private TextFieldLayoutCalls() {
    }

    @SuppressWarnings("unchecked")
    public static void OutlinedTextFieldLayout(Modifier modifier, Object textField, Object placeholder, Object label,
            Object leading, Object trailing, Object prefix, Object suffix, boolean singleLine, float animationProgress,
            Function1<? super Size, Unit> onLabelMeasured, Object container, Object supporting,
            PaddingValues paddingValues, Composer composer) {
        // A null slot stays null through its cast; this is how TextFieldLayout leaves out the
        // supporting slot. The two trailing zeros are the changed masks. With no bits set, no
        // argument is marked as known, so the callee compares each argument itself.
        OutlinedTextFieldKt.OutlinedTextFieldLayout(modifier,
                (Function2<? super Composer, ? super Integer, Unit>) textField,
                (Function3<? super Modifier, ? super Composer, ? super Integer, Unit>) placeholder,
                (Function2<? super Composer, ? super Integer, Unit>) label,
                (Function2<? super Composer, ? super Integer, Unit>) leading,
                (Function2<? super Composer, ? super Integer, Unit>) trailing,
                (Function2<? super Composer, ? super Integer, Unit>) prefix,
                (Function2<? super Composer, ? super Integer, Unit>) suffix,
                singleLine, animationProgress, onLabelMeasured,
                (Function2<? super Composer, ? super Integer, Unit>) container,
                (Function2<? super Composer, ? super Integer, Unit>) supporting,
                paddingValues, composer, 0, 0);
    }
}
