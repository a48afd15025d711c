/*
 * Restarts a ConfigLoader's config check. Under the loader's lock, it cancels the check use case's
 * current job, launches a new CheckConfigContinuation on the use case's IO scope with 0L and a
 * DelayedJobLauncher for the loader, stores that job, then sets initialized to false. invoke
 * builds a fresh instance on every call and runs its body at once, so each call performs a full
 * restart and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import sid.sdk.global.models.StandName;

public final class StandNameUpdateContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ConfigLoader owner;

    public StandNameUpdateContinuation(ConfigLoader loader, Continuation continuation) {
        super(3, continuation);
        this.owner = loader;
    }

    @Override
    public final Object invoke(Object standName, Object value, Object completion) {
        StandName name = (StandName) standName;
        String text = (String) value;
        Continuation continuation = (Continuation) completion;
        // A new instance is built per call rather than reusing this one, so concurrent calls share
        // no continuation state.
        return new StandNameUpdateContinuation(this.owner, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the lock is taken.
        ResultKt.throwOnFailure(result);
        ConfigLoader loader = this.owner;
        // Locking on the loader keeps two restarts from reading the same previous job, which would
        // leave one newly launched job unreferenced.
        synchronized (loader) {
            DependencyBundle checkConfig = loader.getCheckConfigUseCase();
            DelayedJobLauncher triggerReload = new DelayedJobLauncher(loader);
            // A null use case throws NullPointerException here, before any job is cancelled.
            checkConfig.getClass();
            kotlinx.coroutines.Job previousJob = checkConfig.job;
            CoroutineScope ioScope = checkConfig.scopeProvider.getIoScope();
            // The previous job is cancelled before checkConfig.job is overwritten, so its
            // reference is not lost unhandled.
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            // CoroutineStart.DEFAULT schedules the job right away in the IO scope.
            // EmptyCoroutineContext adds nothing to that scope's context.
            checkConfig.job = kotlinx.coroutines.BuildersKt.launch(ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new CheckConfigContinuation(0L, checkConfig, triggerReload).invokeSuspend(scope, continuation));
            // initialized is written only when it is currently true, and always ends false.
            if (loader.getInitialized()) {
                loader.setInitialized(false);
            }
        }
        return Unit.INSTANCE;
    }
}
