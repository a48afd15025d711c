/*
 * Wraps a cart item's details in a vertically swipeable sheet as a Compose content lambda that
 * takes a Composer and an int. invoke derives an offset modifier from cardState, adds a two-anchor
 * swipe map, a themed background and padding, and then passes that modifier, a toggle callback and
 * the remaining fields to CartItemViews.CartItemDetails. Three helper objects are cached in the
 * composer. The offset function and the toggle are rebuilt when their inputs are flagged, and the
 * thresholds object is created once.
 */
package app.basket.composables;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions2.DispatchingFunction;
import compose.internal.AnimationSpec;
import app.auth.sms.AuthSmsLambda;
import callbacks.SheetToggleAction;
import collections.MapUtils;
import coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import gestures.Orientation;
import app.basket2.BasketProductState;
import modifiers.ModifierExtensionsKt;
import shapes.BorderStrokeDefaults;
import app.otp.CardState;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import tuples.Pair;

public final class AnchoredSheetComposable implements Function2 {
    public final CardState cardState;
    public final float sheetHeight;
    public final BasketProductState sheetState;
    public final CoroutineScope sheetScope;
    public final Function0 onClick;
    public final Function1 onAction;
    public final long color;
    public final float elevation;
    public final AnimationSpec animationSpec;

    public AnchoredSheetComposable(final CardState cardState, final float sheetHeight, final BasketProductState sheetState, final CoroutineScope sheetScope, final Function0 onClick, final Function1 onAction, final long color, final float elevation, final AnimationSpec animationSpec) {
        this.cardState = cardState;
        this.sheetHeight = sheetHeight;
        this.sheetState = sheetState;
        this.sheetScope = sheetScope;
        this.onClick = onClick;
        this.onAction = onAction;
        this.color = color;
        this.elevation = elevation;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        // The body runs only when composer.p returns true. For intValue 2, the second argument is
        // false (2 & 3 == 2). For intValue 3 it is true. When p returns false, only composer.E()
        // is called.
        if (composer.p(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final CardState obj = this.cardState;
            final boolean z = composer.L(obj);
            Object x = composer.x();
            final Object empty = Composer.a_2.a;
            // A new DispatchingFunction is stored only when cardState is flagged by composer.L or
            // when x is the same object as empty. Otherwise the function from the previous call is
            // reused.
            if (z || x == empty) {
                x = new DispatchingFunction(obj, 0xA);
                composer.q(x);
            }
            final Function1 function1 = (Function1) x;
            final Modifier offsetModifier = androidx.compose.foundation.layout.e_2.a(Modifier.Companion, function1);
            // Anchors: closed at 0, open at -sheetHeight.
            final Pair[] anchors = new Pair[2];
            final Float closedOffset = 0.0F;
            final SheetPosition closed = SheetPosition.CLOSED;
            anchors[0] = new Pair<>(closedOffset, closed);
            // For a sheetHeight of 300, the open anchor sits at -300f, so the map holds 0f to
            // CLOSED and -300f to OPEN.
            final Float openOffset = -sheetHeight;
            final SheetPosition open = SheetPosition.OPEN;
            anchors[1] = new Pair<>(openOffset, open);
            final Map mapOf = MapUtils.mapOf(anchors);
            final Orientation vertical = Orientation.Vertical;
            Object thresholds = composer.x();
            // Unlike the other two cached objects, the thresholds lambda depends on no field, so
            // it is built only when nothing is stored yet and is never replaced.
            if (thresholds == empty) {
                thresholds = new AuthSmsLambda((byte) 0, 1);
                composer.q(thresholds);
            }
            final Modifier background = compose.ModifierBridge.background(ModifierExtensionsKt.swipeable(offsetModifier, obj, mapOf, (Function2) thresholds),
                    ((AppColors) composer.consume(DefaultCache.cache)).borderWidth(), BorderStrokeDefaults.defaultShape);
            final float padding = 16;
            final Modifier eVar2 = compose.ModifierBridge.padding(background, padding, padding, padding, 12);
            final CoroutineScope sheetScope = this.sheetScope;
            // A single | rather than || makes both composer checks run on every call, even when
            // the first one already returns true.
            final boolean z2 = composer.z(sheetScope) | composer.L(obj);
            Object x2 = composer.x();
            if (z2 || x2 == empty) {
                x2 = new SheetToggleAction(sheetScope, 2, obj);
                composer.q(x2);
            }
            final Function1 onToggle = (Function1) x2;
            CartItemViews.CartItemDetails(eVar2, sheetState, onToggle, onClick, onAction, color, elevation, animationSpec, composer, 0);
        }
        else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
