package app.tabs;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.lambdas2.ComposableLambda;

import ru.galtano.mobile.ui.composables.primitive.ImageCaptionSection;

import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;

/**
 * Empty-state block: an image plus title, description and button text, all read from LocalStrings.
 */
public final class EmptyStateScreen {
    public static final void EmptyState(Modifier modifier, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1606504809);
        // Bits 1–2 of dirty hold the modifier state as 4 or 2, merged with the caller's changed
        // flags.
        int dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        if (((dirty & 3) != 2 || !restartComposer.getSkipping())) {
            CompositionLocal stringsLocal = AppStrings2.LocalStrings;
            ((AppStrings) restartComposer.consume(stringsLocal)).getClass();
            String title = AppStrings.emptyTitle;
            ((AppStrings) restartComposer.consume(stringsLocal)).getClass();
            String text = AppStrings.emptyDescription;
            ((AppStrings) restartComposer.consume(stringsLocal)).getClass();
            String button = AppStrings.emptyButton;
            // dirty & 14 forwards only the low flag bits, which include the modifier state.
            ImageCaptionSection.ImageCaptionBlock(modifier, 2131230961, null, title, text, button, null, null, false, null, null, restartComposer, dirty & 14 | 0x6180030, 1668);
        } else {
            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the caller's changed value, not dirty, together with the
            // same modifier.
            scope.updateScope(new ComposableLambda(changed, 6, modifier));
        }

    }
}
