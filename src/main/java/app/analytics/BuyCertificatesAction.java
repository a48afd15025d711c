/*
 * Logs one "buy_certificates" analytics event per invoke through the owning tracker's Firebase
 * logger, using purchase values fixed at construction. Invoke turns the numbers and the flag into
 * text, adds each to a fresh Bundle through MiscUtils.putNonEmptyString, then hands the bundle to
 * logEvent.
 */
package app.analytics;

import android.os.Bundle;

import app.shared.MiscUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BuyCertificatesAction implements Function0 {
    public final AnalyticsTracker owner;
    public final String id;
    public final int price;
    public final int quantity;
    public final boolean congratulation;

    public BuyCertificatesAction(AnalyticsTracker owner, String id, int price, int quantity, boolean congratulation) {
        this.owner = owner;
        this.id = id;
        this.price = price;
        this.quantity = quantity;
        this.congratulation = congratulation;
    }

    @Override
    public final Object invoke() {
        FirebaseAnalyticsLogger firebaseLogger = this.owner.firebaseLogger;
        // Throws NullPointerException here when the tracker holds no logger, so no bundle is built
        // in that case.
        firebaseLogger.getClass();
        Bundle params = new Bundle();
        MiscUtils.putNonEmptyString("id", this.id, params);
        // Ints are sent as decimal text, so a price of 150 becomes "150"; quantity below works the
        // same way.
        MiscUtils.putNonEmptyString("price", String.valueOf(this.price), params);
        MiscUtils.putNonEmptyString("quantity", String.valueOf(this.quantity), params);
        // String.valueOf gives "true" or "false".
        MiscUtils.putNonEmptyString("congratulation", String.valueOf(this.congratulation), params);
        // payment_type is always "quasavia", whatever was passed in.
        MiscUtils.putNonEmptyString("payment_type", "quasavia", params);
        // The bundle goes first and the event name second.
        firebaseLogger.logEvent(params, "buy_certificates");

        return Unit.INSTANCE;
    }
}
