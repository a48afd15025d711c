/*
 * Renders each page of a PDF file into its own white-backed bitmap, sized from the screen width,
 * and returns the bitmaps in page order. The shared mutex makes calls from different coroutines on
 * the same instance take turns page by page. Pages are skipped once the calling coroutine is no
 * longer active.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.isActive

class PdfBitmapExtractor {
    val renderLock: Mutex = Mutex()

    suspend fun renderPages(file: File): List<Bitmap> {
        val width = (lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextResolver5).value as Context)
            .resources.displayMetrics.widthPixels * 2
        // Height is width times √2. For example, a 1080-pixel-wide screen gives a width of 2160
        // and a height of 3054.
        val height = (width.toFloat() * sqrt(2f)).toInt()
        val pages = ArrayList<Bitmap>()
        // Any failure while opening or rendering is swallowed; the pages rendered so far are returned
        runCatching {
            val renderer = PdfRenderer(ParcelFileDescriptor.open(file, 268435456))
            try {
            val pageCount = renderer.pageCount
            for (index in 0 until pageCount) {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // The lock is taken per page rather than per file, so concurrent calls alternate
                // pages.
                renderLock.lock()
                try {
                    // Pages are only drawn while the calling coroutine is still active
                    if (coroutineContext.isActive) {
                        // A page that fails is left out, and later pages are still tried.
                        runCatching {
                            val page = renderer.openPage(index)
                            try {
                                Canvas(bitmap).drawColor(android.graphics.Color.WHITE)
                                // With a null clip and null transform, the page is scaled to fill
                                // the whole bitmap.
                                page.render(bitmap, null, null, 1)
                                pages.add(bitmap)
                            } finally {
                                page.close()
                            }
                        }
                    }
                } finally {
                    renderLock.unlock(null)
                }
            }
            } finally {
                renderer.close()
            }
        }
        return pages
    }
}
