/*
 * Creates one composable ColumnScope lambda when the class loads, with a fixed key for the
 * composer. It passes each call, with its composer and change flags, to
 * BubbleContainerContent2.INSTANCE.
 */
package org.koin.generated.DefaultKy;

public abstract class PreviewContentHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;

    static {
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-414989238, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { BubbleContainerContent2.INSTANCE.invoke(scope, composer, changed); return kotlin.Unit.INSTANCE; });
    }
}
