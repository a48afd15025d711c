package org.koin.generated.DefaultKy;

public abstract class ThemeContentHolder {
    public static final g0.b themeContent;

    static {
        // Built once when the class loads and shared by every reader of themeContent.
        themeContent = new g0.f_2(-1379422220, BubbleContainerContent6.INSTANCE, false);
    }
}
