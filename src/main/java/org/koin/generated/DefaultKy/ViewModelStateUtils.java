package org.koin.generated.DefaultKy;

import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelStateUtils {
    /**
     * Passes the view model resolved under key from the owner's store to k1_2.f with policy and i,
     * then hands the result to composer.q.
     */
    public static androidx.compose.runtime.n0_2 createViewModelState(ViewModelStoreOwner viewModelStoreOwner, fe.d_2 clazz, String key, androidx.compose.runtime.j1_2 policy, int i, Object o, androidx.compose.runtime.i_2 composer) {
        androidx.compose.runtime.n0_2 f = androidx.compose.runtime.k1_2.f(ViewModelResolver.resolve(clazz, viewModelStoreOwner.getViewModelStore(), key), policy, i);
        composer.q(f);
        return f;
    }
}
