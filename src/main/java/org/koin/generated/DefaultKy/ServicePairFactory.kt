/*
 * Builds an ElkAnalyticsConfig from an ElkEventTracker and an EventStorage, each fetched or
 * created through the dependency container.
 */
package org.koin.generated.DefaultKy

class ServicePairFactory(
	private val container: DependencyContainer
) : () -> ElkAnalyticsConfig {
	override fun invoke(): ElkAnalyticsConfig = ElkAnalyticsConfig(
		elkAnalytic = run {
	container.resolveOrCreate<ElkEventTracker>()
},
		eventStorage = run {
	container.resolveOrCreate<EventStorage>()
}
	)
}
