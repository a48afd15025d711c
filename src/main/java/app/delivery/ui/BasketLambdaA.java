package app.delivery.ui;

import app.compose.support.MultiLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public final class BasketLambdaA {
    /**
     * Built once when the class loads, and every reader shares this instance.
     */
    public static final ComposableLambda cachedLambda;

    static {
        MultiLambda multiLambda = new MultiLambda(2);
        cachedLambda = new ComposableLambda(-1083173895, multiLambda, false);
    }
}
