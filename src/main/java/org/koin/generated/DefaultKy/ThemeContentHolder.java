package org.koin.generated.DefaultKy;

public abstract class ThemeContentHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda themeContent;

    static {
        // Built once when the class loads and shared by every reader of themeContent.
        themeContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1379422220, false, BubbleContainerContent6.INSTANCE);
    }
}
