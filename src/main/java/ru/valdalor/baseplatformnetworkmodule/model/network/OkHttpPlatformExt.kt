package ru.valdalor.baseplatformnetworkmodule.model.network

import android.util.Log
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/*
   Выводит информацию о запросе в curl формате и ответе
   @param tag тэг Лога
   Если текст не нужен console log вернется тот же ответ
 */
fun Response.curlLog(tag: String = HTTPLOG): Response {
    // The body can be read only once, so this text feeds both the log and the returned copy.
    val textOfResponse = this.body?.string()
    val textOfRequest = createRequestCurlLog(this.request)
    Thread.sleep(200)
    Log.d(tag,"REQUEST =>>\n\t ${requestToCurlForm(textOfRequest)}" +
            "\n RESPONSE =>> ${responseToCurlForm(this,textOfResponse)}\n")

    // The original body is already consumed, so a copy built from the saved text is returned.
    return this.quickClone(textOfResponse)
}

//Строит строку, которую можно вставить в консоль для повторного запроса (токен и тело запроса скрыты)
private fun createRequestCurlLog(request: Request): String {
    val method = request.method.uppercase()
    var curlCm = "curl --request $method '${request.url}'".space()

    request.headers.forEach { header ->
        val value = if (header.first.equals(HEADER_AUTHORIZATION_TOKEN, true)) "██" else header.second
        curlCm += "--header '${header.first}: $value'".space()
    }
    request.body?.let { body ->
        val buffer = Buffer()
        body.writeTo(buffer)
        curlCm += "--data-raw '(${buffer.size} bytes)'".space()
    }
    return curlCm
}

//форматирует для удобочитаемости
private fun requestToCurlForm(curlCm: String): String {
    val curlPartsForm = curlCm.split("--")
    return curlPartsForm.joinToString(" --", " ", "\n")
}

//форматирует для удобочитаемости
private fun responseToCurlForm(response: Response, text: String?): String {
    // Splitting at ,\" puts each JSON field on its own line in the log.
    val curlCmResponse = text?.let { it.split(",\"") }
    var headCmResponse = ""

    response.headers.forEach { head ->
        headCmResponse += "--header '${head.first}: ${head.second}'".space()
    }
    return headCmResponse.plus("\n ").plus(
        curlCmResponse?.let {
            "${it.joinToString(",\n\"", "\n", "\n")}"
        }
    )
}

fun Response.quickClone(withBody: String? = null, withCode: Int = this.code): Response {
    // If there is no body, the response is returned unchanged and withCode is ignored. A body
    // without a content type is copied too, with no content type.
    this.body?.apply responseBody@{
        contentType().apply {
            // When withBody is null, the original body is read here and consumed.
            val body = withBody ?: this@responseBody.string()
            val copyBody = body.toResponseBody(this)
            return newBuilder().body(copyBody).code(withCode).build()
        }
    }
    return this
}
