/*
 * Coroutine body that turns one PDF load event into an update of the owner's PDF RAM storage.
 * Reset, progress and result events each build a storage coroutine, which is passed to me.g_2.d
 * with the storage's IO scope. Unlike the other lambdas here, create stores its first argument as
 * event, so each invoke works on the event it was given. Event types other than these three are
 * ignored, and Unit is returned right after the hand-off.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SpinnerStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final PdfStorageHolder owner;

    public SpinnerStateHandler(PdfStorageHolder pdfStorageHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = pdfStorageHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SpinnerStateHandler spinnerStateHandler = new SpinnerStateHandler(this.owner, continuation);
        // Without this assignment the new instance would see a null event, and no branch would
        // match.
        spinnerStateHandler.event = obj;
        return spinnerStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpinnerStateHandler) create((PdfLoadEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PdfLoadEvent loadEvent = (PdfLoadEvent) this.event;
        // A reset event and a result with a null or empty body both lead to PdfResetCoroutine with
        // true.
        if (loadEvent instanceof PdfLoadReset) {
            PdfRamStorage storage = (PdfRamStorage) this.owner.pdfRamStorage;
            me.g_2.d(((CoroutineScopes) storage.coroutineScopes).getIoScope(), null, null, new PdfResetCoroutine(storage, true, null), 3);
        } else if (loadEvent instanceof PdfLoadProgress) {
            float progress = ((PdfLoadProgress) loadEvent).progress;
            PdfRamStorage storage2 = (PdfRamStorage) this.owner.pdfRamStorage;
            me.g_2.d(((CoroutineScopes) storage2.coroutineScopes).getIoScope(), null, null, new PdfProgressCoroutine(storage2, progress, null), 3);
        } else if (loadEvent instanceof PdfLoadResult) {
            // Example: a result whose body is an empty list resets the storage rather than passing
            // an empty body on, so only a non-empty body reaches PdfBodyCoroutine.
            List body = (List) ((PdfLoadResult) loadEvent).body;
            if (body == null || body.isEmpty()) {
                PdfRamStorage storage3 = (PdfRamStorage) this.owner.pdfRamStorage;
                me.g_2.d(((CoroutineScopes) storage3.coroutineScopes).getIoScope(), null, null, new PdfResetCoroutine(storage3, true, null), 3);
            } else {
                PdfRamStorage storage4 = (PdfRamStorage) this.owner.pdfRamStorage;
                me.g_2.d(((CoroutineScopes) storage4.coroutineScopes).getIoScope(), null, null, new PdfBodyCoroutine(storage4, body, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
