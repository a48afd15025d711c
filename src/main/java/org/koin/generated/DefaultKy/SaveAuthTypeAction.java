/*
 * Coroutine body that stamps an auth token with the current time and stores it through the
 * holder's app-token storage. The constructor captures the token, auth model and holder. create
 * copies these into a fresh instance for each new continuation, and invoke runs that copy's
 * invokeSuspend straight through without suspending, returning Unit.
 */
package org.koin.generated.DefaultKy;

import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sid.sdk.global.models.TypeAuthModel;

public final class SaveAuthTypeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String authToken;
    public final TypeAuthModel authModel;
    public final AppStorageHolder callbackHolder;

    public SaveAuthTypeAction(String str, TypeAuthModel typeAuthModel, AppStorageHolder appStorageHolder, Continuation continuation) {
        super(2, continuation);
        this.authToken = str;
        this.authModel = typeAuthModel;
        this.callbackHolder = appStorageHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveAuthTypeAction(this.authToken, this.authModel, this.callbackHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((SaveAuthTypeAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, this rethrows it before anything is saved.
        ResultKt.throwOnFailure(obj);
        // Creation time is in epoch milliseconds, read when the body runs rather than when the
        // action was built.
        AppTokenAuth appTokenAuth = new AppTokenAuth(this.authToken, new Date().getTime(), this.authModel);
        AppStorageHolder appStorageHolder = this.callbackHolder;
        // The storage keeps AppTokenModel, the same five fields as AppTokenAuth.
        appStorageHolder.getStorageAppToken().save(new AppTokenModel(appTokenAuth.getCode(), appTokenAuth.getState(),
                appTokenAuth.getToken(), appTokenAuth.getCreateTime(), appTokenAuth.getTypeAuth()));
        return Unit.INSTANCE;
    }
}
