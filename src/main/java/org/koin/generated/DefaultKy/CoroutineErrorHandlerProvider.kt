/*
 * Supplies a new CoroutineErrorHandler, built from the CoroutineExceptionHandler key, each time it
 * is invoked.
 */
package org.koin.generated.DefaultKy

public object CoroutineErrorHandlerProvider : () -> CoroutineErrorHandler {
  override fun invoke(): CoroutineErrorHandler = CoroutineErrorHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key)
}
