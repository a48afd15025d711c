/*
 * Packs one of four deferred UI actions into a no-argument Kotlin function, chosen by the kind
 * code given to the constructor along with a target and an argument. invoke reads kind once and
 * casts target and argument to the types that branch expects, so each kind must be paired with
 * matching objects or the cast throws ClassCastException. Kind 0 logs a click event, kinds 1 and 2
 * hand the argument to a one-argument callback, and every other kind triggers the share action for
 * an event page item.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.eventpage.EventPageActions;
import app.eventpage.ProductViewState;
import app.filter2.CatalogFilter;
import app.navigation.SavedCardUi;
import app.shared.MiscUtils;

public final class ActionRunner implements Function0 {
  public final int kind;
  public final Object target;
  public final Object argument;

  public ActionRunner(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Object target = this.target;
    Object argument = this.argument;
    switch (this.kind) {
      case 0: {
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) target;
        String pointEntry = (String) argument;
        FirebaseAnalyticsLogger firebaseAnalyticsLogger = analyticsTracker.firebaseLogger;
        firebaseAnalyticsLogger.getClass();
        Bundle bundle = new Bundle();
        // The element name is a fixed literal and the entry point comes from the argument, so one
        // runner logs one entry point.
        MiscUtils.putNonEmptyString("element_name", "закрытие экрана ввода", bundle);
        MiscUtils.putNonEmptyString("point_entry", pointEntry, bundle);
        firebaseAnalyticsLogger.logEvent(bundle, "click_element");
        return Unit.INSTANCE;
      }
      case 1:
        ((Function1) target).invoke((CatalogFilter) this.argument);
        return Unit.INSTANCE;
      case 2:
        ((Function1) target).invoke((SavedCardUi) this.argument);
        return Unit.INSTANCE;
      // Every kind other than 0, 1 and 2 lands here, so a wrong kind fails on the casts below
      // rather than being ignored.
      default:
        EventPageActions eventPageActions = (EventPageActions) target;
        ProductViewState.Content content = (ProductViewState.Content) this.argument;
        eventPageActions.getOnShareClick().invoke(content.getEvent());
        return Unit.INSTANCE;
    }
  }
}
