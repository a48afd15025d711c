/*
 * Acts as an RxJava Consumer that routes each value by kind. Kinds 0 to 3 cast target to a
 * callback and invoke it. Any other kind treats target as a StateViewModel and, only while its
 * disposables are not disposed, hands the view model's current state with the value to its
 * stateConsumer.
 */
package app.galtano.callbacks

import app.callbacks.DispatchFunction1
import app.ui.lambdas2.PaymentActionLambda
import app.viewmodel.StateViewModel
import app.viewmodel.ViewModelBase
import io.reactivex.functions.Consumer
import ru.galtano.mobile.ui.base.BaseFragment

class ConsumerDispatcher(
  val target: Any?,
  val kind: Int,
) : Consumer<Any?> {

  override fun accept(t: Any?) {
    when (kind) {
      0 -> (target as DispatchFunction1).invoke(t)
      1 -> (target as PaymentActionLambda).invoke(t)
      2 -> (target as DispatchFunction1).invoke(t)
      3 -> (target as BaseFragment.SingleEventHandler).invoke(t)
      else -> {
        val viewModel: ViewModelBase = target as StateViewModel
        val state = viewModel.currentState()
        if (!viewModel.disposables.disposed) {
          val consumer = viewModel.stateConsumer
          if (consumer is ViewModelBase.Handler) {
            consumer.handle(state, t)
          } else {
            consumer.accept(Pair(state, t))
          }
        }
      }
    }
  }
}
