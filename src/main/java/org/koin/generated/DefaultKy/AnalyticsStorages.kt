/*
 * Groups one ClickEventTracker, one RamStorage and one AuthRamStorage into a single holder.
 */
package org.koin.generated.DefaultKy

class AnalyticsStorages(
    val analyticCollector: ClickEventTracker,
    val generalRamStorage: RamStorage,
    val authRamStorage: AuthRamStorage
)
