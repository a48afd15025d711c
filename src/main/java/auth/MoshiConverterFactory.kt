/*
 * Builds Retrofit converters for request and response bodies from a Moshi adapter chosen by the
 * declared type plus only those annotations that are Moshi JSON qualifiers. Both methods filter
 * annotations through the same helper, then wrap the adapter: requests in
 * JsonRequestBodyConverter, responses in an EnvelopeConverter whose adapter is assigned right
 * after construction.
 */
package auth

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonQualifier as ApiQualifier
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class MoshiConverterFactory(
    private val moshi: Moshi
) : Converter.Factory() {

    /**
     * Neither method returns null, so this factory takes every type Retrofit offers it instead of
     * passing it on to a later factory.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        moshi
            .adapter<Any>(
                type,
                QualifierFilter.filterQualifiers(parameterAnnotations),
                null
            )
            .let { adapter ->
                JsonRequestBodyConverter(adapter)
            }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        moshi
            .adapter<Any>(
                type,
                QualifierFilter.filterQualifiers(annotations),
                null
            )
            .let { adapter ->
                EnvelopeConverter<Any>().apply { this.adapter = adapter }
            }

    private object QualifierFilter {

        /**
         * Keeps only annotations whose own class carries JsonQualifier, so other annotations on
         * the parameter or method never affect which adapter Moshi picks.
         */
        fun filterQualifiers(
            annotations: Array<Annotation>
        ): Set<Annotation> =
            annotations
                .filter { it.annotationClass.java.isAnnotationPresent(ApiQualifier::class.java) }
                .toSet()
    }
}
