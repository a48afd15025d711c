/*
 * Wraps one call to BaseFragment.ContentScaffold as a two-argument function. The constructor
 * stores every value the call needs except the Composer, and invoke passes the Composer it
 * receives, so each invocation repeats the same call with the same stored values.
 */
package ui;

import compose.internal.ComposableLambdaImpl;

import ru.galtano.mobile.ui.base.BaseFragment;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentContentLambda implements Function2 {
   public FragmentContentLambda(
      BaseFragment fragment,
      androidx.compose.ui.Modifier modifier,
      StateProvider stateHolder,
      long id,
      Function0 onDismiss,
      Function2 body,
      Function3 onAction,
      Function4 style,
      Function3 trailing,
      ComposableLambdaImpl theme,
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

   @Override
   public final Object invoke(Object p1, Object p2) {
      ((Integer)p2).intValue();
      // Sets the lowest bit of the stored flags before passing them through updateChangedFlags;
      // for example, flags 4 becomes 5.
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
         ComposeUtils.updateChangedFlags(this.flags | 1), 
         this.changed
      );
      // Function2 must return an object, so Unit stands in for no result.
      return Unit.INSTANCE;
   }

   /**
    * Written once in the constructor and then read on each invoke.
    */
   public final BaseFragment fragment;
   public final androidx.compose.ui.Modifier modifier;
   public final StateProvider stateHolder;
   public final long id;
   public final Function0 onDismiss;
   public final Function2 body;
   public final Function3 onAction;
   public final Function4 style;
   public final Function3 trailing;
   public final ComposableLambdaImpl theme;
   public final int flags;
   public final int changed;
}
