/*
 * RxJava Consumer that forwards each emitted value to the stored Function1, casting it by kind to
 * a concrete handler type before calling invoke. Kinds 1, 2 and 4 expect a CompositeActionHandler,
 * kind 0 an ActionLambda, kind 3 a SelectDeliveryListLambda and any other kind an
 * AnalyticsTrackAction.
 */
package app.productcard;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.lambdas.ActionLambda;
import app.handlers.CompositeActionHandler;
import app.selectdelivery.SelectDeliveryListLambda;
import basket.interactor.AnalyticsTrackAction;

public final class SwitchCallbackConsumer implements Consumer {
    public final /* synthetic */ Function1 action;
    public final /* synthetic */ int kind;

    public /* synthetic */ SwitchCallbackConsumer(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ActionLambda) this.action).invoke(obj);
                return;
            case 1:
                ((CompositeActionHandler) this.action).invoke(obj);
                return;
            case 2:
                ((CompositeActionHandler) this.action).invoke(obj);
                return;
            case 3:
                ((SelectDeliveryListLambda) this.action).invoke(obj);
                return;
            case 4:
                ((CompositeActionHandler) this.action).invoke(obj);
                return;
            default:
                ((AnalyticsTrackAction) this.action).invoke(obj);
                return;
        }
    }
}
