/*
 * Holds five composable bodies in one Function2 class, chosen by type, each built from the two
 * captured objects first and second, whose runtime types depend on the mode. Mode 0 draws a
 * toolbar coloured by the pending order's status. Mode 1 renders pre-order items, mode 2 a top bar
 * with a static title and mode 3 barcode bottom sheet content. Any other value draws a
 * remember-card switch. Callers must pair each type with matching objects, because invoke casts
 * them unchecked and a mismatch throws ClassCastException.
 */
package app.certificate4;

import app.cardform.AddNewCardFormData;
import app.cardform.PaymentButtonLambdas;
import app.certificate.thanks.CertificateZenriMexState;
import app.certificate.thanks.PendingOrderCallbacks;
import app.checkout.payment.PreorderViewsKt;
import app.core.CardFormCallbacks;
import app.loyalty.ui.BarcodeBottomSheet;
import app.otp.ThemeColorDefaults;
import app.theme.colors.ToggleColors;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.buttons.TopBarKt;
import app.ui.graphics.BorderStrokeDefaults;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;

import suggestion.LineItem;

public final class ScreenLambda implements Function2 {

    public final int type;

    public final Object first;

    public final Object second;

    /**
     * General constructor. The type may be any value, and every value above 3 falls to the default
     * branch of the switch.
     */
    public ScreenLambda(Object obj, int type, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Works like the other constructor with second typed as Function0; the third int is ignored.
     */
    public ScreenLambda(Object obj, Function0 function, int unused, int type) {
        this.type = type;
        this.first = obj;
        this.second = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                // Mode 0: first is the certificate state and second the pending-order callbacks,
                // whose onCloseClick becomes the toolbar's close action.
                CertificateZenriMexState state = (CertificateZenriMexState) this.first;
                PendingOrderCallbacks callbacks = (PendingOrderCallbacks) this.second;
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                if (composer.p(flags & 1, (flags & 3) != 2)) {
                    LineItem lineItem = state.pendingState.order.lineItem;
                    // A missing line item yields a null status, which is treated like any status
                    // other than RELEASED.
                    LineItem.OrderStatusCategory status = lineItem != null ? lineItem.status : null;
                    long backgroundColor;
                    // Example: a RELEASED line item gets releasedBackground here and releasedTint
                    // below; any other status, or none, gets background and tint.
                    if (status == LineItem.OrderStatusCategory.RELEASED) {
                        composer.M(1021465004);
                        backgroundColor = ((AppColors) composer.consume(DefaultCache.cache)).releasedBackground();
                        composer.G();
                    } else {
                        composer.M(1021535529);
                        backgroundColor = ((AppColors) composer.consume(DefaultCache.cache)).background();
                        composer.G();
                    }
                    // The tint decision repeats the same null-safe status check that the
                    // background used.
                    LineItem currentLineItem = state.pendingState.order.lineItem;
                    long tint;
                    if ((currentLineItem != null ? currentLineItem.status : null) == LineItem.OrderStatusCategory.RELEASED) {
                        composer.M(1021676238);
                        tint = ((AppColors) composer.consume(DefaultCache.cache)).releasedTint();
                        composer.G();
                    } else {
                        composer.M(1021744779);
                        tint = ((AppColors) composer.consume(DefaultCache.cache)).tint();
                        composer.G();
                    }
                    // Passes an empty title string, the chosen background applied through the
                    // modifier with a rectangle shape, and the chosen tint.
                    ToolbarComposablesKt.Toolbar(compose.ModifierBridge.background(Modifier.Companion, backgroundColor, BorderStrokeDefaults.rectangleShape), callbacks.onCloseClick, true, false, "", 0L, tint, composer, 196992, 216);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Mode 1 expects a List and a Function0. Like mode 3, it ignores obj2 and passes
                // flags derived from the constant 1.
                PreorderViewsKt.PreorderItems((List) this.first, (Function0) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2: {
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.p(flags2 & 1, (flags2 & 3) != 2)) {
                    // Mode 2 expects first to be a CollapsingToolbarScrollBehavior and second the
                    // Function0 that is handed to TopBar.
                    Modifier modifier = compose.ModifierBridge.background(Modifier.Companion, ((AppColors) composer2.consume(DefaultCache.cache)).background(), BorderStrokeDefaults.rectangleShape);
                    // reads the strings composition local; the title itself is static
                    composer2.consume(AppStrings2.strings);
                    TopBarKt.TopBar(modifier, 0.0f, (CollapsingToolbarScrollBehavior) this.first, AppStrings.topBarTitle, (Function0) this.second, composer2, 0);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Mode 3 expects first to be a String and second a Function0.
                BarcodeBottomSheet.Content((String) this.first, (Function0) this.second, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default: {
                // Default branch: first is the card form data and second the card-form callbacks.
                // The switch's checked value comes from rememberCardToggle, and onToggleChange is
                // passed as its change handler.
                AddNewCardFormData formData = (AddNewCardFormData) this.first;
                CardFormCallbacks cardCallbacks = (CardFormCallbacks) this.second;
                Composer composer3 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                if (composer3.p(flags3 & 1, (flags3 & 3) != 2)) {
                    boolean rememberCard = formData.rememberCardToggle;
                    // onToggleChange must be a Function1, or this cast throws.
                    Function1 onToggleChange = (Function1) cardCallbacks.onToggleChange;
                    ToggleColors switchColors = ThemeColorDefaults.switchColors(0.0f, composer3, 1);
                    androidx.compose.material3.a_2.a(rememberCard, onToggleChange, null, PaymentButtonLambdas.thumbContent, true, switchColors, composer3, 27648, 68);
                } else {
                    composer3.E();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
