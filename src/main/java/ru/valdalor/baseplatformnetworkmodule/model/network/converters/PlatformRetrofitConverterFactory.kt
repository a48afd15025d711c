/*
 * Plugs Moshi into Retrofit in both directions. For each endpoint's body type it builds a Moshi
 * adapter that sees only the JsonQualifier annotations of that parameter or method, then wraps the
 * adapter in a request or response converter. Neither method returns null, so this factory takes
 * every type Retrofit offers it. The response side also gets the Moshi instance, which it uses to
 * decode error bodies.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.converters

import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class PlatformRetrofitConverterFactory(
    private val moshi: Moshi
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter = moshi.adapter<Any>(type, jsonAnnotations(parameterAnnotations), null)

        return PlatformRetrofitClassToRequestBodyConverter<Any>(adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter: JsonAdapter<Any> = moshi.adapter(type, jsonAnnotations(annotations), null)

        // Moshi is passed along so the converter can build adapters for ApiException and
        // ApiExceptionGate when the body reports an error.
        return PlatformRetrofitJsonToResponseClassConverter<Any>(adapter, moshi)
    }

    companion object {
        // Keeps only the annotations whose class is annotated with JsonQualifier
        private fun jsonAnnotations(annotations: Array<out Annotation>): Set<Annotation> =
            buildSet {
                annotations.forEach {
                    // Retrofit's own annotations such as @Body lack this meta-annotation and are
                    // dropped, so they never change which adapter Moshi picks.
                    if (it.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
                        add(it)
                    }
                }
            }
    }
}
