/*
 * Adapts several unrelated callback interfaces through one class whose only state is the immutable
 * tag set at construction. Each override casts its argument to the expected type and returns a
 * fixed or newly built value, and the tag changes the outcome only in apply. The companion holds
 * static helpers for Compose grouping and string building.
 */
package app.dispatch

import analytics.AnalyticsListener
import analytics.EventTime
import androidx.compose.ui.platform.J0_2
import basket.BasketResult
import cmac.CmacKey
import cmacprf.CmacPrimitive
import delivery.DeliveryOptions
import extractor.Extractor
import extractor.ExtractorFactory
import fips.FipsUtil
import formats.AudioStreamExtractor
import io.appmetrica.analytics.impl.B0_2
import io.appmetrica.analytics.impl.Vd_2
import io.appmetrica.analytics.impl.Xk_2
import io.appmetrica.analytics.impl.ee_2
import io.reactivex.functions.Function
import java.security.GeneralSecurityException
import keys.CryptoKey
import listeners.ListenerRegistry
import tuples.NothingValue

/** Stateless adapter for several callback interfaces; [tag] selects the behaviour where it differs. */
class MiscDispatcher(
    @JvmField val tag: Int,
) : Function<Any, Any>,
    com.google.crypto.tink.internal.p_2.a_2<CryptoKey, Any>,
    ee_2,
    ExtractorFactory,
    ListenerRegistry.Event<Any> {

    /**
     * The owner is not kept; this form always uses tag 5, which takes the non-zero branch of
     * apply.
     */
    constructor(owner: J0_2) : this(5)

    /**
     * Only the tag is kept; the event time and error are dropped.
     */
    constructor(eventTime: EventTime, error: Exception, tag: Int) : this(tag)

    override fun a(b0: B0_2): Xk_2 {
        return Vd_2.b(b0)
    }

    @Throws(GeneralSecurityException::class)
    override fun a(key: CryptoKey): Any {
        // A key of any other type fails here with ClassCastException, before any FIPS check.
        val cmacKey = key as CmacKey
        val primitive = CmacPrimitive(cmacKey)
        // The primitive is built before this check, so construction errors surface first.
        if (!FipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        return primitive
    }

    override fun apply(p0: Any): Any {
        val tag = this.tag
        // Input that is not a Throwable fails with ClassCastException; the throwable is otherwise
        // unused.
        val error = p0 as Throwable
        when (tag) {
            // Tag 0 maps any error to a failure result, and every other tag maps it to delivery
            // options with 0 and an empty list.
            0 -> return BasketResult.Failure(0)
            else -> return DeliveryOptions(0, emptyList<Any>())
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(AudioStreamExtractor())
    }

    // These analytics events need no handling.
    override fun invoke(p0: Any) {
        val tag = this.tag
        val listener = p0 as AnalyticsListener
        when (tag) {
            9 -> return
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun nothingInGroup(composer: androidx.compose.runtime.Composer, key: Int): NothingValue {
            composer.M(key)
            composer.G()
            return NothingValue()
        }

        @JvmStatic
        fun concat(first: String?, second: String?, third: String?): String {
            // Null parts render as "null", so concat(null, "a", "b") gives "nullab".
            return first + second + third
        }

        @JvmStatic
        fun appendFlag(builder: StringBuilder, flag: Boolean, suffix: String?): String {
            // This mutates the caller's builder: with "a" already in it, a flag of true and suffix
            // "x" returns "atruex", and a null suffix adds "null".
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
