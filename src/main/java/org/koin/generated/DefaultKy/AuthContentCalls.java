package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sid.sdk.ui.models.root.ELKData;

/**
 * Java forwarder for AuthContentLambda (a restart lambda, Kotlin): it calls the long info card composable
 * renderElkData with an explicit composer through its @JvmName bridge (ElkDataViewsBridge.kt).
 */
public final class AuthContentCalls {
    private AuthContentCalls() {
    }

    public static void renderElkData(ListSectionState data, Function2<? super ELKData, ? super Click, Unit> content,
            Modifier modifier, long backgroundColor, long contentColor, long borderColor, long shadowColor,
            Composer composer, int changed, int defaults) {
        ElkDataViewsBridge.renderElkData(data, content, modifier, backgroundColor, contentColor, borderColor,
                shadowColor, composer, changed, defaults);
    }
}
