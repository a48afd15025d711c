/*
 * Moshi adapter factory: for classes annotated with TypeAnnotation, it wraps the next adapter in
 * the chain so null properties are written to JSON. For other types it returns null, which lets
 * Moshi try later factories.
 */
package app.annotations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SerializeNullsAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if (!Types.getRawType(type).isAnnotationPresent(
                TypeAnnotation::class.java
            )
        ) {
            return null
        }

        val delegate: JsonAdapter<Any> =
            moshi.nextAdapter(this, type, annotations)

        return delegate.serializeNulls()
    }
}
