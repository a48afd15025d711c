/*
 * Creates a view model from the owner's ViewModelStore through ViewModelResolver, wraps it in a
 * snapshot mutable state and records that state on the composer before returning it.
 */
package org.koin.generated.DefaultKy;

import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelStateUtils {
    public static androidx.compose.runtime.MutableState createViewModelState(ViewModelStoreOwner viewModelStoreOwner, kotlin.reflect.KClass clazz, String key, androidx.compose.runtime.SnapshotMutationPolicy policy, int i, Object o, androidx.compose.runtime.Composer composer) {
        // Bit 2 of i set means the given policy is ignored and structural equality is used. Each
        // call resolves the view model again and builds a new state.
        androidx.compose.runtime.MutableState f = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ViewModelResolver.INSTANCE.createViewModel(clazz, viewModelStoreOwner.getViewModelStore(), key), (i & 2) != 0 ? androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy() : policy);
        composer.updateRememberedValue(f);
        return f;
    }
}
