package org.koin.generated.DefaultKy

internal class PdfViewModelProvider(private val container: DependencyContainer) : () -> PdfViewModel {

    /**
     * a new PdfViewModel is built on every call; only its dependencies are shared through the
     * container.
     */
    override fun invoke(): PdfViewModel {
        // каждая зависимость берётся из контейнера, а при отсутствии создаётся и добавляется в него
        return PdfViewModel(
            uiRamStorage = UiRamStorage::class.orProvide(container),

            pdfInteractor = PdfActions::class.orProvide(container),

            pdfRamStorage = PdfRamStorage::class.orProvide(container),

            )
    }
}
