/*
 * Coroutine body that compares the sheet's current offset with its previous offset and fires
 * callbacks when the offset grows. create copies the captured values into a fresh instance for
 * each launch, and invoke runs that copy straight to completion without suspending.
 */
package app.elvovia;

import results.ResultKt;

import app.coroutines.CoroutineSingletons;
import app.cityfilter.CityFilterMapSheetActions;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.otp.ProductSheetContent;

import androidx.compose.ui.platform.A1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.CoroutineScope;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragmentKt$SheetContent$1$1", f = "ElvoViaFragment.kt", l = {}, m = "invokeSuspend")
public final class SheetContentLambda extends SuspendLambda implements Function2 {
    public final float offset;
    public final float previousOffset;
    public final ProductSheetContent sheetState;
    public final A1_2 dismissCallback;
    public final CityFilterMapSheetActions callbacks;

    public SheetContentLambda(float offset, float previousOffset, ProductSheetContent productSheetContent, A1_2 dismissCallback, CityFilterMapSheetActions callbacks, Continuation<? super SheetContentLambda> continuation) {
        super(2, (Continuation) continuation);
        this.offset = offset;
        this.previousOffset = previousOffset;
        this.sheetState = productSheetContent;
        this.dismissCallback = dismissCallback;
        this.callbacks = callbacks;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SheetContentLambda(this.offset, this.previousOffset, this.sheetState, this.dismissCallback, this.callbacks, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SheetContentLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only a strictly positive change counts; an unchanged or shrinking offset fires neither
        // callback.
        boolean increased = this.offset - this.previousOffset > 0.0f;
        // E.g. offset 0.5 after 0.4 with the sheet Opened calls the dismiss callback, if one was
        // supplied; an offset of 0.03 or below never does.
        if (!((double)this.offset <= 0.03) && this.sheetState == ProductSheetContent.Opened && increased) {
            A1_2 callback = this.dismissCallback;
            if (callback != null) {
                callback.a();
            }
        }
        // Checked independently of the first branch: offset 0.95 after 0.5 fires both callbacks
        // when the sheet is Opened and a dismiss callback exists, while 0.5 after 0.4 fires only
        // the first.
        if (!((double)this.offset <= 0.9) && increased) {
            this.callbacks.onSheetHiding.invoke();
        }
        return Unit.INSTANCE;
    }
}
