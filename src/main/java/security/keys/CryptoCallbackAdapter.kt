/*
 * Implements several unrelated callback interfaces in one class, and the int mode chooses
 * behaviour where a method depends on it. The key parsing function turns a serialized AES-CMAC
 * proto into a CmacKey after checking its version and tag size. The Rx function either yields an
 * empty address result in mode 4 or formats a NamedValue as "name: value". The other members shut
 * down an executor, pass a load task to its callback, supply a stream format reader and remap
 * small indices. The secondary constructors fix mode at 7 or 8 and do not use their arguments.
 */
package security.keys

import analytics.PlaybackListener
import app.core.AbstractDecoder
import support.compat.ErrorMapper
import bytes.ByteValue
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import events.EventSink
import extract.MediaReader
import extract.TextFieldContent
import formats.StreamFormatReader
import io.reactivex.functions.Function
import java.security.GeneralSecurityException
import java.util.concurrent.ExecutorService
import loaddata.LoadInfo
import loading.LoadTask
import mac.CmacKey
import mac.CmacParameters
import mac.CmacSerialization
import mediautil.ListenerGroup
import mediautil.ValueConsumer
import reactive.Results
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import secrets.SecretKeyBytes
import tinkproto.AesCmacKeyProto
import values.NamedValue

class CryptoCallbackAdapter(@JvmField val mode: Int) : ValueConsumer, LoadTask.CallbackRunner,
    KeyParser.KeyParsingFunction<ProtoKeySerialization>, Function<Any, Any>, EventSink, TextFieldContent,
    ListenerGroup.Event {

    constructor(eventInfo: PlaybackListener.EventInfo, first: Int, second: Int, flag: Boolean) : this(7)

    constructor(eventInfo: PlaybackListener.EventInfo, loadInfo: LoadInfo) : this(8)

    override fun d(serialization: ProtoKeySerialization): AbstractDecoder {
        // This check sits outside the try, so a wrong type URL escapes as IllegalArgumentException
        // rather than as GeneralSecurityException.
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
        }
        try {
            val parameters = AesCmacKeyProto.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry())
            if (parameters.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = CmacParameters.Builder()
            parametersBuilder.keySizeBytes = null
            parametersBuilder.tagSizeBytes = null
            parametersBuilder.variant = CmacParameters.Variant.NO_PREFIX
            // The key size is the length of the proto's key bytes; a 32-byte key gives
            // keySizeBytes 32, and the builder decides whether that size is allowed.
            parametersBuilder.setKeySizeBytes(parameters.keyValue.size())
            val tagSize = parameters.params.tagSize
            // Accepts tag sizes 10 through 16 inclusive. For example, 9 or 17 fails with the size
            // appended to the message.
            if (tagSize < 10 || 16 < tagSize) {
                throw GeneralSecurityException(ErrorMapper.appendInt(tagSize, "Invalid tag size for AesCmacParameters: "))
            }
            parametersBuilder.tagSizeBytes = tagSize
            // Replaces the NO_PREFIX default set above with the variant mapped from the
            // serialization's output prefix type.
            parametersBuilder.variant = CmacSerialization.toVariant(serialization.outputPrefixType)
            val m = parametersBuilder.build()
            val keyBuilder = CmacKey.Builder()
            keyBuilder.keyBytes = null
            keyBuilder.idRequirement = null
            keyBuilder.parameters = m
            val keyValue = parameters.keyValue.toByteArray()
            keyBuilder.keyBytes = SecretKeyBytes(ByteValue.copyOf(keyValue))
            // The id requirement comes straight from the serialization and may be null.
            keyBuilder.idRequirement = serialization.idRequirementOrNull
            return keyBuilder.build()
        } catch (error: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        } catch (error: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        }

    }

    /**
     * The target must be an ExecutorService. shutdown stops new submissions but lets tasks already
     * queued finish.
     */
    override fun accept(target: Any) {
        (target as ExecutorService).shutdown()
    }

    override fun apply(value: Any): Any {
        // In mode 4 the input value is ignored; every other mode requires a NamedValue.
        when (mode) {
            4 -> {
                return Results.just(AddressDomain.EMPTY)
            }
            else -> {
                val entry = value as NamedValue
                return entry.name + ": " + entry.value
            }
        }
    }

    /**
     * The task is handed to the callback at once, and the flag is not consulted.
     */
    override fun dispatch(callback: LoadTask.Callback, task: LoadTask, flag: Boolean) {
        callback.onResult(task)
    }

    override fun createReaders(): Array<MediaReader> {
        return arrayOf<MediaReader>(StreamFormatReader())
    }

    override fun invoke(listener: Any) {
        when (mode) {
            7 -> {
                listener as PlaybackListener
            }
            else -> {
                listener as PlaybackListener
            }
        }
    }

    companion object {
        @JvmStatic
        fun remapIndex(index: Int): Int {
            when (index) {
                0 -> {
                    return 1
                }
                1 -> {
                    return 2
                }
                2 -> {
                    return 3
                }
                3 -> {
                    return 4
                }
                4 -> {
                    return 5
                }
            }
            return 0
        }
    }
}
