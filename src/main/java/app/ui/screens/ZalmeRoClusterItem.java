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

/**
 * Map cluster entry for one pickup point, tying the point data to its view inflater and binder.
 */
public final class ZalmeRoClusterItem extends MapScreenConfig {
   public final PointDomain pointData;
   public final CartItemRecompose iconFactory;
   public final Point itemPoint;
   public final CartItemActionsRecompose viewBinder;

   public ZalmeRoClusterItem(PointDomain pointData, Map<String, Bitmap> markerIcons, ZalmeRoFragment onMapCallback) {
      super();
      // center() returns this value, taken from pointData once at construction.
      this.itemPoint = pointData.a();
      this.pointData = pointData;
      this.iconFactory = new CartItemRecompose(0);
      // The binder receives this item, the marker icon map and the fragment as its callback.
      this.viewBinder = new CartItemActionsRecompose(markerIcons, this, onMapCallback);
   }

   @Override
   public final Function2<ItemLayoutBinding, PointDomain, Unit> contentBinder() {
      return this.viewBinder;
   }

   @Override
   public final Object data() {
      return this.pointData;
   }

   /**
    * Returns the CartItemRecompose built with argument 0 in the constructor.
    */
   @Override
   public final Function2<LayoutInflater, ViewGroup, ItemLayoutBinding> viewInflater() {
      return this.iconFactory;
   }

   @Override
   public final Point center() {
      return this.itemPoint;
   }
}
