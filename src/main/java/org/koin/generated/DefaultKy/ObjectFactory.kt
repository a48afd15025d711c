/*
 * Builds a new PdfPageRenderer2 on every invocation, as a zero-argument factory function.
 */
package org.koin.generated.DefaultKy

object ObjectFactory : () -> PdfPageRenderer2 {
    override fun invoke(): PdfPageRenderer2 {
        return PdfPageRenderer2()
    }
}
