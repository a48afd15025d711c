/*
 * Gives Java callers seven names and argument orders that all reach one call to Compose runtime's
 * rememberComposableLambda, so each method returns the same result as rememberComposableLambdaImpl
 * for the same key, block and composer.
 */
package compose.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas remembered under a source key: Compose runtime's rememberComposableLambda
 * (tracked, static arguments), under the names and argument orders the decompiled screens use.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda rememberComposableLambdaImpl(int key, Object block, Composer composer) {
        // Compose keeps the lambda in the composer's slot table under key, so a call site must
        // pass the same key on every recomposition to get the same instance back with its block
        // refreshed.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return rememberComposableLambdaImpl(key, block, composer);
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return rememberComposableLambdaImpl(key, block, composer);
    }

    /**
     * The composer comes first here, which gives this overload a different parameter type order
     * from the other remember method.
     */
    public static ComposableLambda remember(Composer composer, int key, Object block) {
        return rememberComposableLambdaImpl(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return rememberComposableLambdaImpl(key, block, composer);
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return rememberComposableLambdaImpl(key, block, composer);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return rememberComposableLambdaImpl(key, block, composer);
    }
}
