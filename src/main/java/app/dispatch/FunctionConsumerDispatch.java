/*
 * Bridges a Kotlin Function1 to an RxJava Consumer. The kind code picks which concrete function
 * type accept casts the target to, and the emitted value is passed to that type's invoke. Kind 0
 * expects a CheckmarkFunction, 1 a ResultCallback and 2 a DispatchingFunction; 3 or any other code
 * expects a LambdaAdapter.
 */
package app.dispatch;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.callbacks.ResultCallback;

import app.actions2.DispatchingFunction;

import app.lambdas.LambdaAdapter;

public final class FunctionConsumerDispatch implements Consumer {
    public final int kind;
    public final Function1 target;

    public FunctionConsumerDispatch(int kind, Function1 function1) {
        this.kind = kind;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Each invoke result is dropped, and a wrong target type for the kind surfaces as a cast
        // failure at emission time.
        switch (this.kind) {
            case 0:
                CheckmarkFunction checkmarkFunction = (CheckmarkFunction) this.target;
                checkmarkFunction.invoke(obj);
                return;
            case 1:
                ResultCallback resultCallback = (ResultCallback) this.target;
                resultCallback.invoke(obj);
                return;
            case 2:
                DispatchingFunction dispatchingFunction = (DispatchingFunction) this.target;
                dispatchingFunction.invoke(obj);
                return;
            case 3:
            default:
                LambdaAdapter lambdaAdapter = (LambdaAdapter) this.target;
                lambdaAdapter.invoke(obj);
                return;
        }
    }
}
