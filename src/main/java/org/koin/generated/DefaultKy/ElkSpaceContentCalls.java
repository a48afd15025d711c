package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Java forwarder for WebViewContentWrapper, the restart lambda of ElkSpaceContent.kt's ContentForState, which
 * calls it with an explicit composer (Kotlin refuses such calls): its lowered JVM signature, the background as
 * a packed colour long.
 */
public final class ElkSpaceContentCalls {
    private ElkSpaceContentCalls() {
    }

    public static void ContentForState(ELKUserInfoMini config, Modifier modifier, long background, Composer composer,
                                       int changed) {
        ElkSpaceContentKt.ContentForState(config, modifier, background, composer, changed);
    }
}
