/*
 * Routes each value a stream emits to one of four handlers picked by an integer kind fixed at
 * construction. Kinds 0 and 2 and the default branch cast the stored target and pass the value to
 * its invoke method. Kind 1 instead gathers the payload ids of a CampaignsResponse into a set and
 * hands that set, with the component's ImpressionStore, to an ImpressionFilter over the stored
 * impressions. A target or value of the wrong type throws ClassCastException inside accept.
 */
package app.productcard;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

import java.util.HashSet;

import app.otp.ActionLambda;
import campaigns.CampaignComponent;
import campaigns.ImpressionStore;
import app.gateway.response.ImpressionFilter;
import helpers.NullChecks;
import logging.DebugLogger;
import maybe.JustMaybe;
import maybe.MappedMaybe;
import maybe.SourceMaybe;
import maybe.SwitchIfEmptyMaybe;
import messages.ImpressionItem;
import observers.IgnoringObserver;
import app.product.actions.ProductCardResultMapper;
import responses.CampaignsResponse;
import responses.SessionIdentity;

/**
 * Consumer whose behaviour depends on {@link #kind}:
 *   0 = forwards the value to a {@link ProductStateHandler}
 *   1 = clears stored impressions of the campaigns in a {@link CampaignsResponse}
 *   2 = forwards the value to a {@link ProductCardResultMapper}
 *   other = forwards the value to an {@link ActionLambda}
 */
public final class ActionConsumer implements Consumer {

    /**
     * Values other than 0, 1 and 2 all take the default branch, so kind 7, for example, expects an
     * ActionLambda target.
     */
    public final int kind;

    /** Polymorphic handler — concrete type varies by [kind]. */
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                ((ProductStateHandler) target).invoke(result);
                break;
            case 1:
                CampaignComponent component = (CampaignComponent) target;
                CampaignsResponse response = (CampaignsResponse) result;
                ImpressionStore store = component.impressionStore;
                // Throws NullPointerException here when the component has no store, before any id
                // set is built.
                store.getClass();
                // A set, so an id that appears in several campaigns is kept only once.
                HashSet set = new HashSet<>();
                for (ImpressionItem impression
                        : (com.google.protobuf.y_2.d_2<ImpressionItem>) response.getCampaigns()) {
                    // The vanilla payload id is used only for VANILLA_PAYLOAD items; every other
                    // payload type contributes its other-payload id.
                    if (impression.getPayloadType().equals(ImpressionItem.PayloadType.VANILLA_PAYLOAD)) {
                        set.add(impression.getVanillaPayload().getId());
                    } else {
                        set.add(impression.getOtherPayload().getId());
                    }
                }
                DebugLogger.debug("Potential impressions to clear: " + set.toString());
                SourceMaybe source = store.readImpressions();
                SessionIdentity defaultItem = ImpressionStore.defaultItem;
                NullChecks.requireNonNull(defaultItem, "defaultItem is null");
                JustMaybe maybeDefault = Maybe.c(defaultItem);
                SwitchIfEmptyMaybe combined = new SwitchIfEmptyMaybe<>(source, maybeDefault);
                ImpressionFilter filter = new ImpressionFilter(store, set);
                // accept neither waits for nor uses the filtered result; its only receiver is an
                // IgnoringObserver.
                new MappedMaybe<>(combined, filter).subscribe(new IgnoringObserver());
                break;
            case 2:
                ((ProductCardResultMapper) target).invoke(result);
                break;
            default:
                ((ActionLambda) target).invoke(result);
                break;
        }
    }
}
