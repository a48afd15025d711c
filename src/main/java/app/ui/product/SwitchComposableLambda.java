/*
 * Composable lambda that chooses by kind among three renderers, casting its two captured values
 * for each case. Kind 0 shows a customer attraction icon from a Modifier and a CustomerAttraction.
 * Kind 1 renders a promo container from two Function0 callbacks. Any other kind provides the app
 * typography's textStyleAc as LocalTextStyle around a remembered ComposableContent built from a
 * snackbar description and type. The snackbar constructor fixes kind at 2, and the general
 * constructor takes kind as its second argument.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.widgets.ComposableContent;
import app.snackbar.SnackbarType;
import app.theme.colors.TextKt;
import app.ui.lambdas.ComposeUtils;
import app.ui.promo.PromoComposables;
import app.ui.sizing.AppLocals;
import app.ui.sizing.Typography;

import compose.internal.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import text.TextStyle;

import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction;

public final class SwitchComposableLambda implements Function2 {

    /**
     * Zero is the attraction icon, one the promo container, and every other value the snackbar
     * text.
     */
    public final int kind;

    /**
     * Holds a Modifier, a Function0 or a String, depending on kind.
     */
    public final Object first;

    /**
     * Holds a CustomerAttraction, a Function0 or a SnackbarType, depending on kind.
     */
    public final Object second;

    public SwitchComposableLambda(int i, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    public SwitchComposableLambda(String description, SnackbarType snackbarType) {
        this.kind = 2;
        this.first = description;
        this.second = snackbarType;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CustomerAttractionIconKt.showAttractionIcon(
                        (Modifier) this.first,
                        (CustomerAttraction) this.second,
                        composer,
                        ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PromoComposables.renderPromoContainer(
                        (Function0) this.first,
                        (Function0) this.second,
                        composer2,
                        ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Unlike kinds 0 and 1, this case reads the Integer to decide whether it may skip.
                String description = (String) this.first;
                SnackbarType snackbarType = (SnackbarType) this.second;
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The group is skipped only when the low two bits equal 2 and the composer is
                // skipping, so an intValue of 2 while skipping jumps to the group end, and an
                // intValue of 3 always renders.
                if ((intValue & 3) != 2 || !composer3.getSkipping()) {
                    ((Typography) composer3.consume(AppLocals.LocalTypography))
                            .getClass();
                    // The consumed Typography is only checked for null by getClass(); the style
                    // itself comes from the static field.
                    TextStyle textStyle = Typography.textStyleAc;
                    androidx.compose.runtime.x_2.a(
                            TextKt.LocalTextStyle.provides(textStyle),
                            (Function2)
                                    ComposableLambdas.rememberComposableLambdaImpl(
                                            1876994506,
                                            new ComposableContent(
                                                    description, 4,
                                                    snackbarType),
                                            composer3),
                            composer3,
                            56);
                } else {
                    // Skipping leaves the previously composed content of this group in place.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
