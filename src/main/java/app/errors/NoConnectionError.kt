package app.errors

/** Нет сети: соединение не установлено, хост не найден или истёк тайм-аут. */
class NoConnectionError(type: String, title: String?, val requestID: String?) : ParsedError(type, title, null)
