/*
 * Wraps a no-argument callback as a Function0 that runs it and returns Unit. Variant picks a
 * switch branch, but every branch, including the default for any value other than 0 and 1, makes
 * the same call.
 */
package app.product.ui;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 onClick;

    public ActionRunner(kotlin.jvm.functions.Function0 onClick, int variant) {
        this.onClick = onClick;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0: {
                onClick.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                onClick.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                onClick.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public final int variant;
}
