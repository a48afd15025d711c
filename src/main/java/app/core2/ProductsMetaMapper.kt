package app.core2

import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import jsonapi.model.Meta as RawProductsMeta
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.PlatformProductsMeta

// Преобразует данные в [PlatformProductsMeta] через промежуточный JSON
fun RawProductsMeta.toProductsMeta(
    moshi: Moshi? = null,
): PlatformProductsMeta? {
    // Without a passed Moshi, a new default instance is built on every call.
    val moshi = moshi ?: Moshi.Builder().build()
    val adapter = moshi.adapter<Any>(Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Any::class.java
    ))
    // The meta members are written to JSON and read back as PlatformProductsMeta, so only the fields that
    // survive that round trip arrive.
    return moshi.adapter(PlatformProductsMeta::class.java)
        .fromJson(adapter.toJson(this.members))

}
