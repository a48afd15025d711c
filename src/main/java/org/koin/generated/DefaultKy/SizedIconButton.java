package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Java forwarder (Kotlin refuses a composable call with an explicit composer) for the kit's icon button,
 * ElkIconButtonKt.drawIconButton(modifier, rotation, iconResId, onClick): used by its restart lambda
 * BubbleSizedContentLambda and by RestartPromptContent's back arrow.
 */
public final class SizedIconButton {
    private SizedIconButton() {
    }

    public static void drawIconButton(Modifier modifier, float rotation, int iconResId, Function0<Unit> onClick,
                                      Composer composer, int changed, int defaults) {
        ElkIconButtonKtKt.drawIconButton(modifier, rotation, iconResId, onClick, composer, changed, defaults);
    }
}
