/*
 * Each call builds a new Coil disk cache in the app cache directory's sid_image_cache folder and
 * returns it typed as Any.
 */
package org.koin.generated.DefaultKy

import coil.disk.DiskCache
import okio.Path.Companion.toOkioPath

@Suppress("unused")
object ImageCacheFactory : Function0<Any> {

    override fun invoke(): Any {
        val builder = DiskCache.Builder()
        val directory = sAppContext.value.cacheDir.resolve("sid_image_cache")
        builder.directory(directory.toOkioPath())
        // Coil keeps only the later size limit, so the cap is 10,485,760 bytes.
        builder.maxSizePercent(0.0)
        builder.maxSizeBytes(10L * 1024 * 1024) // 10 MB
        return builder.build()
    }
}
