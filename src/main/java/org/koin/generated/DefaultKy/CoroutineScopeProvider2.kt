/*
 * Each call builds a new CoroutineScope on the IO dispatcher, limited to one task at a time, with
 * a SupervisorJob. The context from viewModel.defaultScope.value is added last, so any key it
 * shares with the earlier elements overrides them.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeProvider2(
  val viewModel: ScopeProvider,
) : Function0<CoroutineScope> {
  public override operator fun invoke(): CoroutineScope = CoroutineScope(context = Dispatchers.IO.limitedParallelism(parallelism = 1).plus(SupervisorJob()).plus(viewModel.defaultScope.value))
}
