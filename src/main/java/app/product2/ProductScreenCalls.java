package app.product2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinnerKt;

/**
 * Calls that ProductScreenLambda makes with the composer it is handed: the lowered JVM signatures of
 * the composables, which Kotlin source can't call with an explicit composer.
 */
public final class ProductScreenCalls {
    private ProductScreenCalls() {
    }

    /** LoadingSpinner(modifier) with every other parameter at its default (bits 1-5 of the defaults mask). */
    public static void LoadingSpinner(Modifier modifier, Composer composer, int changed) {
        LoadingSpinnerKt.LoadingSpinner(modifier, null, 0f, 0f, 0L, 0, composer, changed, 0b111110);
    }
}
