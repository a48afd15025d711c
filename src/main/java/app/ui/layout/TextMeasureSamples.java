package app.ui.layout;

import strings.StringReplacer;

public final class TextMeasureSamples {

    public static final String SINGLE_LINE = StringReplacer.repeat(10, "H");

    public static final String TWO_LINES;

    static {
        // Two copies of SINGLE_LINE joined by a newline. Its height less SINGLE_LINE's height
        // gives the height of one extra line.
        TWO_LINES = SINGLE_LINE + "\n" + SINGLE_LINE;
    }
}
