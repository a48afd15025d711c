/*
 * Draws an empty-state block: it reads the title, description and button text from AppStrings
 * after fetching the strings local, and passes them with a fixed image resource to
 * ImageCaptionSection.ImageCaptionBlock.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import app.ui.lambdas2.ComposableLambda;

import ru.galtano.mobile.ui.composables.primitive.ImageCaptionSection;

import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;

public final class EmptyStateScreen {
    public static final void EmptyState(Modifier modifier, Composer composer, int changed) {
        ComposerImpl restartComposer = composer.h(-1606504809);
        // Bit value 4 is set when L(modifier) returns true and 2 otherwise, then merged with the
        // caller's changed bits.
        int dirty = (restartComposer.L(modifier) ? 4 : 2) | changed;
        if (restartComposer.p(dirty & 1, (dirty & 3) != 2)) {
            CompositionLocal stringsLocal = AppStrings2.LocalStrings;
            ((AppStrings) restartComposer.k(stringsLocal)).getClass();
            String title = AppStrings.emptyTitle;
            ((AppStrings) restartComposer.k(stringsLocal)).getClass();
            String text = AppStrings.emptyDescription;
            ((AppStrings) restartComposer.k(stringsLocal)).getClass();
            String button = AppStrings.emptyButton;
            // Only dirty & 14 is forwarded, so the modifier bits reach the block while bit value 1
            // is dropped.
            ImageCaptionSection.ImageCaptionBlock(modifier, 2131230961, null, title, text, button, null, null, false, null, null, restartComposer, dirty & 14 | 0x6180030, 1668);
        } else {
            restartComposer.E();
        }

        RecomposeScopeImpl scope = restartComposer.Y();
        // When Y() returns a scope, it receives a ComposableLambda built from the original changed
        // value, 6 and the modifier.
        if (scope != null) {
            scope.d = new ComposableLambda(changed, 6, modifier);
        }

    }
}
