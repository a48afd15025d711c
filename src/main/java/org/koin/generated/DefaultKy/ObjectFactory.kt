/*
 * Supplies a new PdfBitmapExtractor on every invocation of this singleton function object.
 */
package org.koin.generated.DefaultKy

/**
 * Implementing the function type lets callers pass ObjectFactory wherever a no-argument
 * PdfBitmapExtractor supplier is expected.
 */
object ObjectFactory : () -> PdfBitmapExtractor {
    override fun invoke(): PdfBitmapExtractor {
        return PdfBitmapExtractor()
    }
}
