/*
 * Holds a PDF repository, RAM storage and coroutine scopes together.
 */
package org.koin.generated.DefaultKy

class PdfDependencies(
    val pdfRepository: PdfRepository,
    val pdfRamStorage: PdfRamStorage,
    val coroutineScopes: CoroutineScopes
)
