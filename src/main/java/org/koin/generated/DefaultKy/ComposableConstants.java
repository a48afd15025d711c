package org.koin.generated.DefaultKy;

public abstract class ComposableConstants {
    public static final g0.b defaultContent;

    static {
        UserInfoContainerContent2 userInfoContainerContent2 = UserInfoContainerContent2.INSTANCE;
        // Built once at class load and shared by every caller.
        defaultContent = new g0.f_2(-932358122, userInfoContainerContent2, false);
    }
}
