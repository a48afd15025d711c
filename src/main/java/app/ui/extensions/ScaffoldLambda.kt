/*
 * Holds two Compose bodies behind one three-argument function, chosen by the kind that each
 * constructor sets. Kind 0 turns a map of anchor offsets to states, an OtpState and a two-argument
 * function into a draggable Modifier that keeps the state's offset on those anchors. The other
 * kind picks the toolbar for a product page and emits it into a ToolbarScaffoldScope. Both read
 * the Composer from the second argument and the change flags from the third, and remember their
 * lambdas so they are rebuilt only when their keys change.
 */
package app.ui.extensions

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import images.ImageSource
import images.ImageType
import kotlinx.coroutines.CoroutineScope
import app.productscreen.state.ProductScreenActions
import productscreen.ProductScreenKind
import app.productscreen.state.ProductScreenState
import producttoolbar.LandingToolbarContent
import producttoolbar.ToolbarContent
import app.otp.OtpState
import app.otp.SwipeableDefaults
import swipe.anchorOffset
import toolbar.ToolbarScaffoldScope
import toolbar.ToolbarScaffoldState

class ScaffoldLambda : Function3<Any?, Any?, Any?, Any> {

    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        map: Map<Float, Any?>,
        otpRepositoryId: OtpState,
        confirmedListener: Function2<Any?, Any?, Any?>
    ) : super() {
        kind = 0
        val animationSpec = SwipeableDefaults.AnimationSpec
        val orientation = Orientation.Vertical
        // first, second and third hold the anchors, the state and the two-argument function in
        // that order, and kind 0 of invoke casts them back.
        first = map
        second = otpRepositoryId
        third = confirmedListener
    }

    constructor(
        page: ProductScreenState,
        actions: ProductScreenActions,
        toolbarState: ToolbarScaffoldState
    ) : super() {
        kind = 1
        // Kind 1 stores the page, its actions and the toolbar state for the toolbar branch.
        first = page
        second = actions
        third = toolbarState
    }

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        when (kind) {
            0 -> {
                val state = second as OtpState
                val thresholds = third as Function2<Any?, Any?, Any?>
                val velocityThreshold = SwipeableDefaults.VelocityThreshold
                val orientation = Orientation.Horizontal
                p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                // Opens a replace group that endReplaceGroup closes before the modifier is
                // returned.
                composer.startReplaceGroup(-1157609680)
                val anchors = first as Map<Float, Any?>
                // Anchors are checked on every call: the map must be non-empty and no two offsets
                // may map to the same state. For example, {0f to A, 300f to A} has 2 entries but 1
                // distinct value, so it throws.
                if (anchors.isEmpty()) {
                    throw IllegalArgumentException("You must have at least one anchor.")
                }
                if (anchors.values.distinct().size != anchors.size) {
                    throw IllegalArgumentException("You cannot have two anchors mapped to the same state.")
                }
                val density = composer.consume(LocalDensity)
                // Only while the state has no anchors yet, the offset and absolute offset are
                // seeded from the anchor of the current value. A current value with no anchor in
                // the map throws.
                if (state.anchorsState.value.isEmpty()) {
                    val initialOffset = anchorOffset(state.currentValueState.value, anchors)
                        ?: throw IllegalArgumentException("The initial value must have an associated anchor.")
                    state.offsetState.value = initialOffset
                    state.absoluteOffsetState.value = initialOffset
                }
                // A change to the state, the anchors instance, the thresholds function, the
                // density or the velocity threshold rebuilds the anchors effect.
                val keysChanged = composer.changed(state) or composer.changedInstance(anchors) or
                    composer.changed(null) or composer.changed(thresholds) or composer.changed(density)
                val effectChanged = composer.changed(velocityThreshold) or keysChanged
                var anchorsEffect = composer.rememberedValue()
                if (effectChanged || anchorsEffect === Composer.Empty) {
                    anchorsEffect = AnchorsChangedEffect(state, anchors, density, thresholds, null)
                    composer.updateRememberedValue(anchorsEffect)
                }
                // LaunchedEffect restarts its coroutine only when anchors or state differ from the
                // last composition; a rebuilt effect lambda alone does not restart it.
                LaunchedEffect(anchors, state, anchorsEffect as suspend CoroutineScope.() -> Unit, composer)
                val isAnimationRunning = state.isAnimationRunningState.value
                val draggableState = state.draggableState
                val stateChanged = composer.changed(state)
                var onDragStopped = composer.rememberedValue()
                if (stateChanged || onDragStopped === Composer.Empty) {
                    // Rebuilt only when the state changes, and passed as the draggable's
                    // onDragStopped.
                    onDragStopped = DragStoppedHandler(state, null)
                    composer.updateRememberedValue(onDragStopped)
                }
                // startDragImmediately follows the running animation, so while one runs a touch is
                // taken as a drag at once.
                val result = Modifier.draggable(
                    state = draggableState,
                    orientation = orientation,
                    enabled = true,
                    startDragImmediately = isAnimationRunning,
                    onDragStopped = onDragStopped as suspend CoroutineScope.(Float) -> Unit
                )
                composer.endReplaceGroup()
                result
            }
            else -> {
                val page = first as ProductScreenState
                val actions = second as ProductScreenActions
                val toolbarState = third as ToolbarScaffoldState
                val scope = p1 as ToolbarScaffoldScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Page type codes 3, 4 and 5; anything else is shown as a landing
                val screenKind = when (page.type) {
                    3 -> ProductScreenKind.LANDING
                    4 -> ProductScreenKind.PROMOTION
                    5 -> ProductScreenKind.ARTICLE
                    else -> ProductScreenKind.LANDING
                }
                val content = page.content
                var image: ImageSource? = null
                // Branches on the kind's ordinal: 0 draws the landing toolbar, 1 draws nothing, 2
                // draws the header toolbar, and any other ordinal throws.
                when (screenKind.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-560654873)
                        val landing = content.landing
                        // With no landing, both image and shareInfo stay null, so the toolbar gets
                        // no image and hasShareInfo is false.
                        val shareInfo = landing?.shareInfo
                        if (landing != null) {
                            image = landing.image
                        }
                        val onNavigationClick = actions.onNavigationClick
                        val onMenuClick = actions.onMenuClick
                        val hasShareInfo = shareInfo != null
                        val shareKeysChanged = composer.changed(actions) or composer.changed(shareInfo)
                        var onShareClick = composer.rememberedValue()
                        if (shareKeysChanged || onShareClick === Composer.Empty) {
                            // shareInfo is captured as read now and may be null; the lambda is
                            // rebuilt when actions or shareInfo change.
                            onShareClick = { actions.onShareClick(shareInfo) }
                            composer.updateRememberedValue(onShareClick)
                        }
                        // changed and 0xe keeps only bits 1 to 3 of the flags, those for the first
                        // parameter; for example, 0x17 becomes 0x6.
                        LandingToolbarContent(
                            scope, toolbarState, image, hasShareInfo, onNavigationClick, onMenuClick,
                            onShareClick as () -> Unit, composer, changed and 0xe
                        )
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(120517718)
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(-559557969)
                        val header = content.header
                        val headerImage = header?.image()
                        if (header != null) {
                            val imageUrl = header.imageUrl
                            if (imageUrl != null) {
                                // The image key is the URL's hash code as a decimal string, so
                                // equal URLs give equal keys.
                                image = ImageSource(imageUrl.hashCode().toString(), imageUrl, ImageType.CHG)
                            }
                        }
                        ToolbarContent(
                            scope, toolbarState, headerImage, image, actions.onNavigationClick,
                            actions.onMenuClick, composer, changed and 0xe
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(120459902)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
        }
}
