/*
 * Shared serializer singletons: a Gson built with default GsonBuilder settings and a kotlinx Json
 * set up by JsonConfigurator.
 */
package org.koin.generated.DefaultKy

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.serialization.json.Json

public object JsonConfig {

    @JvmStatic
    public val GSON: Gson = GsonBuilder()
        .create()

    @JvmStatic
    public val JSON: Json = Json(builderAction = JsonConfigurator)
}
