/*
 * Holds a target object and an actionKind, and runs one of nine small actions when invoked as a
 * Function0. The actions zoom a map in, navigate from the profile, dismiss a sheet's dialog, run a
 * stored callback, or call into an activity. invoke copies both fields into locals and switches on
 * the kind. The target's runtime type must match that branch's cast. Kind 1 returns Boolean.TRUE
 * and kind 4 returns ComponentActivity.c's result; the others return Unit.INSTANCE.
 */
package app.ui.screens;

import android.app.Dialog;
import androidx.activity.ComponentActivity;
import app.orders.OrderDetailActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import R.E0_2;
import ru.galtano.mobile.R;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment;
import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardBottomSheet;
import ru.galtano.mobile.ui.featureScreens.debug.debugActivity.DebugActivity;
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

public final class FragmentActionRunner implements Function0 {
   public final Object actionTarget;
   public final int actionKind;

   public FragmentActionRunner(Object actionTarget, int actionKind) {
      this.actionKind = actionKind;
      this.actionTarget = actionTarget;
   }

   @Override
   public final Object invoke() {
      int which = this.actionKind;
      Object target = this.actionTarget;
      switch(which) {
            case 0:
            ((ZalmeRoFragment)target).zoomMap(true);
            return Unit.INSTANCE;

         case 1:
            ((P.h)target).w.s();
            // Returns Boolean.TRUE rather than Unit, so a caller reading the result sees true
            // after s runs.
            return Boolean.TRUE;

         case 2:
            Function0<Unit> callback = ((E0_2)target).g;
            // The stored callback g may be null; in that case nothing runs and Unit is still
            // returned.
            if (callback != null) {
               callback.invoke();
            }

            return Unit.INSTANCE;

         case 3:
            BaseFragment.navigate((BaseFragment)((ProfileFragment)target), new t3.a_2(R.id.action_profile_unresolved), null, 6);
            return Unit.INSTANCE;

         case 4:
            return ComponentActivity.c((ComponentActivity)target);

         case 5:
            ((ElvoViaFragment)target).zoomMap(true);
            return Unit.INSTANCE;

         case 6:
            ((OrderDetailActions)target).onCancelOrderBottomSheetDismiss.invoke(Boolean.FALSE);
            return Unit.INSTANCE;

         case 7:
            DebugActivity activity = (DebugActivity)target;
            int code = DebugActivity.DEFAULT_CODE;
            activity.i().l(true);
            return Unit.INSTANCE;

         default:
            // getDialog can return null when the sheet has no dialog, and the check turns dismiss
            // into a no-op then.
            Dialog dialog = ((DeleteSavedCardBottomSheet)target).getDialog();
            if (dialog != null) {
               dialog.dismiss();
            }

            return Unit.INSTANCE;
      }
   }
}
