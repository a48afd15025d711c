/*
 * Builds one shared AnimationSpec at class load, keyed by a fixed int and wrapping
 * NavigationLogger(0).
 */
package app.callbacks;

import compose.internal.AnimationSpec;

public final class ComposableHolder {

    public static final AnimationSpec defaultLambda;

    static {
        defaultLambda = new AnimationSpec(-170426722, new NavigationLogger(0), false);
    }

}
