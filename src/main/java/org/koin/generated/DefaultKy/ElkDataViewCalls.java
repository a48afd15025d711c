package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Java forwarder for ElkDataViewRestartLambda, the restart lambda of ElkDataView (ElkDataViewKt.kt): Kotlin refuses
 * a composable call with an explicit composer, so the lowered JVM signature is called from here.
 */
public final class ElkDataViewCalls {
    private ElkDataViewCalls() {
    }

    public static void ElkDataView(ELKSpacer data, Modifier modifier, boolean isLoading, boolean isError,
                                   boolean isEmpty, Composer composer, int changed, int defaults) {
        ElkDataViewKtKt.ElkDataView(data, modifier, isLoading, isError, isEmpty, composer, changed, defaults);
    }
}
