/*
 * Bundles the PDF renderer, RAM PDF storage and coroutine scopes into one value.
 */
package org.koin.generated.DefaultKy

class PdfDependencies(
    val pdfRepository: PdfRenderer2,
    val pdfRamStorage: PdfRamStorage,
    val coroutineScopes: CoroutineScopes
)
