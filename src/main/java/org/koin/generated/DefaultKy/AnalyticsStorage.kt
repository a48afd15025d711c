package org.koin.generated.DefaultKy

/**
 * Хранит коллектор аналитики и общее хранилище в RAM.
 *
 * @param analyticCollector Коллектор аналитических событий.
 * @param generalRamStorage Хранилище данных в RAM.
 */
internal class AnalyticsStorage(
    private val analyticCollector: ClickEventTracker,
    private val generalRamStorage: RamStorage
)
