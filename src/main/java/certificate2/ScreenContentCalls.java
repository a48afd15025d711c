package certificate2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;

/**
 * Java forwarders for ScreenContentLambda, which calls these with an explicit composer and packed colours
 * (a Kotlin file cannot), and adds a lazy-list item whose content is a composable lambda instance.
 */
public final class ScreenContentCalls {
    private ScreenContentCalls() {
    }

    public static void CloseBarWithTitle(Modifier modifier, Function0 onCloseClick, boolean closeEnabled, boolean showClose,
            String title, long color, long iconColor, Composer composer, int changed, int defaults) {
        ToolbarComposablesKt.CloseBarWithTitle(modifier, onCloseClick, closeEnabled, showClose, title, color, iconColor, composer, changed, defaults);
    }

    public static void NavBarWithTitle(Modifier modifier, String title, TextStyle textStyle, long color, long iconColor,
            Function0 onNavBackClick, Composer composer, int changed, int defaults) {
        ToolbarComposablesKt.NavBarWithTitle(modifier, title, textStyle, color, iconColor, onNavBackClick, composer, changed, defaults);
    }

    public static void item(LazyListScope scope, Object contentType, Object content) {
        scope.item(null, contentType, (Function3) content);
    }
}
