/*
 * Keeps fields that carry JSON:API annotations out of ordinary Moshi reading and writing. The
 * factory checks a field's annotation set against a fixed list of annotation classes, and on a
 * match it hands back a fresh adapter. That adapter reads every such value as null and writes a
 * null in its place.
 */
package app.json2

import app.dispatch.AppSdkUtils
import app.reflect2.JsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import taldarel.Id
import taldarel.Lid
import taldarel.LinksObject
import taldarel.MetaObject
import taldarel.RelationshipsObject
import taldarel.ToMany
import taldarel.ToOne
import taldarel.Type
import java.io.IOException

class JsonApiAdapter<T>() : JsonAdapter<T>() {

  companion object {

    @JvmField
    val FACTORY = object : JsonAdapterFactory {

      // The annotation classes are tried in list order; the first one matched by any annotation in
      // the set yields the adapter, and no match yields null.
      override fun create(type: java.lang.reflect.Type, set: Set<Annotation>, moshi: Moshi, skipPast: JsonAdapter.Factory): JsonAdapter<*>? = when {

          // When AppSdkUtils.isEmptySet reports true for the type and its annotations, the factory
          // declines by returning null.
          AppSdkUtils.isEmptySet(type, "type", set, "annotations") -> null

          else -> jsonApiAnnotations.asSequence()
              .mapNotNull { annotationType -> if (set.any { annotationType.isInstance(it) }) JsonApiAdapter<Any>() else null }
              .firstOrNull()
        }

    }

    /**
     * Every match builds the same adapter, so the order here changes only how soon the search
     * stops, not its result.
     */
    @JvmField
    val jsonApiAnnotations =
        listOf(
            ToOne::class.java,
            ToMany::class.java,
            Type::class.java,
            Id::class.java,
            Lid::class.java,
            RelationshipsObject::class.java,
            LinksObject::class.java,
            MetaObject::class.java)

  }

  // Skips the value without failing on unknown content; the field is always read as null.
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): T? {
    // The setting is saved because Moshi's skipValue throws when fail-on-unknown is on; it is
    // switched off for the skip and restored for the fields that follow.
    val failOnUnknown = reader.failOnUnknown()
    reader.setFailOnUnknown(false)
    reader.skipValue()
    reader.setFailOnUnknown(failOnUnknown)
    return null
  }

  // Writes a null that is dropped unless nulls are serialized elsewhere.
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: T?) {
    // The flag is saved and restored around nullValue, so only this one value is written with
    // serializeNulls off.
    val serializeNulls = writer.serializeNulls
    writer.serializeNulls = false
    writer.nullValue()
    writer.serializeNulls = serializeNulls
  }

}
