/*
 * Renders one of eight screen bodies from a single captured value, with id choosing how that value
 * is read. Five ids forward to a fragment's Content, one draws a pickup summary for an address
 * delivery, and two draw text, either a plain string or a city's address. The forwarding branches
 * pass updateChangedFlags(1) and leave skipping to the callee, while the two text branches do
 * their own skip check.
 */
package solmezo;

import kotlin.jvm.functions.Function2;
import app.checkout.payment.PickupPointViewsKt;
import compose.TextKt;
import compose.ModifierBridge;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppTypography;
import androidx.compose.runtime.Composer;
import checkout.ui.DeliveryOption;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import ru.galtano.mobile.domain.filters.model.CityFilterValue;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet.SolmeZoBottomSheetFragment;
import ru.galtano.mobile.ui.featureScreens.editProfile.EditProfileFragment;
import ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragment;
import ru.galtano.mobile.ui.featureScreens.myreviewdetail.MyReviewDetailFragment;
import ru.galtano.mobile.ui.featureScreens.selectaddress.SelectAddressFragment;

public final class ScreenContentLambda implements Function2 {
    public final int id;
    /**
     * Its runtime type must match id: a fragment for 0, 2, 4, 5 and any unlisted id, a String for
     * 1, an AddressDelivery for 3 and a CityFilterValue for 6. A mismatch throws
     * ClassCastException on invoke.
     */
    public final Object text;

    // The first argument is not used.
    public ScreenContentLambda(int ignored, int id, Object text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Takes the value first and id second, the reverse of the three-argument form.
     */
    public ScreenContentLambda(Object text, int id) {
        this.id = id;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (id) {
            // The Integer is only type-checked; the fragment's Content receives
            // updateChangedFlags(1) regardless of its value.
            case 0:
                ((Integer) obj2).getClass();
                ((SolmeZoBottomSheetFragment) text).Content((Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Redraws unless bits 0–1 read 2 (no change reported) and the composer is
                // skipping.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    String str = (String) text;
                    // Style and color come from composition locals, so the text follows the
                    // provided theme.
                    AppTypography typography = composer.consume(AppLocals.key);
                    TextStyle textStyle = typography.getBodyText();
                    TextKt.Text(str, null, composer.consume(AppColors.cache).textColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                ((SelectAddressFragment) text).Content((Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                PickupPointViewsKt.pickupSummary((DeliveryOption.AddressDelivery) text, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                ((GalleryScreenFragment) text).Content((Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                ((MyReviewDetailFragment) text).Content((Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    // Applies 0, 4, 0, 8 as padding in ModifierBridge.padding's argument order.
                    Modifier modifier = ModifierBridge.padding(Modifier.Companion, 0.0f, 4, 0.0f, 8);
                    String str2 = ((CityFilterValue) text).getAddress();
                    AppTypography typography2 = composer2.consume(AppLocals.key);
                    TextStyle textStyle2 = typography2.getTextStyleK();
                    TextKt.Text(str2, modifier, composer2.consume(AppColors.cache).textColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer2, 48, 0, 65528);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            // Reached for id 7 and any other value not listed above.
            default:
                ((Integer) obj2).getClass();
                ((EditProfileFragment) text).Content((Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
