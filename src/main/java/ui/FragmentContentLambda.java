/*
 * Stores every argument of a BaseFragment.ContentScaffold call at construction and repeats that
 * call on each invoke, so the call can be handed around as an n_2 value. invoke supplies its first
 * argument as the Composer, passes flags OR 1 through y_2.r, and returns Unit.INSTANCE.
 */
package ui;

import ru.galtano.mobile.ui.base.BaseFragment;

import Al.y_2;

import Yd.n_2;
import Yd.o_2;
import Yd.p_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentContentLambda implements n_2 {
   public FragmentContentLambda(
      BaseFragment fragment,
      androidx.compose.ui.e_2 modifier,
      StateProvider stateHolder,
      long id,
      Function0 onDismiss,
      n_2 body,
      o_2 onAction,
      p_2 style,
      o_2 trailing,
      g0.f_2 theme,
      int flags,
      int changed
    ) {
      this.fragment = fragment;
      this.modifier = modifier;
      this.stateHolder = stateHolder;
      this.id = id;
      this.onDismiss = onDismiss;
      this.body = body;
      this.onAction = onAction;
      this.style = style;
      this.trailing = trailing;
      this.theme = theme;
      this.flags = flags;
      this.changed = changed;
   }

   /**
    * The second argument is unboxed as an Integer but otherwise unused, so a null or non-Integer
    * value throws before ContentScaffold is reached.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      ((Integer)p2).intValue();
      // Each invoke repeats the call with the same stored values; only the composer can differ
      // between calls.
      this.fragment.ContentScaffold(
         this.modifier, 
         this.stateHolder, 
         this.id, 
         this.onDismiss, 
         this.body, 
         this.onAction, 
         this.style, 
         this.trailing, 
         this.theme, 
         (Composer)p1, 
         y_2.r(this.flags | 1), 
         this.changed
      );
      return Unit.INSTANCE;
   }

   public final BaseFragment fragment;
   public final androidx.compose.ui.e_2 modifier;
   public final StateProvider stateHolder;
   public final long id;
   public final Function0 onDismiss;
   public final n_2 body;
   public final o_2 onAction;
   public final p_2 style;
   public final o_2 trailing;
   public final g0.f_2 theme;
   public final int flags;
   public final int changed;
}
