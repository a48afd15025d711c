package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Java forwarders for the restart lambdas of LabelComposables.kt (LabelContentLambda, LabelRestartLambda,
 * LongLabelContentLambda): Kotlin refuses a composable call with an explicit composer, so the lowered JVM
 * signatures are called from here.
 */
public final class LabelCalls {
    private LabelCalls() {
    }

    public static void LabelContent(String label, Modifier modifier, Composer composer, int changed, int defaults) {
        LabelComposablesKt.LabelContent(label, modifier, composer, changed, defaults);
    }

    public static void Label(String text, Modifier modifier, long color, Composer composer, int changed,
                             int defaults) {
        LabelComposablesKt.Label(text, modifier, color, composer, changed, defaults);
    }

    public static void LongLabelContent(String label, Modifier modifier, long color, Composer composer, int changed,
                                        int defaults) {
        LabelComposablesKt.LongLabelContent(label, modifier, color, composer, changed, defaults);
    }
}
