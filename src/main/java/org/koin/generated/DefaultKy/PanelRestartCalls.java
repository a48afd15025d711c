/*
 * Each static method takes a restart lambda's arguments in Java form (colours as packed longs, Dp
 * as float, lambdas as raw Function types, then the composer, the changed mask and, where the
 * target has defaulted parameters, the defaults mask) and hands them on unchanged and in the same
 * order. Targets with Color or Dp parameters go through PanelRestartBridge; the others are called
 * on their own file class.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sid.sdk.global.models.SIDPreferences;

/**
 * Java forwarders for the restart lambdas of this package's composables (ScreenContentLambda, ...):
 * Kotlin refuses a composable call with an explicit composer, so the lowered JVM signatures are
 * called from here (mangled names through PanelRestartBridge).
 */
public final class PanelRestartCalls {
    private PanelRestartCalls() {
    }

    /**
     * The four colour longs reach the bridge bit for bit as Color values; a set defaults bit for a
     * colour makes the bridge use its own default instead (gray1000, gray900, gray800, blue in
     * that order) and ignore the long passed.
     */
    public static void renderElkContent(ListSectionState data, Function2 content, Modifier modifier, long borderColor,
                                        long backgroundColor, long contentColor, long shadowColor, Function0 onAction,
                                        Composer composer, int changed, int defaults) {
        PanelRestartBridge.renderElkContent(data, content, modifier, borderColor, backgroundColor, contentColor,
                shadowColor, onAction, composer, changed, defaults);
    }

    public static void ElkSpaceContent(ELKUserInfoMini initialConfig, Modifier modifier, Function2 content,
                                       Composer composer, int changed, int defaults) {
        ElkSpaceContentKt.ElkSpaceContent(initialConfig, modifier, content, composer, changed, defaults);
    }

    /**
     * Only the changed mask is passed, with no defaults mask, so every argument, including the
     * three colour longs, is used as given.
     */
    public static void FilledContent(ELKUserInfoMini config, float size, Modifier modifier, long accent, long text,
                                     long background, Function2 content, Composer composer, int changed) {
        ElkSpaceContentKt.FilledContent(config, size, modifier, accent, text, background, content, composer, changed);
    }

    public static void UnderlinedStyledText(String text, Modifier modifier, TextAlign alignment, long color,
                                            boolean softWrap, Function1 onTextLayout, Composer composer, int changed,
                                            int defaults) {
        PanelRestartBridge.underlinedStyledText(text, modifier, alignment, color, softWrap, onTextLayout, composer,
                changed, defaults);
    }

    public static void ToggleableText(String text, Modifier modifier, long color, boolean softWrap, Function1 onClick,
                                      Composer composer, int changed, int defaults) {
        PanelRestartBridge.toggleableText(text, modifier, color, softWrap, onClick, composer, changed, defaults);
    }

    /**
     * spacing arrives as a float because Dp wraps a Float; with its defaults bit set, the bridge
     * takes ErrorDimens.defaultSpacing instead.
     */
    public static void ErrorCatContent(Modifier modifier, SIDPreferences preferences, float spacing, boolean multiline,
                                       Function1 onTextOverflow, Function0 onClick, Composer composer, int changed,
                                       int defaults) {
        PanelRestartBridge.errorCatContent(modifier, preferences, spacing, multiline, onTextOverflow, onClick, composer,
                changed, defaults);
    }

    /**
     * Spacer is named in full because an unqualified call here would resolve to this method itself
     * and recurse.
     */
    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed);
    }
}
