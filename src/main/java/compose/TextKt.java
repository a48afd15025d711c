package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

/**
 * material3's Text and text-style local under the shape the Java files written as lowered Compose call them:
 * sixteen arguments (no font family), the composer, two changed words and the defaults mask. The changed words are
 * laid out for Text's own parameters, so only the force bit is passed on; the rest are compared afresh.
 */
public final class TextKt {
    public static final ProvidableCompositionLocal<TextStyle> LocalTextStyle =
            androidx.compose.material3.TextKt.getLocalTextStyle();

    private TextKt() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        TextCalls.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, defaults,
                composer, changed & 1, 0);
    }
}
