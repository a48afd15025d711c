package app.loyalty;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.lambdas.ComposeLambda;

public final class ListCache {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final ComposableLambda CONTENT = new ComposableLambda(-123212373, new ComposeLambda(2), false);
}
