package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch

internal class DelayedJobLauncher(
	private val scope: ConfigLoader
) : () -> Any {
	override fun invoke(): Any {
		val useCase = run {
	scope.loadConfigUseCase
}
		// Replaces the running job with a new one that starts after a 300 ms delay
		val job = synchronized(useCase) {
			val previousJob = useCase.job
			val coroutineScope = (useCase.scopeProvider as ScopeProvider).scope()
			// Cancelling first means only the most recent call's job stays alive.
			previousJob?.cancel()
			val newJob = coroutineScope.launch(block = LoadConfigCoroutine(300L, null, useCase))
			useCase.job = newJob
			(useCase.jobHolder as JobHolder).job = newJob
			newJob
		}
		return job
	}
}
