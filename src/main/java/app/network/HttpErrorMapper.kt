/*
 * Turns any Throwable into a ParsedError. An error that is already parsed passes through. An HTTP
 * error has the "errors" field of its JSON body read with Moshi into a JsonApiError, is logged to
 * CrashReporter with request and response details, and becomes a GenericError. Connection and
 * timeout failures become NoConnectionError, and everything else becomes a GenericError with code
 * "0". HttpErrorMapper exposes the same functions as static calls.
 */
package app.network

import app.core2.CrashReporter
import app.errors.GenericError
import app.errors.JsonParseException
import app.errors.NoConnectionError
import app.errors.ParsedError

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okio.Buffer

import retrofit2.HttpException

import ru.galtano.mobile.extensions.errors.model.JsonApiError

/**
 * A null message falls back to the fixed generic text.
 */
fun Throwable.messageOf(): String = message ?: "Что-то пошло не так"

fun Throwable.toApiError(
    moshi: Moshi,
): ParsedError {
    // Runs for every error, even one that is already parsed and returned right after.
    printStackTrace()
    //Если ошибка уже сконвертирована то только вернем
    if (this is ParsedError) return this
    return when (this) {
        //Если ошибка пришла с сервера (не сеть, не парсинг)
        is HttpException -> {
            // OkHttp's string() reads and closes the body, so bodyStr is kept and reused for
            // logging. It is "" when there is no response or body, and parsing "" then fails into
            // the catch.
            val bodyStr = response()?.errorBody()?.string().orEmpty()
            var errorCode: String? = null

            val apiError: JsonApiError? = try {
                // A body that is not a JSON object throws here. If the "errors" key is missing,
                // get returns null and the non-null declaration throws. Both cases end in the
                // catch with apiError null.
                val jsonObject = JsonParser.parseString(bodyStr).asJsonObject
                val errorsElement: JsonElement = jsonObject.get("errors")

                // JsonNull or a primitive under "errors" gives a null apiError without any parse
                // log.
                when (errorsElement) {
                    is JsonArray -> {
                        // Only the first array element is used. An empty array makes first()
                        // throw, so apiError is null.
                        val firstErrorObject = errorsElement.asJsonArray
                            .first() as? JsonObject

                        // The code is read from the raw JSON only for the log. A non-primitive
                        // "code" makes asString throw into the catch.
                        errorCode = firstErrorObject?.get("code")?.asString
                        val errorBody = errorsElement.asJsonArray.first().toString()
                        // Moshi returning null is turned into an exception, so it is logged like
                        // any other parse failure.
                        moshi.adapter(JsonApiError::class.java).fromJson(errorBody)
                            ?: throw JsonParseException("Moshi couldnt parse Error")
                    }
                    is JsonObject -> {
                        val singleErrorObject = errorsElement as? JsonObject
                        errorCode = singleErrorObject?.get("code")?.asString
                        val errorBody = errorsElement.asJsonObject.toString()
                        moshi.adapter(JsonApiError::class.java).fromJson(errorBody)
                            ?: throw JsonParseException("Moshi couldnt parse Error")
                    }
                    else -> {
                        errorCode = null
                        null
                    }
                }
            } catch (e: Throwable) {
                // The parse failure is only recorded with the raw body. The mapping goes on with
                // apiError null.
                CrashReporter.recordError(
                    e,
                    "Не удалось распарсить тело сетевой ошибки",
                    mapOf("Тело ошибки" to bodyStr),
                    "HttpException",
                )
                null
            }

            val httpResponse = response()
            val headers = httpResponse?.headers()
            val title = apiError?.title ?: "Что-то пошло не так"
            val hash = headers?.get("x-request-id") ?: ""
            // With no response this is "0"; a 404 response gives "404".
            val httpCode = (httpResponse?.code() ?: "0").toString()
            val requestBody = httpResponse?.raw()?.request?.body
            //Тело запроса для лога
            var body = ""
            // The request body is copied into a buffer only for the log. A null body or a failed
            // write leaves body as "".
            try {
                val buffer = Buffer()
                requestBody?.writeTo(buffer)
                body = buffer.readUtf8()
            } catch (e: Exception) {
            }
            // With no response, toString on the null url yields the text "null".
            val url = httpResponse?.raw()?.request?.url.toString()
            val method = httpResponse?.raw()?.request?.method
            // Every HttpException is logged here, even when parsing failed. An absent backend code
            // shows as "null".
            CrashReporter.recordError(
                this,
                "Сетевая ошибка $title",
                mapOf(
                    "Бэковый код ошибки" to errorCode.toString(),
                    "Сообщение от бэка" to title,
                    "Http код ошибки" to httpCode,
                    "Хэш" to hash,
                    "Метод" to method.toString(),
                    "URL" to url,
                    "Тело запроса" to body,
                    "Тело ошибки" to bodyStr,
                ),
                "HttpException",
            )
            // The code prefers the backend code and falls back to the HTTP status text. The
            // description is the x-request-id header or "". The last argument is the status taken
            // from the exception itself.
            GenericError(
                code = apiError?.code ?: httpCode,
                text = apiError?.title ?: "Что-то пошло не так",
                description = response()?.headers()?.get("x-request-id").orEmpty(),
                code().toString(),
            )
        }
        //Если ошибка подключения
        is ConnectException,
        is UnknownHostException,
        is SocketTimeoutException ->
            NoConnectionError(
                type = "0",
                title = "Кажется, нет сети. Проверьте мобильный интернет или подключение к Wi-Fi",
                requestID = null,
            )
        //Все остальное
        else -> GenericError(
            code = "0",
            text = messageOf(),
            description = "",
            null,
        )
    }
}

/** The same mapping for callers that name the mapper: HttpErrorMapper.messageOf(error), HttpErrorMapper.toApiError(error, moshi). */
object HttpErrorMapper {
    @JvmStatic fun messageOf(error: Throwable): String = error.messageOf()

    /**
     * message, map and toErrorMessage return exactly what messageOf returns.
     */
    @JvmStatic fun message(error: Throwable): String = error.messageOf()

    @JvmStatic fun map(error: Throwable): String = error.messageOf()

    @JvmStatic fun toErrorMessage(error: Throwable): String = error.messageOf()

    @JvmStatic fun toApiError(error: Throwable, moshi: Moshi): ParsedError = error.toApiError(moshi)

    /**
     * Callers that pass their own error context rather than the app's Moshi: the error body is read with a plain
     * Moshi, which finds JsonApiError's generated adapter the same way.
     */
    @JvmStatic fun toApiError(error: Throwable, context: Any?): ParsedError = error.toApiError(plainMoshi)

    /**
     * Built on first use by the context overload and then shared. The default lazy mode
     * synchronizes that first creation.
     */
    private val plainMoshi: Moshi by lazy { Moshi.Builder().build() }
}
