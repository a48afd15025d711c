/*
 * Adapts one of several unrelated targets to an RxJava Consumer. The kind code chosen at
 * construction decides which type accept casts the target to, and the emitted value is then
 * forwarded to it. Kinds 1, 2, 6 and 7, and any code outside 0 to 8, all go to a UiEventMapper.
 * Kind 5 invokes nothing: it stores the value in a CampaignsCache. If the target's real type does
 * not match its kind, the cast fails on the first emission rather than at construction.
 */
package app.dispatch;

import app.checkout.rx.FilterAction;

import app.handlers.UiEventMapper;

import app.lambdas.SwitchLambda;

import basket.interactor.CatalogUpdateAction;

import campaigns.CampaignsCache;

import responses.CampaignsResponse;

import io.reactivex.functions.Consumer;

public final class ConsumerDispatch implements Consumer {
    public final Object target;
    /**
     * Selects the branch taken in accept and stays fixed for the instance's lifetime.
     */
    public final int kind;

    public ConsumerDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ActionLambda actionLambda = (ActionLambda) this.target;
                actionLambda.invoke(obj);
                return;
            case 1:
                UiEventMapper uiEventMapper = (UiEventMapper) this.target;
                uiEventMapper.invoke(obj);
                return;
            case 2:
                UiEventMapper uiEventMapper2 = (UiEventMapper) this.target;
                uiEventMapper2.invoke(obj);
                return;
            case 3:
                FilterAction filterAction = (FilterAction) this.target;
                filterAction.invoke(obj);
                return;
            case 4:
                SwitchLambda switchLambda = (SwitchLambda) this.target;
                switchLambda.invoke(obj);
                return;
            case 5:
                ((CampaignsCache) this.target).campaigns = (CampaignsResponse) obj;
                return;
            case 6:
                UiEventMapper uiEventMapper3 = (UiEventMapper) this.target;
                uiEventMapper3.invoke(obj);
                return;
            case 7:
                UiEventMapper uiEventMapper4 = (UiEventMapper) this.target;
                uiEventMapper4.invoke(obj);
                return;
            case 8:
                CatalogUpdateAction catalogUpdateAction = (CatalogUpdateAction) this.target;
                catalogUpdateAction.invoke(obj);
                return;
            // Reached for every kind outside 0 to 8, so an unrecognised code still routes to a
            // UiEventMapper instead of being ignored.
            default:
                UiEventMapper uiEventMapper5 = (UiEventMapper) this.target;
                uiEventMapper5.invoke(obj);
                return;
        }
    }
}
