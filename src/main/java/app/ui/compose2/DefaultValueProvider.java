package app.ui.compose2;

import androidx.compose.runtime.SnapshotStateKt;

import defaults.Defaults;
import values.IntBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns a value chosen by kind. Kind 1 gives a SnapshotStateKt.f result, 6 a new IntBox(0), and 9
 * Defaults.value. Every other kind, including unknown ones, gives Unit.
 */
public final class DefaultValueProvider implements Function0 {
   public final int kind;

   public DefaultValueProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = Unit.INSTANCE;
         break;
      case 1:
         result = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
         break;
      case 2:
         result = Unit.INSTANCE;
         break;
      case 3:
         result = Unit.INSTANCE;
         break;
      case 4:
         result = Unit.INSTANCE;
         break;
      case 5:
         result = Unit.INSTANCE;
         break;
      case 6:
         // A fresh IntBox on each call, so two calls never share one.
         result = new IntBox(0);
         break;
      case 7:
         result = Unit.INSTANCE;
         break;
      case 8:
         result = Unit.INSTANCE;
         break;
      case 9:
         // reading this static initialises its holder class; the value itself is not used
         androidx.compose.runtime.ProvidableCompositionLocal foundationLocal = androidx.compose.foundation.f_2.a;
         result = Defaults.value;
         break;
      default:
         result = Unit.INSTANCE;
      }

      return result;
   }
}
