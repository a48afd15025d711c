package org.koin.generated.DefaultKy

/** The PDF repository of the PDF sheet (PdfPageRenderer: downloads the file and renders its pages). */
interface PdfRepository
