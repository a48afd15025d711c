/*
 * Draws one of four product-screen action elements, chosen by variant when invoke runs: a
 * full-width padded primary button (0), the same button over a themed background (1), a close bar
 * with a title (2), or a dismiss dialog for any other value. Every element receives the single
 * onClick callback. The two-argument constructor always yields variant 3 and therefore the dismiss
 * dialog. The three-argument constructor takes the variant as given.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;
import app.cardform.DismissDialogKt;

public final class ProductActionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The int argument does not affect the result. Variant is fixed to 3, which no case label
     * matches, so invoke falls to the default branch.
     */
    public ProductActionContent(kotlin.jvm.functions.Function0 onClick, int dummy) {
        this.onClick = onClick;
        this.variant = 3;
    }

    public ProductActionContent(kotlin.jvm.functions.Function0 onClick, int variant, byte unused) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                // The caller's flags decide the branch. composer.p receives bit 0 and whether the
                // low two bits differ from binary 10, and composer.E runs when it returns false.
                if (composer.p(flags & 1, (flags & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    float padding = (float)20;
                    // The padding wraps the full-width modifier. Only the second of the four
                    // values differs, 12 instead of 20.
                    androidx.compose.ui.Modifier padded = compose.ModifierBridge.padding(modifier, padding, (float)12, padding, padding);
                    AppStrings value = (AppStrings) composer.k(AppStrings2.local);
                    // getClass throws NullPointerException when the lookup returned null. The
                    // button text itself comes from the static field AppStrings.primaryActionText.
                    value.getClass();
                    ButtonsKt.PrimaryButtonWithOptions(0, 12, composer, padded, AppStrings.primaryActionText, onClick, false, false);
                } else {
                    composer.E();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if (composer.p(flags & 1, (flags & 3) != 2)) {
                    androidx.compose.ui.Modifier base = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    AppColors colors = (AppColors) composer.k(DefaultCache.cache);
                    // Unlike variant 0, a background colour from AppColors, using the default
                    // border shape, is added before the same padding.
                    androidx.compose.ui.Modifier background = compose.ModifierBridge.background(base, colors.backgroundColor(), graphics.BorderStrokeDefaults.defaultShape);
                    float padding = (float)20;
                    androidx.compose.ui.Modifier padded = compose.ModifierBridge.padding(background, padding, (float)12, padding, padding);
                    AppStrings value2 = (AppStrings) composer.k(AppStrings2.local);
                    value2.getClass();
                    ButtonsKt.PrimaryButtonWithOptions(0, 12, composer, padded, AppStrings.primaryActionText, onClick, false, false);
                } else {
                    composer.E();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if (composer.p(flags & 1, (flags & 3) != 2)) {
                    AppStrings value = (AppStrings) composer.k(AppStrings2.local);
                    value.getClass();
                    String title = AppStrings.closeBarTitle;
                    // Both colour arguments are 0L. The trailing 0 and 477 are passed to
                    // CloseBarWithTitle unchanged.
                    long defaultColor = 0L;
                    ToolbarComposablesKt.CloseBarWithTitle(null, onClick, false, false, (String)title, defaultColor, defaultColor, composer, 0, 477);
                } else {
                    composer.E();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // The changed value is the constant 3 | 4, which is 7, whatever flags arrive in
                // changedArg.
                int changed = 3 | 4;
                int updated = ComposeUtils.updateChangedFlags(changed);
                DismissDialogKt.DismissDialog(onClick, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public final int variant;
}
