/*
 * Checks toApiError. A ConnectException becomes NoConnectionError with code 0 and the no-network
 * text. An already mapped GenericError comes back as itself, and any other throwable becomes a
 * GenericError that keeps its message.
 */
package app.network

import app.errors.GenericError
import app.errors.NoConnectionError
import com.squareup.moshi.Moshi
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class HttpErrorMapperTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun connectionFailureBecomesNoConnectionError() {
        val error = ConnectException().toApiError(moshi)
        assertTrue(error is NoConnectionError)
        assertEquals("0", error.code)
        assertEquals("Кажется, нет сети. Проверьте мобильный интернет или подключение к Wi-Fi", error.message)
    }

    @Test
    fun parsedErrorIsKeptAndOthersBecomeGeneric() {
        // assertSame checks identity rather than equality, so the mapper must return the very same
        // object.
        assertSame(GenericError.UNKNOWN, GenericError.UNKNOWN.toApiError(moshi))
        val error = IllegalStateException("boom").toApiError(moshi)
        assertTrue(error is GenericError)
        assertEquals("0", error.code)
        assertEquals("boom", HttpErrorMapper.messageOf(error))
    }
}
