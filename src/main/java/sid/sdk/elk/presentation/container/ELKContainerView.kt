package sid.sdk.elk.presentation.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.koin.generated.DefaultKy.findFragmentActivity
import sid.sdk.auth.R
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.global.models.SIDErrorTypes

/**
 * A FrameLayout holding a single ComposeView. Each setter replaces that child with a new one.
 */
class ELKContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    // These mutableStates represent the state of view attributes.
    // We use MutableState<T?> where null means the attribute was not provided in XML.
    private val containerName = mutableStateOf<String?>(null)
    private val containerVersion = mutableStateOf<Int?>(null)
    private val loaderMinimalHeight = mutableStateOf<Int?>(null)

    // Observes the view's actual visibility on the screen.
    private val visible = mutableStateOf(true)

    // Error type; only used as a key for the remembered parameters.
    private val errorType = mutableStateOf(SIDErrorTypes.NONE)

    init {
        // **STEP 1: ATTRIBUTE PARSING**
        // Read attributes from the XML layout and store them in the `MutableState` variables.
        context.obtainStyledAttributes(attrs, R.styleable.ELKContainerView).apply {
            containerName.value = getString(R.styleable.ELKContainerView_containerName)
            // An XML value of 0 is treated as absent. The setters, by contrast, store 0 as it is.
            getInt(R.styleable.ELKContainerView_containerVersion, 0)
                .let { containerVersion.value = if (it == 0) null else it }
            getInt(R.styleable.ELKContainerView_elkLoaderContainerMinimalHeight, 0)
                .let { loaderMinimalHeight.value = if (it == 0) null else it }
            // Only the visibility at construction is read here. Later window visibility changes
            // overwrite it.
            visible.value = visibility == VISIBLE
            // The TypedArray must be recycled once reading is done, and must not be read after
            // this.
            recycle()
        }

        // **STEP 2: COMPOSE INTEGRATION**
        // Initialize the interior of the ComposeView.
        // This is where the Compose UI tree will be built.
        attachComposeView()
    }

    /**
     * Renders nothing when no activity can be resolved from the context.
     */
    @Composable
    private fun renderContent(
        initialContainerName: MutableState<String?>,
        initialContainerVersion: MutableState<Int?>,
        initialLoaderMinimalHeight: MutableState<Int?>,
        visible: MutableState<Boolean>,
    ) {
        // **STEP 3: COMPOSABLE TREE**
        // Builds the ELK container from the current attribute values.

        // Get the Activity context to inject into the ELK Container.
        val activity = context.findFragmentActivity() ?: return
        // Parameters are remembered per state holder; the setters rebuild the view to apply new values.
        val elkParameters = remember(
            initialContainerName,
            initialContainerVersion,
            initialLoaderMinimalHeight,
            errorType,
        ) {
            // The state values are read only once, here. The remember keys are the same holder
            // objects on every recomposition, so later changes reach the content only through a
            // new composition.
            mutableStateOf(
                ELKContainerParameters(
                    initialContainerName.value,
                    initialContainerVersion.value,
                    initialLoaderMinimalHeight.value,
                )
            )
        }
        // Condition for displaying UI:
        if (!visible.value) return
        // Call the ELK container with the combined parameters
        ELKContainer(
            modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight(),
            activity = { activity },
            parameters = elkParameters.value,
        )
    }

    /**
     * **STEP 4: COMPOSE VIEW INITIALIZATION**
     * Creates a ComposeView and injects the content (Compose block) into it.
     */
    private fun attachComposeView() {
        // Clean up old children before adding the new one
        removeAllViews()

        // A new ComposeView starts a fresh composition, and every remembered value inside the
        // screen is lost.
        ComposeView(context).apply {
            // Bind the Compose content function defined above
            // The Compose lambda captures the current state of the View's fields
            setContent {
                renderContent(
                    initialContainerName = containerName,
                    initialContainerVersion = containerVersion,
                    initialLoaderMinimalHeight = loaderMinimalHeight,
                    visible = visible,
                )
            }
        }.also { composeView ->
            // Add the ComposeView as the child of this FrameLayout
            addView(composeView)
        }
    }

    // --- Lifecycle Callback Overrides ---

    override fun onWindowVisibilityChanged(visibility: Int) {
        // Only GONE hides the content.
        super.onWindowVisibilityChanged(visibility)
        // Content stays shown while the window is visible or invisible.
        this.visible.value = (visibility == VISIBLE || visibility == INVISIBLE)
    }

    fun setContainerName(value: String) {
        // Passing the current value again skips the rebuild.
        if (containerName.value == value) return
        containerName.value = value
        attachComposeView()
    }

    fun setContainerVersion(value: Int) {
        if (containerVersion.value == value) return
        containerVersion.value = value
        attachComposeView()
    }

    fun setLoaderMinimalHeights(value: Int) {
        if (loaderMinimalHeight.value == value) return
        loaderMinimalHeight.value = value
        attachComposeView()
    }
}
