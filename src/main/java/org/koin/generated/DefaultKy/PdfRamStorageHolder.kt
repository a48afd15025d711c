/*
 * Wraps a single PdfRamStorage so it can be passed as one value.
 */
package org.koin.generated.DefaultKy

class PdfRamStorageHolder(val pdfRamStorage: PdfRamStorage)
