/*
 * Serves several small interfaces from one class. Behaviour is chosen per method, and in invoke by
 * kind, which the secondary constructors set to 7 or 6. parse carries the main logic: it reads a
 * JSON object with a filename and Base64 contents into a FileEntry. The other overrides load an
 * extractor constructor by reflection, return a fixed fallback, build a component through
 * FirebaseSessionsRegistrar, or only cast a listener.
 */
package app.shared

import android.util.Base64
import android.util.JsonReader
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentBuilder
import components.ComponentRegistry
import extractors.JsonTransform
import extractors.MediaExtractor
import extractors.TrackSink
import io.reactivex.functions.Function
import java.io.IOException
import java.lang.reflect.Constructor
import loaders.ExtensionLoader
import media.ListenerRegistry
import outcomes.OutcomeValues
import playback.PlaybackListener
import reports.FileEntry
import tracks.TrackSet

class FileEntryParser(@JvmField val kind: Int) : ExtensionLoader.ConstructorSource, ComponentBuilder,
    JsonTransform.Parsers.ObjectDecoder, Function<Any?, Any?>, ListenerRegistry.Event {

    /**
     * The event info and position are ignored, and only kind 7 is kept. The other constructor
     * keeps kind 6 the same way.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, position: Long) : this(7)

    constructor(eventInfo: PlaybackListener.EventInfo, group: TrackSet.Entry) : this(6)

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun loadConstructor(): Constructor<*> {
        // Throws ClassNotFoundException when the class is absent, and ClassCastException from
        // asSubclass if it isn't a MediaExtractor. Throws NoSuchMethodException when there is no
        // public no-argument constructor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(
            MediaExtractor::class.java
        ).getConstructor(*arrayOfNulls<Class<*>>(0) as Array<Class<*>>)
    }

    override fun apply(error: Any?): Any {
        return OutcomeValues.FALLBACK
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        var filename: String? = null;
        var contents: ByteArray? = null;
        reader.beginObject();
        // Unknown keys are skipped, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            val name: String = reader.nextName()
            if (name == "filename") {
                filename = reader.nextString();
                if (filename == null) {
                    throw NullPointerException("Null filename");
                }
            } else if (name == "contents") {
                val jsonValue: String = reader.nextString();
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
                contents = Base64.decode(jsonValue, 2); // 2 = Base64.NO_WRAP
                if (contents == null) {
                    throw java.lang.NullPointerException("Null contents");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // If both are missing, the message reads "Missing required properties: filename contents".
        if (filename == null || contents == null) {
            val missing = StringBuilder()
            if (filename == null) {
                missing.append(" filename")
            }
            if (contents == null) {
                missing.append(" contents")
            }
            throw java.lang.IllegalStateException("Missing required properties:$missing");
        }
        return FileEntry(filename, contents);
    }

    override fun create(container: ComponentRegistry?): Any {
        return FirebaseSessionsRegistrar.d(container)
    }

    override fun invoke(o1: Any?) {
        val mode = this.kind
        // A non-PlaybackListener argument throws ClassCastException here. The when below only
        // reads the class in either branch.
        val listener: PlaybackListener = o1 as PlaybackListener
        when (mode) {
            6 -> {
                listener.javaClass
            }
            else -> {
                listener.javaClass
            }
        }
    }

    companion object {
        @JvmStatic
        fun appendChar(s: String, c: Char): String {
            // For example, appendChar("unit: ", 'Y') gives "unit: Y".
            return StringBuilder(s).append(c).toString()
        }

        @JvmStatic
        fun emitFormat(builder: androidx.media3.common.a_2.a_3, output: TrackSink) {
            // Builds an androidx.media3.common.a_2 from the builder and hands it to output.format.
            output.format(androidx.media3.common.a_2(builder))
        }
    }

}
