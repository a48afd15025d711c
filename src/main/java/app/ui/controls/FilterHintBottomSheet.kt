/*
 * Shows a full-height modal sheet with a filter's hint content and a footer, and a title row whose
 * image height follows a measured value. The sheet's content and footer share one scroll state. A
 * footer tap first runs the dismiss effect on the sheet state in a coroutine, and only after it
 * finishes is onDismissRequest called. The title row stores a pixel value from its text's position
 * listener in an int state, which then sets the image height.
 */
package app.ui.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.filter2.FilterIcons
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import kotlinx.coroutines.launch
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost.ModalBottomSheet

/**
 * Нижний лист подсказки фильтра.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterHintBottomSheet(
    data: FilterIcons,
    onDismissRequest: () -> Unit,
) {
    // With partial expansion skipped, the sheet has no half-open state, so the dismiss effect
    // starts from fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // One scroll state is passed to both content and footer so the footer can react to how far the
    // content has been scrolled.
    val scrollState = rememberScrollState()
    val containerColor = LocalAppColors.current.sheetBackground

    ModalBottomSheet(
        sheetState = sheetState,
        content = {
            FilterHintContent(filter = data, scrollState = scrollState)
        },
        bottomContent = {
            FilterHintFooter(
                scrollState = scrollState,
                onClick = {
                    scope.launch { FilterHintDismissEffect(sheetState).run() }
                        .invokeOnCompletion { onDismissRequest() }
                },
            )
        },
        onDismissRequest = onDismissRequest,
        containerColor = containerColor,
    )
}

/**
 * Строка подсказки: текст слева и картинка справа,
 * высота картинки подстраивается под высоту текста.
 */
@Composable
fun FilterHintTitleRow(
    text: String,
    modifier: Modifier,
) {
    // This holds a pixel value written by the listener on the text, not a scroll offset; each
    // change recomposes the image with a new height.
    val scrollState = remember { mutableIntStateOf(0) }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = LocalAppColors.current.contentPrimary,
            style = LocalAppTypography.current.hintText,
            modifier = Modifier
                .padding(start = 20.dp)
                .padding(vertical = 50.dp)
                .weight(1f)
                .onGloballyPositioned(remember { OffsetChangeListener(scrollState) }),
        )
        // Height is the stored pixels as dp plus 100dp, capped at 300dp by the earlier heightIn;
        // for example, 200px at density 2 gives 200dp, and 500px gives 300dp.
        Image(
            painter = painterResource(R.drawable.v2_ic_tick),
            contentDescription = null,
            modifier = Modifier
                .width(146.dp)
                .heightIn(max = 300.dp)
                .height(with(LocalDensity.current) { scrollState.intValue.toDp() } + 100.dp),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.FillHeight,
        )
    }
}
