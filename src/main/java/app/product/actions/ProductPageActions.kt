/*
 * Gathers every callback the product page can fire into one immutable holder, so the page invokes
 * these lambdas and leaves the handling to whoever builds the holder.
 */
package app.product.actions

import app.ui.list.RatingButtonUiModel
import domain.ProductProperty
import picture.PictureResizable
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful

/**
 * All members are set once through the constructor. extraState, extraOptions and navRequest may be
 * null, so the page must check them before use, and navRequest may be built either from an Intent
 * or from shelf callbacks. onViewGallery receives a media item together with an Int, and several
 * handlers pass a value such as an id, link or flag.
 */
class ProductPageActions(
    val onNavBackClick: () -> Unit,
    val onPullToRefresh: () -> Unit,
    val onProductBtnClick: (ProductStateful) -> Unit,
    val onBookmarkBtnClick: (ProductStateful) -> Unit,
    val onWhereToBuyClick: (ProductStateful) -> Unit,
    val onReadDescFurtherClick: () -> Unit,
    val onMoreSpecsClick: () -> Unit,
    val onSpecClick: (value: String) -> Unit,
    val onCopySpecClick: (property: ProductProperty) -> Unit,
    val onSpecDismissRequest: () -> Unit,
    val onDescDismissRequest: () -> Unit,
    val onAuthorsClick: (listOfLinks: String) -> Unit,
    val onTownClick: () -> Unit,
    val onGoToAuthClick: () -> Unit,
    val onNoAuthorizeDismissRequest: () -> Unit,
    val onSocialLikeClick: (RatingButtonUiModel) -> Unit,
    val onShareClick: () -> Unit,
    val onWhereToBuyErrorRepeatClick: () -> Unit,
    val extraState: ReviewActions?,
    val extraOptions: ProductShelveActions?,
    val excerptClick: (link: String) -> Unit,
    val onNotificationToggleCheck: (isOn: Boolean) -> Unit,
    val navRequest: NavDeepLinkRequest?,
    val onChangeIsVideosMuted: (isMuted: Boolean) -> Unit,
    val onViewGallery: (ProductDetailStateful.ProductMedia, Int) -> Unit,
    val onGalleryOpen: () -> Unit,
    val onGalleryClose: () -> Unit,
    val onVideoPlayed: (id: String) -> Unit,
    val onReviewPhotoClick: (PictureResizable) -> Unit
)
