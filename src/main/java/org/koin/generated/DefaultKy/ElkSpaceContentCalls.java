package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Java forwarders for the restart lambdas of the mini user info composables (WebViewContentWrapper for
 * ElkSpaceContent.kt's ContentForState, TextFieldContent for SizedRootContent), which call them with an explicit
 * composer (Kotlin refuses such calls): their lowered JVM signatures, colours as packed longs.
 */
public final class ElkSpaceContentCalls {
    private ElkSpaceContentCalls() {
    }

    public static void ContentForState(ELKUserInfoMini config, Modifier modifier, long background, Composer composer,
                                       int changed) {
        ElkSpaceContentKt.ContentForState(config, modifier, background, composer, changed);
    }

    public static void SizedRootContent(ELKUserInfoMini config, float size, Modifier modifier, long accent, long text,
                                        Function2<? super ELKUserInfoMini, ? super Click, kotlin.Unit> content,
                                        Composer composer, int changed) {
        SizedRootContentKt.SizedRootContent(config, size, modifier, accent, text, content, composer, changed);
    }
}
