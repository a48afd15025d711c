/*
 * Coroutine body that, once started, reads the SheetState from mapState.a and passes it once to
 * onStateChanged. It finishes without suspending. invoke builds a fresh instance through create,
 * copying the callback and map state, and then runs invokeSuspend on it directly with Unit.
 */
package app.ui.screens;

import kotlin.Function;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import W.I_2;
import androidx.compose.material3.SheetState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragmentKt$ZalmeRoFragmentV2Content$13$1",
   f = "ZalmeRoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ZalmeRoStateCollector extends SuspendLambda implements Function2 {
   public final Function1<SheetState, Unit> onStateChanged;
   public final I_2 mapState;

   public ZalmeRoStateCollector(Function1<? super SheetState, Unit> onStateChanged, I_2 mapState, Continuation<? super ZalmeRoStateCollector> $completion) {
      this.onStateChanged = (Function1<SheetState, Unit>)onStateChanged;
      this.mapState = mapState;
      super(2, (Continuation)$completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // A new copy per start keeps each run's continuation separate; the value argument is not
      // passed on.
      return (Continuation<Unit>)(Continuation)(new ZalmeRoStateCollector(this.onStateChanged, this.mapState, (Continuation)$completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 is cast to CoroutineScope, so any other type throws before the body runs.
      return ((ZalmeRoStateCollector)(Object)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
      // A failed resumption result is rethrown here, before the callback can run.
      ResultKt.throwOnFailure($result);
      // The sheet state is read when the body runs, so the callback gets whatever mapState.a holds
      // at that moment.
      SheetState sheetState = this.mapState.a;
      this.onStateChanged.invoke(sheetState);
      return Unit.INSTANCE;
   }
}
