/*
 * Adapts one pickup point to the map item contract of MapScreenConfig. The constructor computes
 * the point's coordinates once and prepares two functions. One inflates ItemLayoutBinding from an
 * inflater and parent; the other fills a binding with the delivery service's marker image. The
 * overrides return these stored values unchanged.
 */
package app.ui.screens;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import binding.ItemLayoutBinding;
import com.yandex.mapkit.geometry.Point;
import java.util.Map;
import kotlin.Unit;
import map.MapScreenConfig;
import ru.galtano.mobile.domain.checkout.model.points.PointDomain;
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment;
import kotlin.jvm.functions.Function2;

public final class ZalmeRoClusterItem extends MapScreenConfig {
   public final PointDomain pointData;
   public final Function2<LayoutInflater, ViewGroup, ItemLayoutBinding> iconFactory;
   public final Point itemPoint;
   public final Function2<ItemLayoutBinding, PointDomain, Unit> viewBinder;

   public ZalmeRoClusterItem(PointDomain pointData, Map<String, Bitmap> markerIcons, ZalmeRoFragment onMapCallback) {
      super();
      this.itemPoint = pointData.toPoint();
      this.pointData = pointData;
      this.iconFactory = (inflater, parent) -> ItemLayoutBinding.inflate(inflater, parent);
      // The point's marker: its delivery service's logo, looked up by the logo url in the icon map.
      this.viewBinder = (binding, point) -> {
         // Uses the point passed to the binder, not pointData, and looks in markerIcons at bind
         // time, so an icon only needs to be present when binding runs.
         Bitmap icon = point.getDeliveryServiceInfo() == null ? null : markerIcons.get(point.getDeliveryServiceInfo().getLogoUrl());
         // With no delivery service info, or no bitmap for the logo url, imageStart keeps whatever
         // it already shows.
         if (icon != null) {
            binding.imageStart.setImageBitmap(icon);
         }
         return Unit.INSTANCE;
      };
   }

   @Override
   public final Function2<ItemLayoutBinding, PointDomain, Unit> contentBinder() {
      return this.viewBinder;
   }

   @Override
   public final Object data() {
      return this.pointData;
   }

   @Override
   public final Function2<LayoutInflater, ViewGroup, ItemLayoutBinding> viewInflater() {
      return this.iconFactory;
   }

   @Override
   public final Point center() {
      return this.itemPoint;
   }
}
