package org.koin.generated.DefaultKy;

public abstract class PreviewContentHolder {
    public static final g0.b contentLambda;

    static {
        // Built once when the class loads and shared by every reader of contentLambda.
        contentLambda = new g0.f_2(-414989238, BubbleContainerContent2.INSTANCE, false);
    }
}
