/*
 * Composable content lambdas that share one class: the id set at construction selects a clickable
 * icon with a themed tint (0), a full-width background strip holding a primary button (1), or a
 * confirm dialog (any other id). Each branch takes the composer and changed value from its caller,
 * wires the stored onClick into what it shows, and returns Unit.
 */
package app.about;

import androidx.compose.runtime.Composer;

import app.theme.colors.IconComposable;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppColorsKt;
import app.ui.sizing.AppStringsKt;
import app.ui.lambdas.ComposeUtils;
import app.payment.ui.ConfirmDialogKt;

import com.google.android.gms.internal.measurement.j0_2;

import dimens.DimensionDp;

import resources.PainterResources;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import graphics.BorderStrokeDefaults;

import kotlin.jvm.functions.Function2;

public final class ImageButtonContent implements Function2 {

    public final Function0 onClick;
    public final int id;

    public ImageButtonContent(Function0 onClick, int id, byte marker) {
        this.id = id;
        this.onClick = onClick;
    }

    /**
     * Always stores id 2, so lambdas built with this constructor take the default branch and show
     * the confirm dialog.
     */
    public ImageButtonContent(Function0 onClick, int flags) {
        this.id = 2;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // The icon and its clickable, padded modifier are built only when the composer
                // check on the low two changed bits passes; otherwise E is called and this call
                // draws nothing.
                if (!composer.p(changed & 1, (changed & 3) != 2)) {
                    composer.E();
                } else {
                    androidx.compose.ui.Modifier modifier = compose.LayoutBridge.clickable(15,
                            j0_2.j(compose.LayoutBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0F, 4,
                            0.0F, 0.0F, 13), DimensionDp.value), null, this.onClick);
                    // The tint is read from the AppColors in the current composition, so the icon
                    // follows the colors the theme provides.
                    IconComposable.icon(PainterResources.painterResource(2131231087, 6, composer), null, modifier,
                            ((AppColors) composer.k(AppColorsKt.getLocalAppColors())).iconTint(), composer, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.p(changed & 1, (changed & 3) != 2)) {
                    composer.E();
                } else {
                    androidx.compose.ui.Modifier modifier = compose.ModifierBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion,
                            1.0F), ((AppColors) composer.k(AppColorsKt.getLocalAppColors())).background(), BorderStrokeDefaults.shape);
                    float f = 20;
                    // The value 20 fills three of the four padding slots and 12 fills the second;
                    // the result becomes the button's modifier.
                    androidx.compose.ui.Modifier paddedModifier = compose.ModifierBridge.padding(modifier, f, 12, f, f);
                    ((AppStrings) composer.k(AppStringsKt.getLocalAppStrings())).getClass();
                    ButtonsKt.primaryButton(0, 12, composer, paddedModifier, AppStrings.nextLabel, this.onClick, false, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // The dialog receives flags from ComposeUtils.changedFlags(7), not the changed
                // value passed in by the caller.
                int changed = ComposeUtils.changedFlags(7);
                ConfirmDialogKt.ConfirmDialog(this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
