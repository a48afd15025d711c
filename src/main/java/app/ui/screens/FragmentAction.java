/*
 * Packs eleven click, dismiss and tracking actions into one Function0, chosen by actionType.
 * actionTarget holds whatever the chosen branch works on: a fragment to navigate from or request
 * permission on, a callbacks holder, an analytics holder, or an object whose own method supplies
 * the result. Each invoke reads the fields and runs exactly one branch. Most branches return
 * Unit.INSTANCE, but type 7 returns the target itself and the default returns the target's d()
 * result. Every branch casts the target, so a type that does not match actionType fails only when
 * invoke runs.
 */
package app.ui.screens;

import android.content.Context;
import analytics.AnalyticsHolder;
import analytics.TrackerProvider;
import app.progress.AnalyticsClient;
import app.writereview.WriteReviewCallbacks;
import ru.galtano.mobile.R;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutPlasticCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment;
import ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment;
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;
import ru.galtano.mobile.ui.featureScreens.reviewlist.ReviewListFragment;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import E.K_2;

public final class FragmentAction implements Function0 {
   public final int actionType;
   public final Object actionTarget;

   public FragmentAction(Object actionTarget, int actionType) {
      this.actionType = actionType;
      this.actionTarget = actionTarget;
   }

   @Override
   public final Object invoke() {
      switch(this.actionType) {
            case 0:
            ((ZalmeRoFragment)this.actionTarget).requestLocationPermission();
            return Unit.INSTANCE;

         case 1:
            G.r_2.f((ReviewListFragment)this.actionTarget).n();
            return Unit.INSTANCE;

         case 2:
            ((WriteReviewCallbacks)this.actionTarget).onThanksForReviewBottomSheetDismiss.invoke();
            return Unit.INSTANCE;

         case 3:
            // The trailing null and 6 are identical in both navigate calls here, types 3 and 5;
            // only the destination id differs.
            BaseFragment.navigate((BaseFragment)((AboutPlasticCertificateFragment)this.actionTarget), new t3.a_2(R.id.action_global_shops), null, 6);
            return Unit.INSTANCE;

         case 4:
            G.r_2.f((FlappyBirdGameFragment)this.actionTarget).n();
            return Unit.INSTANCE;

         case 5:
            BaseFragment.navigate((BaseFragment)((FlappyWelcomeFragment)this.actionTarget), new t3.a_2(R.id.flappyBirdGameFragment), null, 6);
            return Unit.INSTANCE;

         case 6:
            ProfileFragment fragment = (ProfileFragment)this.actionTarget;
            // The URL is assembled from a base plus a path. A '/' separator is appended only when
            // je.l_2.f0 returns false for the path and "/"; e.g. in that case the base is followed
            // by '/' and then 'bonus-program'.
            StringBuilder builder = new StringBuilder("https://www.store.example");
            String url = "bonus-program";
            if (!je.l_2.f0(url, "/", false)) {
               builder.append("/");
            }

            builder.append(url);
            // The fragment is upcast so the static BaseFragment helper accepts it, and it receives
            // the joined string.
            BaseFragment.openWeb((BaseFragment)fragment, builder.toString());
            return Unit.INSTANCE;

         case 7:
            // Returns the stored g1.k_2 target itself rather than Unit, so callers of this type
            // get that object back.
            return (g1.k_2)this.actionTarget;

         case 8:
            // Reports the app entry operation, then tracks a screen view if a tracker is available
            AnalyticsHolder holder = (AnalyticsHolder)this.actionTarget;
            AnalyticsClient client = holder.analyticsClient;
            client.getClass();
            s4.k_2 sdk = s4.k_2.a;
            Context context = client.appInfoRepository.context;
            sdk.getClass();
            // s4.k_2.f(context) runs before the log and c calls, so every App.Enter report follows
            // that call with the same application context.
            s4.k_2.f(context);
            String operationName = "App.Enter";
            K4.d_2 sdkLogger = K4.d_2.a_6;
            // The message repeats the literal name instead of using operationName, so renaming the
            // operation means changing both places.
            String message = "executeAsyncOperation (with operationBodyJson). operationSystemName: ".concat("App.Enter");
            sdkLogger.getClass();
            K4.d_2.b(sdk, message);
            sdk.c(context, operationName, "");
            TrackerProvider trackerProvider = holder.trackerProvider;
            // Without a tracker, only the SDK report is sent and the screen-view record is never
            // built.
            if (trackerProvider.getTracker() != null) {
               Re.b baseParams = new Re.b();
               // baseParams.b is called while holding baseParams' own monitor; the value written
               // is the string "1".
               synchronized(baseParams) {
                  baseParams.b(22, Integer.toString(1));
               }

               Te.f_2 helper = new Te.f_2(baseParams);
               Te.b customVariables = new Te.b();
               HashMap dimensions = new HashMap();
               Re.c_2 tracker = trackerProvider.getTracker();
               Re.b trackMe = new Re.b(helper.a);
               trackMe.b(3, "/");
               trackMe.b(4, "MainActivity");
               trackMe.b(13, null);
               trackMe.b(14, null);
               if (customVariables.a.size() > 0) {
                  trackMe.b(23, customVariables.toString());
               }

               // dimensions is a fresh, empty HashMap, so this loop adds nothing on this path.
               for (Map.Entry entry : (Set<Map.Entry>)dimensions.entrySet()) {
                  Te.a_2.a(trackMe, (Integer)entry.getKey(), (String)entry.getValue());
               }

               // Hands the finished record to the tracker fetched again from the provider.
               tracker.e(trackMe);
            }

            return Unit.INSTANCE;

         case 9:
            ((ElvoViaFragment)this.actionTarget).requestLocationPermission();
            return Unit.INSTANCE;

         default:
            // Any actionType outside 0 to 9 returns whatever d() on the K_2 target returns.
            return ((K_2)this.actionTarget).d();
      }
   }
}
