package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shared.MiscUtils;

import kotlin.NoWhenBranchMatchedException;

import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

/**
 * Holds the gallery item being viewed: its media and its position.
 */
public final class ViewGalleryEvent implements Function0 {
  public final AnalyticsTracker handler;
  public final int index;
  public final ProductDetailStateful.ProductMedia media;

  public ViewGalleryEvent(AnalyticsTracker analyticsTracker, ProductDetailStateful.ProductMedia productMedia, int index) {
    this.handler = analyticsTracker;
    this.media = productMedia;
    this.index = index;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Logs a view_gallery analytics event when invoked, through the tracker's Firebase logger.
    // invoke first maps the media subtype to a label, video or photo, and then sends that label
    // with the gallery index as text and a fixed content type of product. The index is sent
    // unchanged, so the first item is logged as "0" if the caller counts from zero.
    String typeElement;
    FirebaseAnalyticsLogger firebaseAnalyticsLogger = this.handler.firebaseLogger;
    ProductDetailStateful.ProductMedia productMedia = this.media;
    if (productMedia instanceof ProductDetailStateful.ProductMedia.Video) {
      typeElement = "video";
    } else {
      // Any other media subtype throws NoWhenBranchMatchedException before anything is logged.
      if (!(productMedia instanceof ProductDetailStateful.ProductMedia.Picture)) {
        throw new NoWhenBranchMatchedException();
      }
      typeElement = "photo";
    }
    firebaseAnalyticsLogger.getClass();
    Bundle bundle = new Bundle();
    MiscUtils.putNonEmptyString("type_element", typeElement, bundle);
    // No one is added here, unlike the shelf indexes in the list events.
    MiscUtils.putNonEmptyString("index", String.valueOf(this.index), bundle);
    MiscUtils.putNonEmptyString("content_type", "product", bundle);
    firebaseAnalyticsLogger.logEvent(bundle, "view_gallery");
    return Unit.INSTANCE;
  }
}
