package org.koin.generated.DefaultKy

/**
 * Groups the two PDF dependencies, one for downloading and one for clearing data, into a single
 * object.
 */
class PdfActions(
  val downloadPDFUseCase: PdfDependencies,
  val clearPDFDataUseCase: PdfRamStorageHolder,
)
