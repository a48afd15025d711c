package app.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableHolder {

    public static final ComposableLambda defaultLambda;

    static {
        // Created once when the class loads and shared by every user.
        defaultLambda = new ComposableLambda(-170426722, new NavigationLogger(0), false);
    }

}
