package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DelayedJobLauncher(
	private val scope: ConfigLoader
) : () -> Job {
	override fun invoke(): Job {
		val useCase = run {
	scope.loadConfigUseCase
}
		// Replaces the running job with a new one that starts after a 300 ms delay
		val job = synchronized(useCase) {
			val previousJob = useCase.configJob
			val coroutineScope = useCase.coroutineScopes.ioScope
			// Cancelling first means only the most recent call's job stays alive.
			previousJob?.cancel()
			val newJob = coroutineScope.launch(block = loadConfigCoroutine(300L, useCase))
			useCase.configJob = newJob
			(useCase.configRamStorage as ConfigRamStorageImpl).configJob = newJob
			newJob
		}
		return job
	}
}
