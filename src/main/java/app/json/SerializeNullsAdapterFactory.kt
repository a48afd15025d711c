/*
 * Moshi adapter factory that wraps the adapter for any value annotated with SerializeNullField, so
 * that a null is written out instead of skipped.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class SerializeNullsAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returns null, leaving the type to other factories, unless SerializeNullField is present;
        // the remaining annotations, without it, select the delegate.
        val fieldAnnotations = Types.nextAnnotations(annotations, SerializeNullField::class.java) ?: return null
        val delegate = moshi.nextAdapter<Any?>(this, type, fieldAnnotations)
        return SerializeNullsJsonAdapter(delegate)
    }
}
