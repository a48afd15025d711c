package app.ui.lambdas2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import app.ui.compose4.ToggleSectionKt;
import app.ui.details.DetailSectionKt;
import compose.IconBridge;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import search.ui.PopularQueriesUi;
import toggle.ToggleState;

/**
 * Lowered composable calls of ScreenLambda: Kotlin cannot call a @Composable with an explicit composer, so these
 * pass the call straight on to the library's JVM signature.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ScreenLambdaCalls {
    private ScreenLambdaCalls() {
    }

    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, Composer composer,
            int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }

    /** material3 DropdownMenuItem with leading/trailing icon, enabled, colors and interaction source defaulted. */
    public static void DropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier,
            PaddingValues contentPadding, Composer composer, int changed, int defaults) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, null, null, false, null, contentPadding,
                null, composer, changed, defaults);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        IconBridge.Icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /**
     * The popular-queries section (app.ui.details renderDetails: title, then a spinner or one row per
     * query). The lowered call passes null for the modifier; the section then takes the plain Modifier.
     */
    public static void PopularQueriesSection(Modifier modifier, PopularQueriesUi queries, Function1 onQueryClick,
            Composer composer, int changed) {
        DetailSectionKt.renderDetails(modifier != null ? modifier : Modifier.Companion, queries, onQueryClick,
                composer, changed);
    }

    public static void ToggleSection(Modifier modifier, ToggleState state, Function1 onCheckedChange,
            Composer composer, int changed) {
        ToggleSectionKt.ToggleSection(modifier, state, onCheckedChange, composer, changed);
    }
}
