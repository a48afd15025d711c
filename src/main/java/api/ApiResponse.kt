package api

/** Ответ API: полезная нагрузка из поля "data" (Moshi читает его через KotlinJsonAdapterFactory). */
class ApiResponse<T>(val data: T)
