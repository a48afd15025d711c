package app.errors

/** Ответ сервера не удалось разобрать. */
class JsonParseException(message: String) : Exception(message)
