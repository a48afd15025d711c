package org.koin.generated.DefaultKy

/**
 * Stand-in for the open-Sber dialog's analytics view-model factory: OpenSbDialogFragment's lazy
 * asks it for the [AnalyticsStorages] (click tracker and the two RAM storages), which the SDK's
 * container serves (DiContainerSetup registers AnalyticsProvider under that key).
 */
object AuthViewModelLambda {
    val viewModelFactory: () -> AnalyticsStorages = {
        DependencyContainer.container.resolveFrom(AnalyticsStorages::class)
    }
}
