/*
 * Copies a fixed string to the Compose clipboard, then runs a callback.
 */
package app.ui.qrcodebonuscard;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyTextAction implements Function0 {
    public final ClipboardManager clipboardManager;

    public final Function0 onCopied;

    public final String text;

    public CopyTextAction(ClipboardManager clipboardManager, String text, Function0 onCopied) {
        this.clipboardManager = clipboardManager;
        this.text = text;
        this.onCopied = onCopied;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The text is wrapped with empty span lists, so no styling reaches the clipboard.
        AnnotatedString annotatedText = new AnnotatedString(this.text, Collections.emptyList(), Collections.emptyList());
        this.clipboardManager.setText(annotatedText);
        // onCopied runs only after setText returns, so it never fires when setting the text
        // throws.
        this.onCopied.invoke();
        return Unit.INSTANCE;
    }
}
