/*
 * Turns one stored target plus an integer kind into a single-argument callback, so each invocation
 * casts the target and the argument to the types that kind expects and runs one fixed behaviour.
 * Most kinds forward the argument into the target, whether a store, event sink, logger, cache,
 * preferences or checkout, and return Unit. Kind 1 returns true, while kinds 9, 11 and 12 return a
 * computed ReceiverUiState, a copied ItemsSummary and a draw operation. Kind 12 is the largest: it
 * builds a border drawing for a BorderNode and reuses a path, bitmap, canvas and offscreen scope
 * kept in the node's BorderCache between calls. The instance holds no mutable state of its own;
 * everything that changes lives in the target.
 */
package address.search.ui

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.addresssearch.AddressSearchState
import app.animation.AnimatedLayer
import basket.interactor.BasketInteractor
import app.catalog.basket.ItemsSummary
import app.border.BitmapBorderBlock
import app.border.BorderCache
import app.border.BorderNode
import app.border.BorderUtils
import app.border.RectBorderBlock
import app.border.RoundRectBorderBlock
import app.canvas.CanvasFactory
import app.checkout.rx.CheckoutActor
import app.common.CheckoutSummary
import app.common.ImageBitmaps
import app.content.ContentDrawBlock
import app.core2.ResultState
import app.drawcache.DrawCacheScope
import app.drawing.FillStyle
import app.drawing.OffscreenDrawScope
import app.drawing.StrokeStyle
import favorites.FavoriteProductsRepository
import app.geometry.RoundRectShape
import app.geometry.SizeUtils
import app.graphics.BitmapHolder
import app.graphics.ColorUtils
import app.graphics.LayerScope
import app.graphics.PathFactory
import app.graphics.PathOps
import app.graphics.ShapeOutline
import app.graphics.SolidBrush
import app.graphics.TintFilter
import app.lambdas.OutlineFillBlock
import app.layoutnode.invalidateDraw
import app.layoutnode.requireLayoutNode
import logging.Logger as ErrorLogger
import paging2.PagingRequestResult
import paging2.PagingState
import app.paths.PathDrawBlock
import app.productlist2.ProductListState
import app.product2.ProductScreenViewModel
import app.productstate.withProductState
import editprofile.EditProfileActions
import app.receiver.ReceiverUiState
import qn.SelectReceiverFragmentArgs
import qn.SelectReceiverViewModel
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.receiver.ReceiverState
import app.rendering.DrawOperation
import app.results.ResultHolder
import reviews.ReviewsAction
import app.reviewlist.ui2.ReviewListViewModel
import constructor.ConstructorViewModel
import app.showcaseactions.ConstructorAction
import app.sizes.IntSizes
import app.textlayout.ParagraphCache
import app.textlayout.TextLayoutNode
import app.units.DpUtils
import com.google.android.gms.internal.measurement.RoundRectChecks
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import ru.galtano.mobile.ui.featureScreens.dashboard.OrderSm
import ru.galtano.mobile.ui.featureScreens.dashboard.OrderSorting
import app.errors.ParsedError

/**
 * The kind must match the runtime type of target and of each argument passed in, otherwise the
 * cast at the start of that branch throws ClassCastException.
 */
