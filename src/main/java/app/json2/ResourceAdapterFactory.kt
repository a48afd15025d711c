/*
 * Wraps the adapter Moshi would otherwise use for any class annotated with DtoType in a
 * ResourceAdapter carrying that annotation's type name, after rejecting a blank name.
 */
package app.json2

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.reflect2.JsonAdapterFactory
import java.lang.reflect.Type
import jsonapi.model.DtoType

class ResourceAdapterFactory : JsonAdapterFactory {

  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi, skipPast: JsonAdapter.Factory): JsonAdapter<*>? = when {

    // A request with any annotations is declined, so qualified types are left to other factories.
    annotations.isNotEmpty() -> null

    else -> Types.getRawType(type).getAnnotation(DtoType::class.java)?.let { meta ->
      require(!meta.type.isBlank()) {
        "For [$type] type name provided with @Resource annotation was blank.\nThe values of type members MUST adhere to the same constraints as member names per specification."
      }

      // nextAdapter looks past this factory, so the lookup cannot return here and loop.
      val delegate = moshi.nextAdapter<Any>(skipPast, type, annotations)
      ResourceAdapter(moshi, delegate, meta.type)
    }

  }

}
