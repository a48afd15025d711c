/*
 * Copy-to-clipboard action. It wraps copiedText in an AnnotatedString with no span or paragraph
 * styles, sets it on the ClipboardManager, then calls onCopied and returns Unit.
 */
package app.cart.ui;

import androidx.compose.ui.platform.ClipboardManager;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductSearchAction implements Function0 {

    public final ClipboardManager clipboardManager;

    public final String copiedText;

    public final Function0 onCopied;

    public ProductSearchAction(ClipboardManager clipboardManager, String str, Function0 function0) {
        this.clipboardManager = clipboardManager;
        this.copiedText = str;
        this.onCopied = function0;
    }

    @Override
    public final Object invoke() {
        AnnotatedString annotatedText = new AnnotatedString(this.copiedText, java.util.Collections.emptyList(), java.util.Collections.emptyList());
        this.clipboardManager.setText(annotatedText);
        // onCopied runs only after setText returns, so if setText throws it is never called.
        this.onCopied.invoke();
        return Unit.INSTANCE;
    }
}
