/*
 * Builds and returns a cache object stored in the sid_image_cache folder under the app's cache
 * directory.
 */
package org.koin.generated.DefaultKy

@Suppress("unused")
object ImageCacheFactory : Function0<Any> {

    override fun invoke(): Any {
        val builder = g5.a_2.a_3()
        val directory = sAppContext.value.cacheDir.resolve("sid_image_cache")
        builder.a = Ie.p_2.a_2.b(directory)
        builder.c = 0.0
        builder.f = 10L * 1024 * 1024 // 10 MB
        return builder.a()
    }
}
