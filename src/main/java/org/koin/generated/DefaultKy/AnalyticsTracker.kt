/*
 * Holds an analytics repository and event builder, taking the concrete implementations but keeping
 * them only as their interfaces.
 */
package org.koin.generated.DefaultKy

internal class AnalyticsTracker(
    analyticsRepository: AnalyticsRepositoryImpl,
    eventBuilder: AnalyticsEventBuilderImpl
) : AnalyticsInteractor {

    private val analyticsRepository: AnalyticsRepository = analyticsRepository

    private val eventBuilder: AnalyticsEventBuilder = eventBuilder

}
