/*
 * Coroutine body that, when run in a scope, starts PlatformCityIdLauncherBlock through
 * CoroutineLauncher.b. create copies the lambda for a new continuation and stores the scope
 * argument in scope. invoke calls create and then runs invokeSuspend on the copy, so each
 * invocation gets its own instance and scope. invokeSuspend returns whatever CoroutineLauncher.b
 * returns.
 */
package app.city.platform;

import results.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import continuations.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.coroutines.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import scopes.CoroutineLauncher;
import scopes.CoroutineScope;

@DebugMetadata(c = "ru.galtano.mobile.model.features.city.UserLocationRepository$getPlatformCityId$3", f = "UserLocationRepository.kt", l = {}, m = "invokeSuspend")
public final class PlatformCityIdLauncher extends SuspendLambda implements Function2 {

    public final UserLocationRepository repository;
    // Set only by create, and invokeSuspend casts it to CoroutineScope, so running invokeSuspend
    // on an instance not made by create passes a null scope.
    public Object scope;

    public PlatformCityIdLauncher(UserLocationRepository repository, Continuation<? super PlatformCityIdLauncher> continuation) {
        this.repository = repository;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        final PlatformCityIdLauncher launcher =
                new PlatformCityIdLauncher(repository, (Continuation) continuation);
        launcher.scope = obj;
        return (Continuation<Unit>) (Continuation) launcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlatformCityIdLauncher) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(result);
        // The inner block gets the same repository and a null continuation; null and 3 are passed
        // through as given.
        return CoroutineLauncher.b(coroutineScope, null,
                new PlatformCityIdLauncherBlock(repository, null), 3);
    }
}
