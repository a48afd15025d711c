/*
 * Sample text for measuring lines: ten H characters, and two such lines joined by a newline.
 */
package app.ui.layout;

import kotlin.text.StringsKt;

public final class TextMeasureSamples {

    public static final String SINGLE_LINE = StringsKt.repeat("H", 10);

    public static final String TWO_LINES;

    static {
        TWO_LINES = SINGLE_LINE + "\n" + SINGLE_LINE;
    }
}
