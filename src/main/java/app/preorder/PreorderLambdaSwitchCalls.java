package app.preorder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Lowered composable calls for PreorderLambdaSwitch (Kotlin cannot call a composable with an explicit composer).
 */
public final class PreorderLambdaSwitchCalls {
    private PreorderLambdaSwitchCalls() {
    }

    /** stringResource(id) as the lowered call reads it: the text of string resource [id]. */
    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
