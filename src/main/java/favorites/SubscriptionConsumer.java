/*
 * A single Rx consumer whose behaviour is picked by kind. Kind 0 forwards each value to a
 * SpecsCallback. Any other kind treats the value as an error and replaces the store's pending
 * source with an empty Maybe.
 */
package favorites;

import app.ui.specs.SpecsCallback;

import impressions.ImpressionStore;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

import session.SessionIdentity;

import sources.EmptyMaybeSource;

public final class SubscriptionConsumer implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind: a SpecsCallback for 0, otherwise an ImpressionStore.
     */
    public SubscriptionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((SpecsCallback) this.target).invoke(value);
                return;
            default:
                ImpressionStore impressionStore = (ImpressionStore) this.target;
                // The throwable is only cast, so a value that is not a Throwable fails here with
                // ClassCastException.
                Throwable it = (Throwable) value;
                // On error the store falls back to an empty source.
                impressionStore.pending = (Maybe<SessionIdentity>) (Maybe) EmptyMaybeSource.EMPTY;
                return;
        }
    }
}
