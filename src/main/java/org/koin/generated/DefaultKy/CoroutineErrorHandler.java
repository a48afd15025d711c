/*
 * Coroutine exception handler registered under the key given to its constructor; it logs the
 * failure and prints its stack trace, ignoring the context.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The tag is empty, and a null localized message is written as the text "null" by string
        // concatenation.
        LogUtils.logErrorMessage("", "Caused an exception - \n" + exception.getLocalizedMessage());
        exception.printStackTrace();
    }
}
