package org.koin.generated.DefaultKy

/**
 * What ELK analytics needs, built by DependencyBundleLambda from four container lookups in this
 * order and handed to ElkUiViewModel.
 */
class AnalyticDependencies(
    val elkEventTracker: ElkEventTracker,
    val configService: ConfigService,
    val uiRamStorage: UiRamStorage,
    val authRamStorage: AuthRamStorage
)
