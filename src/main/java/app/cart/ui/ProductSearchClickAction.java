/*
 * Copy action for order details. It puts copiedText on the clipboard as a plain AnnotatedString,
 * then passes value to the onCopyTrackShowSnackbar callback of the order actions.
 */
package app.cart.ui;

import androidx.compose.ui.platform.ClipboardManager;

import app.orders.OrderDetailActions;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductSearchClickAction implements Function0 {

    public final ClipboardManager clipboardManager;

    public final String copiedText;

    public final OrderDetailActions actions;

    public final String value;

    public ProductSearchClickAction(ClipboardManager clipboardManager, String str, OrderDetailActions orderDetailActions, String str2) {
        this.clipboardManager = clipboardManager;
        this.copiedText = str;
        this.actions = orderDetailActions;
        this.value = str2;
    }

    @Override
    public final Object invoke() {
        AnnotatedString annotatedText = new AnnotatedString(this.copiedText, java.util.Collections.emptyList(), java.util.Collections.emptyList());
        this.clipboardManager.setText(annotatedText);
        // The callback receives value, not copiedText, so the two strings may differ.
        // getOnCopyTrackShowSnackbar is read at click time, not at construction.
        this.actions.getOnCopyTrackShowSnackbar().invoke(this.value);
        return Unit.INSTANCE;
    }
}
