package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Контроллер ELK: загружает корневые экраны, баннеры и виджеты через соответствующие use case.
 *
 * @property getELKRootUseCase UseCase для загрузки корневых экранов.
 * @property getELKWidgetUseCase UseCase для загрузки виджетов.
 * @property getELKBannerUseCase UseCase для загрузки баннеров.
 * @property setELKUserIDUseCase UseCase для установки идентификатора пользователя.
 * @property deleteUserIDUseCase UseCase для удаления идентификатора пользователя.
 * @property initializePartnerPropertyUseCase UseCase для инициализации свойств партнёра.
 * @property setUiModeColorUseCase UseCase для установки цветовой схемы интерфейса.
 * @property subscribeToClickEventsUseCase UseCase для подписки на события кликов.
 * @property setCustomFontUseCase UseCase для установки пользовательского шрифта.
 * @property handleNotValidDataUseCase UseCase для обработки невалидных данных.
 * @property clearAnyInfoWhenReloadUseCase UseCase для очистки данных при перезагрузке.
 * @property handleDataForLoadUseCase UseCase для обработки данных для загрузки.
 * @property restoreCacheDataUseCase UseCase для восстановления кэшированных данных.
 * @property collectAllRootsUseCase UseCase для обхода всех корневых экранов.
 * @property sendELKEventUseCase UseCase для отправки событий ELK.
 * @property addELKCustomElementUseCase UseCase для добавления кастомных элементов.
 * @property hideOfferUseCase UseCase для скрытия оффера.
 * @property sendOfferBackFlowEventUseCase UseCase для отправки события возврата из оффера.
 * @property clearCachesDataUseCase UseCase для очистки закэшированных данных.
 */
internal class ElkController(
    private val getELKRootUseCase: ElkContentLoader,
    private val getELKWidgetUseCase: ElkSendCoordinator,
    private val getELKBannerUseCase: ElkDataProcessor,
    private val setELKUserIDUseCase: SetELKUserIDUseCase,
    private val deleteUserIDUseCase: StorageHolder,
    private val initializePartnerPropertyUseCase: UiRamStorageHolder,
    private val setUiModeColorUseCase: SetUiModeColorUseCase,
    private val subscribeToClickEventsUseCase: ElkEventHolder,
    private val setCustomFontUseCase: SetCustomFontUseCase,
    val handleNotValidDataUseCase: HandleNotValidDataUseCase,
    val clearAnyInfoWhenReloadUseCase: ELKDataHandler,
    val handleDataForLoadUseCase: ElkTreeReloader,
    private val restoreCacheDataUseCase: StorageScopeHolder,
    private val collectAllRootsUseCase: CollectAllRootsUseCase,
    private val sendELKEventUseCase: WidgetEventLogger,
    private val addELKCustomElementUseCase: ScreenStateHolder,
    private val hideOfferUseCase: UiDependencies,
    private val sendOfferBackFlowEventUseCase: ScopesRepositoryHolder,
    private val clearCachesDataUseCase: ClearCachesDataUseCase
) {
    /**
     * Передаёт в [handleElkData] все корневые данные, собранные [collectAllRootsUseCase].
     */
    fun refreshRootScreens() {
        // No domain is passed, so only DialogData items lead to a load here. Banners and widgets
        // reach the null-domain return and load nothing.
        collectAllRootsUseCase.invoke(handler = { data -> handleElkData(data) })
    }

    /**
     * Обрабатывает входящие данные ELK, выбирая нужный сценарий загрузки.
     *
     * Ветви обработки:
     * - Корневые экраны: через `getELKRootUseCase`
     * - Баннеры с непустым `elementId`: через `getELKBannerUseCase`
     * - Остальные данные: через `getELKWidgetUseCase`
     */
    fun handleElkData(
        data: ELKData,
        dstDomain: String? = null,
        groupName: String? = null,
    ) {
        // DialogData is checked first, so it always loads as a root. This is the only branch that
        // proceeds with a null dstDomain.
        if (data is DialogData) {
            getELKRootUseCase.invoke(
                rootType = data.rootType,
                eventDomain = dstDomain,
                eventGroup = groupName,
            )

            return
        }

        // An ElkParams with a null or blank elementId is not a banner here and falls through to
        // the widget path.
        if (data is ElkParams && !data.elementId.isNullOrBlank()) {
            // If dstDomain is null, the function returns before the banner is loaded.
            getELKBannerUseCase.invoke(
                banner = data,
                eventDomain = dstDomain ?: return,
            )

            return
        }

        // Fallback for all other data, including ElkParams without an element id. It is skipped
        // entirely when dstDomain is null.
        getELKWidgetUseCase.invoke(
            widget = data,
            eventDomain = dstDomain ?: return,
        )
    }
}
