package sid.sdk.elk.presentation.container

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.ComposeOwner
import org.koin.generated.DefaultKy.ElkDataScreen
import org.koin.generated.DefaultKy.ElkWidgetList
import org.koin.generated.DefaultKy.formatVersion
import sid.sdk.elk.presentation.container.models.ELKContainerParameters

@Composable
fun ELKContainer(
    modifier: Modifier = Modifier,
    activity: () -> FragmentActivity,
    parameters: ELKContainerParameters = ELKContainerParameters(),
) {
    // The nested scroll interop lets this Compose content scroll together with a View-based
    // scrolling parent, and animateContentSize animates size changes.
    val modifierSort = modifier.wrapContentHeight()
        .nestedScroll(rememberNestedScrollInteropConnection())
        .animateContentSize()
    // The container name is limited to 36 characters
    val newParameters = parameters.copy(
        containerName = parameters.containerName?.take(36)
    )
    // The ELK screen of the container: ElkDataView's ElkDataScreen (loader, content or error
    // screen driven by ElkUiViewModel) over the container's root; a null name is the root screen.
    ElkDataScreen(
        ComposeOwner(
            versionPart = newParameters.formatVersion(),
            load = newParameters.containerName ?: "!ITS_ELK_ROOT_SCREEN!",
            rootType = ElkWidgetList.MAIN_SCREEN,
        ),
        activity(),
        modifierSort,
    )
}
