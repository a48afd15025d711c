/*
 * Suspend block that opens a captured Uri through UriOpener, passing a context and a request code,
 * and then invokes a completion callback. create copies the four captured values into each new
 * instance, and invoke runs a fresh one straight away, returning Unit.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UriOpenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Function0 $onDone;
    public final int $requestCode;
    public final Uri $uri;

    public UriOpenContinuation(Context context, Uri uri, int i, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
        this.$requestCode = i;
        this.$onDone = function0;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriOpenContinuation(this.$context, this.$uri, this.$requestCode, this.$onDone, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((UriOpenContinuation) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The request code is boxed into an Integer for UriOpener.openUri, with its value
        // unchanged.
        UriOpener.openUri(this.$context, this.$uri, new Integer(this.$requestCode));
        // onDone runs only after openUri returns normally; if openUri throws, the callback is
        // skipped and the exception leaves the block.
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
