/*
 * Defers one of three composable calls behind a (Composer, Integer) function, reusing the three
 * captured fields for whatever each kind needs. Kind 0 draws a tag list and kind 1 draws
 * advertisement content, both forwarded directly with a computed mask. Kind 2, set by the typed
 * constructor, draws a scaffold whose content is a lambda built from the window manager, display
 * manager and activity.
 */
package app.ui.details;

import app.ui.lambdas.ComposeUtils;

import app.advertisement.AdvertisementBottomSheetContentKt;

import app.navigation2.ProductDetailLambda;

import app.results.CatalogListener;

import app.scaffold.ScaffoldContent;

import compose.internal.ComposableLambdas;

import android.hardware.display.DisplayManager;
import android.view.WindowManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.debug.debugActivity.DebugActivity;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DebugScreenContent implements Function2 {
    public final int kind;
    /**
     * Despite its name, kind 0 reads this as a Modifier and kind 1 as a String title. Only the
     * default branch uses it as a WindowManager.
     */
    public final Object windowManager;
    public final Object displayManager;
    public final Object activity;

    /**
     * Fixes kind at 2, which reaches the default branch, where the three fields are cast back to
     * these types.
     */
    public DebugScreenContent(WindowManager windowManager, DisplayManager displayManager, DebugActivity activity) {
        this.kind = 2;
        this.windowManager = windowManager;
        this.displayManager = displayManager;
        this.activity = activity;
    }

    /**
     * The listener lands untyped in the activity field and the int named unused is ignored. Kind 0
     * casts the listener to Function1 and kind 1 to Function0.
     */
    public DebugScreenContent(Object windowManager, Object displayManager, CatalogListener listener, int unused, int kind) {
        this.kind = kind;
        this.windowManager = windowManager;
        this.displayManager = displayManager;
        this.activity = listener;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The fields are copied to locals once so each branch can cast them to its own types.
        int kind = this.kind;
        Object activity = this.activity;
        Object displayManager = this.displayManager;
        Object windowManager = this.windowManager;
        Composer composer;
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) windowManager;
                    List tags = (List) displayManager;
                    Function1 onTagClick = (Function1) activity;
                    composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    TagListKt.TagList(modifier, tags, onTagClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = (String) windowManager;
                    String subtitle = (String) displayManager;
                    Function0 onClick = (Function0) activity;
                    composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    AdvertisementBottomSheetContentKt.AdvertisementContent(title, subtitle, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    WindowManager windowManager2 = (WindowManager) windowManager;
                    DisplayManager displayManager2 = (DisplayManager) displayManager;
                    DebugActivity activity2 = (DebugActivity) activity;
                    composer = (Composer) o;
                    int intValue = (Integer) o2;
                    int defaultCode = DebugActivity.DEFAULT_CODE;
                    // Draws when the low two mask bits are not 2 or the composer is not skipping.
                    // For example, 2 while skipping jumps to the group end.
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        // The inner lambda is a ProductDetailLambda of kind 3, built from the same
                        // three objects and passed under key 1597507992. ScaffoldContent.render
                        // receives false, mask 48 and 1 as its last argument.
                        ScaffoldContent.render(false, ComposableLambdas.rememberComposableLambda(1597507992, new ProductDetailLambda(windowManager2, displayManager2, activity2, 3), composer), composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
