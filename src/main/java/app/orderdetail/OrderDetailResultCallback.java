/*
 * Handles an activity result for the order detail fragment: a true result makes the fragment's
 * view model record a successful notification subscription, and any other result does nothing.
 */
package app.orderdetail;

import androidx.activity.result.ActivityResultCallback;

import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment;

public final class OrderDetailResultCallback implements ActivityResultCallback {
   public final OrderDetailFragment fragment;

   public OrderDetailResultCallback(OrderDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object obj) {
      // The result is cast to Boolean, so a null result throws NullPointerException on unboxing
      // and a non-Boolean one throws ClassCastException.
      if (((Boolean) obj).booleanValue()) {
         this.fragment.getViewModel().sendNotificationSubscriptionResult(true);
      }
   }
}
