/*
 * Shows the empty-state block, an ImageCaptionBlock with a fixed drawable and a localized title,
 * message and button. It runs in a restart group that Compose can skip or re-run.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import ru.galtano.mobile.ui.composables.primitive.ImageCaptionSectionKt;

import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;

public final class EmptyStateScreen {
    public static final void EmptyState(Modifier modifier, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1606504809);
        // Value 4 when the composer reports that modifier changed, else 2, OR'ed with the caller's
        // flags.
        int dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        // Skips only when the low two bits equal 2 and skipping is allowed; e.g. changed=0 with an
        // unchanged modifier gives dirty=2 and skips.
        if ((dirty & 3) != 2 || !restartComposer.getSkipping()) {
            // Each consume only checks via getClass that a strings instance is provided; the texts
            // themselves come from AppStrings.INSTANCE.
            CompositionLocal stringsLocal = AppStrings2.LocalStrings;
            ((AppStrings) restartComposer.consume(stringsLocal)).getClass();
            String title = AppStrings.INSTANCE.getEmptyTitle();
            ((AppStrings) restartComposer.consume(stringsLocal)).getClass();
            String text = AppStrings.INSTANCE.getEmptyMessage();
            ((AppStrings) restartComposer.consume(stringsLocal)).getClass();
            String button = AppStrings.INSTANCE.getEmptyButton();
            ImageCaptionSectionKt.ImageCaptionBlock(modifier, 2131230961, null, title, text, button, null, null, false, null, null, restartComposer, dirty & 14 | 0x6180030, 0, 1668);
        } else {
            restartComposer.skipToGroupEnd();
        }

        // A non-null scope re-runs EmptyState with the same modifier when it is recomposed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, ignored) -> {
                EmptyState(modifier, scopeComposer, ComposeUtils.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }

    }
}
