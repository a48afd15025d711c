/*
 * Coroutine body started by PlatformCityIdLauncher that requests the city for the repository's
 * stored location. create ignores its scope argument and only builds a fresh copy tied to the new
 * continuation, and invoke creates that copy and runs it at once. invokeSuspend reads
 * getLocation().cityId, passes it to requestCity and returns the value of execute() on that
 * request.
 */
package app.city.platform;

import results.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import continuations.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.coroutines.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import scopes.CoroutineScope;

@DebugMetadata(c = "ru.galtano.mobile.model.features.city.UserLocationRepository$getPlatformCityId$3$1", f = "UserLocationRepository.kt", l = {}, m = "invokeSuspend")
public final class PlatformCityIdLauncherBlock extends SuspendLambda implements Function2 {

    public final UserLocationRepository repository;

    public PlatformCityIdLauncherBlock(UserLocationRepository repository, Continuation<? super PlatformCityIdLauncherBlock> continuation) {
        this.repository = repository;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlatformCityIdLauncherBlock(repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlatformCityIdLauncherBlock) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(result);
        UserLocationRepository locationRepository = repository;
        // getLocation() is read when the block runs, not when it is built, so a location changed
        // between construction and run is the one requested.
        return locationRepository.requestCity(locationRepository.getLocation().cityId).execute();
    }
}
