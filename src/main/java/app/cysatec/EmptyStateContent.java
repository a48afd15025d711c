/*
 * Draws one of three retry or dismiss controls in a composable slot, chosen by variant, and wires
 * each one to the same onRetry callback. Variant 0 shows a clickable icon, variant 1 hands off to
 * DismissDialog, and any other value shows a full-width secondary button. The two constructors
 * differ only in how variant is set. Compose then calls invoke with a Composer and the changed
 * flags.
 */
package app.cysatec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import app.theme.colors.IconComposable;

import com.google.android.gms.internal.measurement.j0_2;

import dimens.DimensionDp;

import kotlin.jvm.functions.Function2;

import graphics.BorderStrokeDefaults;

import resources.PainterResources;

import app.ui.compose6.DismissDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;

public final class EmptyStateContent implements Function2 {
    public final int variant;
    public final Function0 onRetry;

    /**
     * Takes the variant from the caller; marker only tells this overload apart and is not stored.
     */
    public EmptyStateContent(Function0 onRetry, int variant, byte marker) {
        this.variant = variant;
        this.onRetry = onRetry;
    }

    /**
     * Fixes variant to 1, so instances built here render DismissDialog; flags is not kept.
     */
    public EmptyStateContent(Function0 onRetry, int flags) {
        this.variant = 1;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Composes unless the low two changed bits equal 2 and the composer allows
                // skipping; e.g. changed 2 with skipping on jumps to the group end, while changed
                // 0 draws again.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The click handler is onRetry itself, so tapping the icon runs the callback
                    // directly.
                    Modifier modifier = compose.LayoutBridge.clickable(15, j0_2.j(compose.LayoutBridge.padding(Modifier.Companion, 0.0f, 4, 0.0f, 0.0f, 13), DimensionDp.standard), null, this.onRetry);
                    // The tint comes from the AppColors provided through DefaultCache.cache, so it
                    // follows the surrounding theme.
                    IconComposable.icon(PainterResources.painter(2131231087, 6, composer), null, modifier, ((AppColors) composer.consume(DefaultCache.cache)).iconTint(), composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This branch has no skip check: DismissDialog is called on every invoke, with
                // onRetry and flags derived from 7.
                DismissDialogKt.DismissDialog(this.onRetry, composer2, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if ((intValue2 & 3) != 2 || !composer3.getSkipping()) {
                    Modifier background = compose.ModifierBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ((AppColors) composer3.consume(DefaultCache.cache)).background(), BorderStrokeDefaults.shape);
                    float padding = 20;
                    // Passes 20 for three of the padding values and 12 for the second.
                    Modifier padded = compose.ModifierBridge.padding(background, padding, 12, padding, padding);
                    ButtonsKt.SecondaryButton(0, 12, composer3, padded, ((AppStrings) composer3.consume(AppStrings2.current)).secondaryActionLabel, this.onRetry, false, false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