class DispatchFunction(val target: Any?, val kind: Int) :
    (Any?) -> Any? {

    /**
     * The request is not stored; kind 13 matches no numbered branch, so every call lands in the
     * final else branch, which clears the holder's result.
     */
    constructor(holder: ResultHolder, request: ResultHolder.Request) : this(holder, 13)

    /**
     * Selects the branch by kind on every call; the argument's expected type differs per branch,
     * so callers must pair each kind with the right value.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Any string received, including null, leads to the same Idle state being sent to
                // the view model's event sink.
                target as SearchViewModel
                val query = p1 as String?
                target.eventSink.onEvent(AddressSearchState.Idle)
                Unit
            }
            
            1 -> {
                target as TextLayoutNode
                // Only the plain text is kept, so span styles on the incoming AnnotatedString are
                // not carried into the substitution.
                val updatedText = (p1 as AnnotatedString).text
                val substitution = target.substitution
                // With a substitution already present, nothing is rebuilt when the new text equals
                // the stored one; the invalidations below still run.
                if (substitution != null) {
                    if (updatedText != substitution.substitution) {
                        substitution.substitution = updatedText
                        // A substitution without a layout cache only has its stored string updated
                        // here.
                        val layoutCache = substitution.layoutCache
                        if (layoutCache != null) {
                            val style = target.style
                            val fontResolver = target.fontResolver
                            val overflow = target.overflow
                            val softWrap = target.softWrap
                            val maxLines = target.maxLines
                            val minLines = target.minLines
                            // Copies the node's current style, font resolver, overflow, wrap and
                            // line limits, so the substituted text lays out with the same
                            // parameters as the node itself.
                            layoutCache.text = updatedText
                            layoutCache.style = style
                            layoutCache.fontResolver = fontResolver
                            layoutCache.overflow = overflow
                            layoutCache.softWrap = softWrap
                            layoutCache.maxLines = maxLines
                            layoutCache.minLines = minLines
                            // Shifts the existing flags left by two and sets bit 1; for example
                            // flags 1 become 6, because 1 shl 2 is 4 and 4 or 2 is 6.
                            layoutCache.layoutFlags = (layoutCache.layoutFlags shl 2) or 2L
                            layoutCache.markDirty()
                        }
                    }
                } else {
                    // The first substitution keeps the node's original text next to the new text
                    // and gets its own ParagraphCache, separate from the node's main layout cache.
                    val newSubstitution = TextLayoutNode.Substitution(target.text, updatedText)
                    val layoutCache = ParagraphCache(
                        updatedText,
                        target.style,
                        target.fontResolver,
                        target.overflow,
                        target.softWrap,
                        target.maxLines,
                        target.minLines
                    )
                    // Uses the density of the node's main layout cache, so both caches measure
                    // text at the same scale.
                    layoutCache.updateDensity(target.layoutCache().density)
                    newSubstitution.layoutCache = layoutCache
                    target.substitution = newSubstitution
                }
                // Semantics, measurement and drawing are all invalidated after every update; the
                // branch returns true whether or not the text actually changed.
                requireLayoutNode(target).invalidateSemantics()
                requireLayoutNode(target).invalidateMeasurements()
                invalidateDraw(target)
                true
            }
            
            2 -> {
                target as ProductScreenViewModel
                val result = p1 as PagingRequestResult
                // Passes the items of each paging result to the list logger for visibility
                // logging.
                target.listLogger.logListItemVisibility(result.items)
                Unit
            }
            
            3 -> {
                target as CheckoutActor
                // The argument must be a CheckoutSummary; it is applied directly to the actor's
                // checkout.
                target.checkout.applySummary(p1 as CheckoutSummary)
                Unit
            }
            
            4 -> {
                target as FavoriteProductsRepository
                val favoritesCache = target.favoritesCache
                val products: List<String>
                val count: Int
                // The argument is a pair of favorite product ids and the total favorite count.
                p1 as Pair<List<String>, Int>
                products = p1.first
                count = p1.second
                // Duplicates collapse here: ids [a, a, b] with count 3 give a set of size 2, which
                // is below 3 and takes the reload path.
                val productIds = products.toSet()
                val storage = target.storage
                // The count is published and written to preferences before the id check, so it
                // updates even when the list must be reloaded.
                favoritesCache.countSubject.onNext(count)
                storage.preferences.sharedPreferences.edit().putInt("FAVORITE_COUNT", count).apply()
                // Fewer ids than the reported total means the local list is incomplete
                if (productIds.size < count) {
                    // Only the ids already known are handed over, and neither the cache nor
                    // storage ids change on this path.
                    target.reloadFavorites(productIds)
                } else {
                    // A complete list replaces the cached ids and is saved to storage.
                    favoritesCache.updateIds(productIds)
                    storage.saveIds(productIds)
                }
                Unit
            }
            
            5 -> {
                target as ConstructorViewModel
                p1 as ProductListState
                // Wraps each new product list state in an UpdateProducts action for the
                // constructor store.
                target.actions.dispatch(ConstructorAction.UpdateProducts(p1))
                Unit
            }
            
            6 -> {
                target as ReviewListViewModel
                val pagingState = p1 as PagingState
                // Each paging state change reaches the review list store as an UpdatePaging
                // action.
                target.actions.dispatch(ReviewsAction.UpdatePaging(pagingState))
                Unit
            }
            
            7 -> {
                target as AnimatedLayer
                val layerScope = p1 as LayerScope
                // Reads the animation's current float on every call, so the layer follows the
                // animation frame by frame.
                layerScope.setLayerValue(target.animation.floatValue())
                Unit
            }
            
            8 -> {
                target as DashboardViewModel
                val store = target.store
                // The Success value pairs active orders with delivered orders.
                val resultState = p1 as ResultState<Pair<List<OrderSm>, List<OrderSm>>>
                when (resultState) {
                    is ResultState.Loading -> store.dispatch(DashboardAction.ShowActualOrdersLoading)
                    is ResultState.Failure, is ResultState.Success -> {}
                }
                // Loading dispatches only the loading action; Success and Failure are handled in
                // the two blocks below.
                if (resultState !is ResultState.Loading) {
                    when (resultState) {
                        is ResultState.Success -> {
                            // Merges active orders first and delivered ones after, then sorts the
                            // combined list.
                            val (activeOrders, deliveredOrders) = resultState.value
                            val currentOrderList: MutableList<OrderSm> = mutableListOf()
                            currentOrderList.addAll(activeOrders)
                            currentOrderList.addAll(deliveredOrders)
                            // A list of zero or one orders is already in order, so sorting is
                            // skipped.
                            if (currentOrderList.size > 1) {
                                currentOrderList.sortWith(OrderSorting.OrderComparator())
                            }
                            store.dispatch(DashboardAction.ShowActualOrderList(currentOrderList))
                        }
                        
                        else -> {}
                    }
                }
                when (resultState) {
                    is ResultState.Failure -> {
                        // The cast comes before both calls, so the throwable must be a ParsedError
                        // for the list to be cleared and the error logged.
                        val error = resultState.throwable as ParsedError
                        // Failure shows an empty order list rather than leaving earlier orders on
                        // screen.
                        store.dispatch(DashboardAction.ShowActualOrderList(emptyList()))
                        ErrorLogger.logError(error)
                    }
                    
                    is ResultState.Success, is ResultState.Loading -> {}
                }
                Unit
            }
            
            9 -> {
                target as SelectReceiverViewModel
                val state = p1 as ReceiverState
                // The navigation args are read on every state change; requireChanges decides
                // whether an unedited form may be saved.
                val requireChanges = (target.args.value as SelectReceiverFragmentArgs).config.requireChanges
                val hasChanges = state.isEmailEdited || state.isPhoneEdited || state.isNameEdited
                val noErrors = state.nameError == NameCheckError.NO_ERROR &&
                    state.phoneError == PhoneError.NO_ERROR &&
                    state.emailError == EmailError.NO_ERROR
                // Example: no errors and nothing edited gives canSave false when requireChanges is
                // true, and true when it is false.
                val canSave = if (requireChanges) noErrors && hasChanges else noErrors
                ReceiverUiState(
                    state.name,
                    state.phone,
                    state.email,
                    hasChanges,
                    state.nameError,
                    state.phoneError,
                    state.emailError,
                    canSave,
                    state.isLoading
                )
            }
            
            10 -> {
                (target as EditProfileActions).onTextChange(p1 as TextFieldValue)
                Unit
            }
            
            11 -> {
                target as BasketInteractor
                val summary = p1 as ItemsSummary
                // Every item's product is given the ADDED_TO_CART local state through the
                // interactor's withProductState.
                val items = summary.items.map { item ->
                    item.copy(product = target.withProductState(item.product, LocalProductState.ADDED_TO_CART))
                }
                // Returns a copy of the summary holding the updated items instead of changing the
                // incoming summary.
                summary.copy(items = items)
            }
            
            12 -> {
                // Builds the cached draw operation for the node's border
                target as BorderNode
                val drawScope = p1 as DrawCacheScope
                val drawOperation: DrawOperation
                // A border is built only when the width times density is not negative and the
                // smaller side of the drawing area is positive; otherwise only the content is
                // drawn.
                if (drawScope.density * target.width >= 0.0f && SizeUtils.minDimension(drawScope.params.size()) > 0.0f) {
                    val px: Float
                    // A zero-width border still draws one pixel.
                    if (DpUtils.isEqual(target.width, 0.0f)) {
                        px = 1.0f
                    } else {
                        // Example: density 2.5 and width 1.5 give 3.75, which rounds up to 4
                        // pixels.
                        px = ceil(drawScope.density * target.width)
                    }
                    val minDimension = SizeUtils.minDimension(drawScope.params.size())
                    // Limits the stroke to half the smaller side rounded up: in a 100 by 6 area a
                    // 4 pixel stroke becomes min(4, 3) = 3.
                    val strokeWidth = min(px, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Packs halfStroke into both halves of a Long, x in the high 32 bits and y in
                    // the low 32 bits, giving an inset so the stroke's outer edge meets the
                    // bounds.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The area size packs width in the high bits and height in the low bits; each
                    // is reduced by one stroke width, so 100 by 6 with stroke 3 becomes 97 by 3.
                    val innerWidth = Float.fromBits((drawScope.params.size() shr 32).toInt()) - strokeWidth
                    val innerHeight = Float.fromBits((drawScope.params.size() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (innerWidth.toRawBits().toLong() shl 32) or
                        (innerHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubledStroke = strokeWidth * 2f
                    // A stroke wider than the shape fills it completely
                    val fillArea = doubledStroke > SizeUtils.minDimension(drawScope.params.size())
                    // The outline is rebuilt on every call from the shape, the current size, the
                    // layout direction and the scope as density.
                    val outline = target.shape.createOutline(
                        drawScope.params.size(),
                        drawScope.params.layoutDirection,
                        drawScope
                    )
                    drawOperation = when (outline) {
                        is ShapeOutline.Generic -> {
                            val brush = target.brush
                            if (fillArea) {
                                // When the stroke would cover the whole shape, the outline is
                                // filled directly and no bitmap is used.
                                drawScope.onDraw(OutlineFillBlock(outline, 8, brush))
                            } else {
                                // A solid brush selects bitmap config 1 and a TintFilter made from
                                // the brush color at full alpha with mode 5; any other brush uses
                                // config 0 and no filter, and the filter goes to the final
                                // BitmapBorderBlock.
                                val bitmapConfig: Int
                                val colorFilter: TintFilter?
                                if (brush is SolidBrush) {
                                    colorFilter = TintFilter(ColorUtils.withAlpha(brush.color, 1.0f), 5)
                                    bitmapConfig = 1
                                } else {
                                    bitmapConfig = 0
                                    colorFilter = null
                                }
                                val bounds = outline.path.getBounds()
                                // The BorderCache is created once and then kept on the node, so
                                // its path, bitmap, canvas and scope are reused across calls.
                                if (target.cache == null) {
                                    target.cache = BorderCache()
                                }
                                val pathCache = target.cache!!
                                var borderPath = pathCache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactory.create()
                                    pathCache.borderPath = borderPath
                                }
                                // The reused path is reset before the bounds rectangle is added
                                // and then combined with the outline by operation 0.
                                borderPath.reset()
                                borderPath.addRect(bounds)
                                borderPath.op(borderPath, outline.path, 0)
                                val bitmapRef = Ref.ObjectRef<BitmapHolder>()
                                val top = bounds.top
                                val left = bounds.left
                                // Bitmap dimensions are the outline bounds rounded up; bounds from
                                // 0.5 to 10.2 wide give ceil(9.7) = 10.
                                val bitmapWidth = ceil(bounds.right - left).toInt()
                                // Packs the bitmap height into the low 32 bits and the width into
                                // the high 32 bits, the same layout used for sizes above.
                                val bitmapSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                    (bitmapWidth.toLong() shl 32)
                                val bitmapCache = target.cache!!
                                var bitmap = bitmapCache.imageBitmap
                                var canvas = bitmapCache.canvas
                                // A cached bitmap with config 0 counts as matching any requested
                                // config; any other cached config must equal the requested one, so
                                // a cached 1 with a requested 0 forces a new bitmap.
                                val configMatches = if (bitmap == null || bitmap.config() != 0) {
                                    bitmap != null && bitmapConfig == bitmap.config()
                                } else {
                                    true
                                }
                                // A new bitmap and canvas are made when either is missing, when
                                // the area is wider or taller than the cached bitmap, or when the
                                // config does not match; a larger cached bitmap is kept when the
                                // area shrinks.
                                if (bitmap == null || canvas == null ||
                                    Float.fromBits((drawScope.params.size() shr 32).toInt()) > bitmap.bitmap.width ||
                                    Float.fromBits((drawScope.params.size() and 0xffffffffL).toInt()) > bitmap.bitmap.height ||
                                    !configMatches
                                ) {
                                    bitmap = ImageBitmaps.create(
                                        (bitmapSize shr 32).toInt(),
                                        (bitmapSize and 0xffffffffL).toInt(),
                                        bitmapConfig
                                    )
                                    bitmapCache.imageBitmap = bitmap
                                    canvas = CanvasFactory.create(bitmap)
                                    bitmapCache.canvas = canvas
                                }
                                // The offscreen scope is kept in the cache as well and redirected
                                // to the bitmap's canvas for this drawing.
                                var offscreenScope = bitmapCache.drawScope
                                if (offscreenScope == null) {
                                    offscreenScope = OffscreenDrawScope()
                                    bitmapCache.drawScope = offscreenScope
                                }
                                val drawContext = offscreenScope.drawContext
                                val drawParams = offscreenScope.drawParams
                                val scopeSize = IntSizes.toSize(bitmapSize)
                                val layoutDirection = drawScope.params.layoutDirection
                                // Saves the scope's density, direction, canvas and size, which are
                                // restored after drawing, so the shared scope returns to its
                                // earlier state.
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = drawScope
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = canvas
                                drawParams.size = scopeSize
                                canvas.save()
                                // Clears the whole bitmap, which may be a reused one, before the
                                // border is drawn over it.
                                offscreenScope.drawRect(ColorUtils.MASK_COLOR, size = scopeSize, blendMode = BlendMode.Clear)
                                // Moving by minus the bounds origin maps the outline's top-left
                                // corner to the bitmap origin; the finally block below moves back.
                                val offsetX = -left
                                val offsetY = -top
                                drawContext.transform.translate(offsetX, offsetY)
                                try {
                                    // A stroke of doubled width is centred on the outline, so
                                    // strokeWidth lies on each side of the path.
                                    offscreenScope.drawPath(outline.path, brush, style = StrokeStyle(doubledStroke))
                                    val scopeWidth = Float.fromBits((offscreenScope.size() shr 32).toInt())
                                    // Scaling by (w + 1) / w about the centre enlarges the cleared
                                    // path by half a pixel on each side; a width of 10 gives 1.1.
                                    val scaleX = (scopeWidth + 1) / Float.fromBits((offscreenScope.size() shr 32).toInt())
                                    val scaleY = (Float.fromBits((offscreenScope.size() and 0xffffffffL).toInt()) + 1) /
                                        Float.fromBits((offscreenScope.size() and 0xffffffffL).toInt())
                                    val center = offscreenScope.center()
                                    val contextSize = drawContext.size()
                                    // The canvas save, restore and size reset sit in finally, so
                                    // the scale does not persist into later drawing even if
                                    // drawPath throws.
                                    drawContext.canvas().save()
                                    try {
                                        drawContext.transform.scale(scaleX, scaleY, center)
                                        offscreenScope.drawPath(borderPath, brush, blendMode = BlendMode.Clear)
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.setSize(contextSize)
                                    }
                                } finally {
                                    drawContext.transform.translate(-offsetX, -offsetY)
                                }
                                // Balances the canvas.save() made before clearing, after which the
                                // saved scope parameters are put back.
                                canvas.restore()
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                // The finished bitmap is prepared and placed in an ObjectRef that
                                // the draw block reads together with the bounds, bitmap size and
                                // filter.
                                bitmap.prepareToDraw()
                                bitmapRef.element = bitmap
                                drawScope.onDraw(BitmapBorderBlock(bounds, bitmapRef, bitmapSize, colorFilter))
                            }
                        }
                        
                        is ShapeOutline.Rounded -> {
                            val brush = target.brush
                            val roundRect = outline.roundRect
                            // A simple rounded rect uses its top-left radius for the whole border
                            // and is drawn directly, without building a path.
                            if (RoundRectChecks.isSimple(roundRect)) {
                                val cornerRadius = roundRect.topLeftRadius
                                val stroke = StrokeStyle(strokeWidth)
                                drawScope.onDraw(
                                    RoundRectBorderBlock(
                                        fillArea,
                                        brush,
                                        cornerRadius,
                                        halfStroke,
                                        strokeWidth,
                                        topLeft,
                                        borderSize,
                                        stroke
                                    )
                                )
                            } else {
                                // Shares the cached border path with the generic case and resets
                                // it before adding the outer rounded rect.
                                if (target.cache == null) {
                                    target.cache = BorderCache()
                                }
                                val pathCache = target.cache!!
                                var borderPath = pathCache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactory.create()
                                    pathCache.borderPath = borderPath
                                }
                                borderPath.reset()
                                PathOps.addRoundRect(borderPath, roundRect)
                                // A fill keeps the full rounded rect; otherwise an inner rounded
                                // rect is combined with it by operation 0.
                                if (!fillArea) {
                                    val innerPath = PathFactory.create()
                                    // The inner rect runs from strokeWidth to size minus
                                    // strokeWidth: a 40 by 20 rect with stroke 2 gives (2, 2) to
                                    // (38, 18).
                                    val innerRight = roundRect.width() - strokeWidth
                                    val innerBottom = roundRect.height() - strokeWidth
                                    val topLeftRadius = BorderUtils.shrinkRadius(roundRect.topLeftRadius, strokeWidth)
                                    val topRightRadius = BorderUtils.shrinkRadius(roundRect.topRightRadius, strokeWidth)
                                    val bottomLeftRadius = BorderUtils.shrinkRadius(roundRect.bottomLeftRadius, strokeWidth)
                                    val bottomRightRadius = BorderUtils.shrinkRadius(roundRect.bottomRightRadius, strokeWidth)
                                    // Each corner radius is reduced by the stroke width through
                                    // BorderUtils, and the four are passed in the order top-left,
                                    // top-right, bottom-right, bottom-left.
                                    PathOps.addRoundRect(
                                        innerPath,
                                        RoundRectShape(
                                            strokeWidth,
                                            strokeWidth,
                                            innerRight,
                                            innerBottom,
                                            topLeftRadius,
                                            topRightRadius,
                                            bottomRightRadius,
                                            bottomLeftRadius
                                        )
                                    )
                                    borderPath.op(borderPath, innerPath, 0)
                                }
                                drawScope.onDraw(PathDrawBlock(borderPath, 4, brush))
                            }
                        }
                        
                        is ShapeOutline.Rectangle -> {
                            val brush = target.brush
                            // A fill covers the whole area from the origin; a stroke is inset by
                            // half its width and shrunk by one full width, so with stroke 3 its
                            // outer edges meet the bounds.
                            val rectTopLeft = if (fillArea) 0L else topLeft
                            val rectSize = if (fillArea) drawScope.params.size() else borderSize
                            val style = if (fillArea) FillStyle else StrokeStyle(strokeWidth)
                            drawScope.onDraw(RectBorderBlock(brush, rectTopLeft, rectSize, style))
                        }
                    }
                } else {
                    // Drawing is left to the content alone when no border can be drawn.
                    drawOperation = drawScope.onDraw(ContentDrawBlock(12))
                }
                // Hands back the operation built by whichever branch ran, for the draw cache to
                // use.
                drawOperation
            }
            
            else -> {
                // Reached for kind 13 and any other unlisted kind; the argument must be null or a
                // Throwable, and the holder's result is cleared by passing null.
                target as ResultHolder
                val error = p1 as Throwable?
                target.updateResult(null)
                Unit
            }
        }
    }
}
