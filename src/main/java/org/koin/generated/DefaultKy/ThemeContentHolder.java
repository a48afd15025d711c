/*
 * Creates one composable ColumnScope lambda when the class loads, with a fixed key for the
 * composer. It passes each call, with its composer and change flags, to
 * BubbleContainerContent6.INSTANCE.
 */
package org.koin.generated.DefaultKy;

public abstract class ThemeContentHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda themeContent;

    static {
        themeContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1379422220, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { BubbleContainerContent6.INSTANCE.invoke(scope, composer, changed); return kotlin.Unit.INSTANCE; });
    }
}
