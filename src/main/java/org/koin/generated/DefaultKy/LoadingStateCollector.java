/*
 * Flow collector that logs every emission under the LOADING_SSO_VM tag and passes each non-null
 * LinkModel to the LoadingSsoViewModel's handleModel.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateCollector implements FlowCollector {
    public final LoadingSsoViewModel resultHandler;

    public LoadingStateCollector(LoadingSsoViewModel loadingSsoViewModel) {
        this.resultHandler = loadingSsoViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any emitted value that is neither a LinkModel nor null fails this cast.
        LinkModel linkModel = (LinkModel) obj;
        LogUtils.logInfo("LOADING_SSO_VM", "collect", false, 12);
        // A null emission is logged but otherwise ignored. Unit is still returned, so collection
        // goes on.
        if (linkModel == null) {
            return Unit.INSTANCE;
        }
        this.resultHandler.handleModel(linkModel);
        return Unit.INSTANCE;
    }
}
