/*
 * Coroutine block that hands the current value of mapState.a to onStateChanged each time it runs.
 * invoke builds a fresh instance through create with the same callback and state holder, then runs
 * its invokeSuspend. That method passes $result to Jd.q_2.b, reads the value and returns Unit.a
 * without ever suspending.
 */
package app.ui.screens;

import W.I_2;
import W.L4_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@Pd.d_2(
   c = "ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragmentKt$ZalmeRoFragmentV2Content$13$1",
   f = "ZalmeRoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ZalmeRoStateCollector extends Pd.h implements Yd.n_2 {
   public final Function1<L4_2, Unit> onStateChanged;
   public final I_2 mapState;

   public ZalmeRoStateCollector(Function1<? super L4_2, Unit> onStateChanged, I_2 mapState, Continuation<? super ZalmeRoStateCollector> $completion) {
      this.onStateChanged = (Function1<L4_2, Unit>)onStateChanged;
      this.mapState = mapState;
      super(2, (Continuation)$completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // A new instance per run keeps each run's continuation separate while sharing the same
      // callback and state holder.
      return (Continuation<Unit>)(Continuation)(new ZalmeRoStateCollector(this.onStateChanged, this.mapState, (Continuation)$completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ZalmeRoStateCollector)(Object)this.create((me.B_2)p1, (Continuation)p2)).invokeSuspend(Unit.a);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
      Jd.q_2.b($result);
      L4_2 sheetState = this.mapState.a;
      this.onStateChanged.invoke(sheetState);
      return Unit.a;
   }
}
