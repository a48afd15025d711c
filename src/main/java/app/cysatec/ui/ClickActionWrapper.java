/*
 * Zero-argument click callback whose variant decides how the two untyped fields are used. Variant
 * 0 passes a BooleanFilterValue to a Function1. Variant 1 runs PickupPointCallbacks.onAction and
 * then sets a MutableState to true. Variant 2 passes a DashboardSection to onSectionClick. Any
 * other value returns a one-entry map instead of Unit. Each variant casts the fields to its own
 * types, so the constructor arguments must match the intended variant.
 */
package app.cysatec.ui;

import androidx.compose.runtime.MutableState;

import app.filter2.BooleanFilterValue;
import app.delivery2.PickupPointCallbacks;
import app.dashboard.PromoShelfCallbacks;
import app.dashboard.model.DashboardSection;
import app.imagedecoder.CategoryHelper;

import collections.Maps;

import reflect.KClassRef;

import tuples.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionWrapper implements Function0 {
    public final int variant;
    public final Object $content;
    public final Object $handleSubscribe;

    public ClickActionWrapper(Object content, int variant, Object handleSubscribe) {
        this.variant = variant;
        this.$content = content;
        this.$handleSubscribe = handleSubscribe;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.$content).invoke((BooleanFilterValue) this.$handleSubscribe);
                return Unit.INSTANCE;
            case 1:
                ((PickupPointCallbacks) this.$content).onAction.invoke();
                ((MutableState) this.$handleSubscribe).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                ((Function1) ((PromoShelfCallbacks) this.$content).onSectionClick).invoke((DashboardSection) this.$handleSubscribe);
                return Unit.INSTANCE;
            default:
                CategoryHelper.Key key = (CategoryHelper.Key) this.$content;
                KClassRef value = (KClassRef) this.$handleSubscribe;
                // The map holds the single entry key to value, for example {k=r} for key k and
                // value r.
                return Maps.of(new Pair<>(key, value));
        }
    }
}
