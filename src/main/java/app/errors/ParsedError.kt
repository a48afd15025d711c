package app.errors

/**
 * Ошибка, разобранная для показа: код (бэковый или HTTP), текст для пользователя и текст кнопки.
 * [message] — тот же текст.
 */
abstract class ParsedError(val code: String, val text: String?, val buttonText: String?) : Throwable(text)
