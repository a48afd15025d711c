/*
 * Forwards calls that carry an explicit composer, flag ints and packed arguments to the text
 * composables. FooterText goes straight to TextComposablesKt, and every other method goes to the
 * TextComposablesBridge function of the same name. Each method passes its arguments on in the
 * order it received them. Because of that, a caller's argument order must match the bridge's
 * parameter order, which is not always text, modifier, colour; IndexedText, for example, takes its
 * colour after alignment and overflow.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function1;

/**
 * Java forwarders for the restart lambdas and holders of this package that call the text
 * composables of TextComposables.kt with an explicit composer and lowered arguments (Kotlin refuses
 * such calls): the lowered JVM signatures, colors and text units as packed longs, TextAlign/TextOverflow as
 * ints. The mangled ones go through TextComposablesBridge (same parameters, plain JVM names).
 */
public final class TextComposablesCalls {
    /**
     * Never instantiated; only the static forwarders are used.
     */
    private TextComposablesCalls() {
    }

    /**
     * FooterText has no colour or unit parameter, so its function is named plainly and needs no
     * bridge.
     */
    public static void FooterText(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        TextComposablesKt.FooterText(text, modifier, composer, changed, defaults);
    }

    /**
     * The colour long is the raw bits of a Compose Color, as Color.value gives them; the bridge
     * turns it back into a Color.
     */
    public static void SubtleText(String text, Modifier modifier, long color, Composer composer, int changed,
                                  int defaults) {
        TextComposablesBridge.subtleText(text, modifier, color, composer, changed, defaults);
    }

    public static void BoldText(String text, Modifier modifier, long color, Composer composer, int changed,
                                int defaults) {
        TextComposablesBridge.boldText(text, modifier, color, composer, changed, defaults);
    }

    /**
     * Alignment is the TextAlign int; the defaults mask decides whether it or TextAlign.Center is
     * used.
     */
    public static void CenteredText(String text, Modifier modifier, long color, int alignment, Composer composer,
                                    int changed, int defaults) {
        TextComposablesBridge.centeredText(text, modifier, color, alignment, composer, changed, defaults);
    }

    public static void IndexedText(String text, Modifier modifier, int alignment, int overflow, long color,
                                   Composer composer, int changed, int defaults) {
        TextComposablesBridge.indexedText(text, modifier, alignment, overflow, color, composer, changed, defaults);
    }

    public static void CountedText(String text, Modifier modifier, long color, int alignment, long fontSize,
                                   Composer composer, int changed, int defaults) {
        TextComposablesBridge.countedText(text, modifier, color, alignment, fontSize, composer, changed, defaults);
    }

    /**
     * Alignment comes as a TextAlign object here because the bridge parameter is nullable; a null
     * alignment is passed through as null. The onTextLayout function takes the TextLayoutResult.
     */
    public static void OutlinedStyledText(String text, Modifier modifier, TextAlign alignment, long color,
                                          boolean softWrap, Function1 onTextLayout, Composer composer, int changed,
                                          int defaults) {
        TextComposablesBridge.outlinedStyledText(text, modifier, alignment, color, softWrap, onTextLayout, composer,
                changed, defaults);
    }

    public static void MutedStyledText(String text, Modifier modifier, TextAlign alignment, long color,
                                       boolean softWrap, Function1 onTextLayout, Composer composer, int changed,
                                       int defaults) {
        TextComposablesBridge.mutedStyledText(text, modifier, alignment, color, softWrap, onTextLayout, composer,
                changed, defaults);
    }

    public static void SelectableStyledText(String text, Modifier modifier, TextAlign alignment, long color,
                                            boolean softWrap, Function1 onTextLayout, Composer composer, int changed,
                                            int defaults) {
        TextComposablesBridge.selectableStyledText(text, modifier, alignment, color, softWrap, onTextLayout, composer,
                changed, defaults);
    }

    /**
     * Colour and font size come as objects and may be null; the bridge then uses Color.Black and
     * FontSizeMedium. For example, a null colour with a 12 sp size draws black text at 12 sp.
     */
    public static void InsetText(String text, Modifier modifier, androidx.compose.ui.graphics.Color color,
                                 int alignment, androidx.compose.ui.unit.TextUnit fontSize, Composer composer,
                                 int changed, int defaults) {
        TextComposablesBridge.insetText(text, modifier, color, alignment, fontSize, composer, changed, defaults);
    }

    /**
     * Both longs are packed values: the colour bits first, then the TextUnit bits.
     */
    public static void DualColorText(String text, Modifier modifier, long color, long fontSize, Composer composer,
                                     int changed, int defaults) {
        TextComposablesBridge.dualColorText(text, modifier, color, fontSize, composer, changed, defaults);
    }
}
