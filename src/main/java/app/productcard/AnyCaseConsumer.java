/*
 * Adapts several targets to an RxJava Consumer. The constructor stores a target object and a kind
 * number. Each accept call casts the target according to kind and hands it the emitted value.
 */
package app.productcard;

import app.checkout.rx.FilterAction;
import app.dispatch.CaseFunction;
import app.impressions.ImpressionStore;
import app.session.SessionIdentity;
import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

public final class AnyCaseConsumer implements Consumer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ AnyCaseConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CaseFunction) this.target).invoke(obj);
                return;
            case 1:
                ((CaseFunction) this.target).invoke(obj);
                return;
            case 2:
                ((ImpressionStore) this.target).session = Maybe.c((SessionIdentity) obj);
                return;
            case 3:
                ((CaseFunction) this.target).invoke(obj);
                return;
            // Any kind other than 0 to 3 lands here, so those kinds need a FilterAction target.
            default:
                ((FilterAction) this.target).invoke(obj);
                return;
        }
    }
}
