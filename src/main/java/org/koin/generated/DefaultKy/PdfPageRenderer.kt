/*
 * Implements PdfRepository over a connector and a bitmap extractor, holding one file.
 */
package org.koin.generated.DefaultKy

import java.io.File

internal class PdfPageRenderer(
	private val commonConnector: OkConnectorHolder,
	private val pdfBitmapExtractor: PdfBitmapExtractor,
) :  PdfRepository {
	private val dispatcher = TempPdfFileFactory 
	/**
	 * Reading this before it is assigned throws.
	 */
	private lateinit var file: File 
}
