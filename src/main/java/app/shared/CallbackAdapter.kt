/*
 * Bundles unrelated single-method callbacks in one class: an HMAC primitive factory, a resource
 * releaser, a stage attacher, a continuation returning a fixed value, an error fallback and a
 * cast-only listener event, plus a string join helper.
 */
package app.shared

import fips.FipsSupport
import io.reactivex.functions.Function
import java.security.GeneralSecurityException
import keys.CryptoKey
import mackeys.HmacKeyData
import macimpl.HmacPrimitive
import media.ListenerRegistry
import media.ValueConsumer
import pipeline.Stage
import playback.PlaybackListener
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import tasks.PendingTask
import tasks.TaskContinuation
import wrappers.Wrapped

class CallbackAdapter : ValueConsumer<Any?>, Stage.Listener, com.google.crypto.tink.internal.p_2.a_2,
    TaskContinuation, Function<Any?, Any?>, ListenerRegistry.Event {

    /**
     * The HmacPrimitive is built before the compatibility check and discarded with a
     * GeneralSecurityException when BoringCrypto is not available.
     */
    @Throws(GeneralSecurityException::class)
    override fun a(key: CryptoKey): Any {
        val hmacKey = key as HmacKeyData
        val mac = HmacPrimitive(hmacKey)
        if (!FipsSupport.Compatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        return mac
    }

    override fun accept(o: Any?) {
        (o as ReleasableHolder.Entry).resource.release()
    }

    override fun onStageChanged(runner: Stage.Runner, stage: Stage, flag: Boolean) {
        runner.attach(stage)
    }

    override fun then(task: PendingTask): Any {
        return 403
    }

    /**
     * Every error, null included, maps to a Wrapped empty address.
     */
    override fun apply(error: Any?): Any? {
        return Wrapped.of(AddressDomain.EMPTY)
    }

    override fun invoke(o: Any?) {
        (o as PlaybackListener).javaClass
    }

    companion object {
        /**
         * A null suffix is appended as the text null, so concat("a", null) gives "anull".
         */
        @JvmStatic
        fun concat(prefix: String, suffix: String?): String {
            return StringBuilder(prefix).append(suffix).toString()
        }
    }
}
