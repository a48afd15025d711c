package app.callbacks;

import androidx.compose.ui.text.SaversKt;

/**
 * Java forwarder for ResultMapper (case 7, restoring a saved link): Compose's TextLinkStyles saver is
 * internal in Kotlin but public on the JVM (SaversKt.getTextLinkStylesSaver), so Kotlin cannot name it.
 */
public final class ResultMapperCalls {
    private ResultMapperCalls() {
    }

    public static Object restoreTextLinkStyles(Object saved) {
        return SaversKt.getTextLinkStylesSaver().restore(saved);
    }
}
