/*
 * Binds a string to a one-argument callback so it can run as a no-argument Function0 that returns
 * Unit. Both switch branches pass the same stored value, so variant does not change the outcome.
 */
package app.product.ui;

public final class StringCallback implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final String value;

    public StringCallback(kotlin.jvm.functions.Function1 callback, String value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0: {
                callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
