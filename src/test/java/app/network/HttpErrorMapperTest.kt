/*
 * Checks how toApiError maps throwables: connection failures, errors that are already parsed,
 * other exceptions, and Retrofit HTTP errors with or without a readable JSON error body. A plain
 * Moshi instance is enough for reading the bodies.
 */
package app.network

import app.errors.GenericError
import app.errors.NoConnectionError
import com.squareup.moshi.Moshi
import java.net.ConnectException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class HttpErrorMapperTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun connectionFailureBecomesNoConnectionError() {
        val error = ConnectException().toApiError(moshi)
        assertTrue(error is NoConnectionError)
        // A connection failure carries code "0", the same code a generic non-HTTP error gets
        // below.
        assertEquals("0", error.code)
        assertEquals("Кажется, нет сети. Проверьте мобильный интернет или подключение к Wi-Fi", error.message)
    }

    @Test
    fun parsedErrorIsKeptAndOthersBecomeGeneric() {
        // An error that is already a GenericError passes through as the same instance.
        assertSame(GenericError.UNKNOWN, GenericError.UNKNOWN.toApiError(moshi))
        val error = IllegalStateException("boom").toApiError(moshi)
        assertTrue(error is GenericError)
        assertEquals("0", error.code)
        // messageOf returns the exception's own message, here "boom".
        assertEquals("boom", HttpErrorMapper.messageOf(error))
    }

    /**
     * Builds the HttpException a failed Retrofit call would raise, with the given status and a
     * body typed as JSON.
     */
    private fun http(status: Int, body: String) =
        HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun httpErrorTakesTheBackendErrorElseItsStatus() {
        // When "errors" is a list, only its first entry gives the code and title.
        val listed = http(422, """{"errors":[{"code":"promo_expired","title":"Промокод истёк"},{"code":"x","title":"y"}]}""").toApiError(moshi)
        assertEquals(listOf("promo_expired", "Промокод истёк"), listOf(listed.code, listed.message))
        // A single object under "errors" is read the same way as a list's first entry.
        val single = http(400, """{"errors":{"code":"bad_phone","title":"Неверный телефон"}}""").toApiError(moshi)
        assertEquals(listOf("bad_phone", "Неверный телефон"), listOf(single.code, single.message))
        val unreadable = http(502, "<html>Bad gateway</html>").toApiError(moshi)
        assertTrue(unreadable is GenericError)
        // A body that is not JSON falls back to the HTTP status as the code, with the generic
        // message.
        assertEquals(listOf("502", "Что-то пошло не так"), listOf(unreadable.code, unreadable.message))
    }
}
