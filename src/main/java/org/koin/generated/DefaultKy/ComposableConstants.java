/*
 * Holds one shared composable lambda, built once at class load, that wraps the
 * UserInfoContainerContent2 singleton so every caller reuses the same instance.
 */
package org.koin.generated.DefaultKy;

public abstract class ComposableConstants {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultContent;

    static {
        UserInfoContainerContent2 userInfoContainerContent2 = UserInfoContainerContent2.INSTANCE;
        defaultContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-932358122, false, userInfoContainerContent2);
    }
}
