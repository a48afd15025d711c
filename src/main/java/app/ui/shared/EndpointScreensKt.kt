/*
 * Renders the parts of a debug settings screen in Jetpack Compose: three cards for picking a
 * backend endpoint from a list or typing a custom one, a scaffold that hosts the feature flag
 * screen, buttons that switch all flags on or off, and rows that edit a single string or boolean
 * flag. None of the endpoint cards or the boolean row keeps its own selection. Each one draws what
 * the caller passes in and reports clicks and edits through callbacks, so the caller must send the
 * new value back before the screen changes. Only the string flag row keeps a local choice, so its
 * chips respond at once.
 */
@file:JvmName("EndpointScreensKt")

package app.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cardinput.InputField
import app.endpoints.DebugActivityState
import app.endpoints.FeatureFlag
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton as AppButton
import app.ui.sizing.AppColors
import app.ui.sizing.AppTypography as Typography
import app.user.AuthGrantType
import app.user.AuthMode
import app.user.InShopHost

/**
 * Draws the AuthGrantType endpoint card. One TextFieldValue drives both the radio list and the
 * custom field. A radio is selected only when value.text equals item.value exactly, so typing
 * "abc" selects no radio unless some item's value is "abc". Two items with the same value would
 * both show as selected. The title is only printed in the heading and plays no part in selection.
 */
@Composable
fun EndpointListSection(
    modifier: Modifier,
    value: TextFieldValue,
    title: String,
    items: List<AuthGrantType>,
    onItemClick: (AuthGrantType) -> Unit,
    onCustomChange: (TextFieldValue) -> Unit,
) {
    val appColors = AppColors.current
    Column(
        modifier = modifier.background(
            color = appColors.background,
            shape = RoundedCornerShape(4.dp)
        )
            .padding(16.dp)
    ) {
        Text(
            text = "Бк эндпоинт(текущий: $title):",
            style = Typography.sectionTitle,

            color = appColors.textColor,
            modifier = Modifier.fillMaxWidth()
        )
        // selectableGroup marks the rows as one set of mutually exclusive choices for
        // accessibility services.
        Column(Modifier.semantics { selectableGroup() }) {
            // The index is ignored. Each row here has a fixed height of 48dp, while the rows in
            // the other two endpoint cards size to their content.
            items.forEachIndexed { _, item ->
                Row(
                    Modifier.fillMaxWidth()
                        .height(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clicking only reports the item. The radio moves once the caller passes a
                    // value whose text matches item.value.
                    RadioButton(
                        selected = value.text == item.value,
                        onClick = { onItemClick(item) }
                    )
                    // The label pairs the item's name with the raw value that selection is
                    // compared against.
                    Text(
                        text = "${item.name} (${item.value})",
                        style = Typography.itemText,
                        color = AppColors.current.textColor,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        // Text typed here goes only to onCustomChange. Whether it also changes the radio selection
        // depends on the value the caller sends back.
        InputField(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            label = "Кастомный эндпоинт",
            isError = false,
            onClick = null,
            onValueChange = { new ->
                onCustomChange(new)
            },
            value = value,
        )
    }
}

/**
 * Uses the same layout and selection rule as EndpointListSection, for InShopHost items. Here the
 * rows have no fixed height, and the custom field shows a placeholder hint.
 */
@Composable
fun TestEndpointListSection(
    modifier: Modifier,
    value: TextFieldValue,
    title: String,
    items: List<InShopHost>,
    onItemClick: (InShopHost) -> Unit,
    onCustomChange: (TextFieldValue) -> Unit,
) {
    val appColors = AppColors.current
    Column(
        modifier = modifier.background(
            color = appColors.background,
            shape = RoundedCornerShape(4.dp)
        )
            .padding(16.dp)
    ) {
        Text(
            text = "ЯвМ эндпоинт(текущий: $title):",
            color = appColors.textColor,
            style = Typography.sectionTitle,
            modifier = Modifier.fillMaxWidth()
        )
        Column(Modifier.semantics { selectableGroup() }) {
            items.forEach { item ->
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = value.text == item.value,
                        onClick = { onItemClick(item) }
                    )
                    Text(
                        text = "${item.name} (${item.value})",
                        color = AppColors.current.textColor,
                        style = Typography.itemText,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        // The arguments are passed by name, so their order here does not matter.
        InputField(
            label = "Кастомный эндпоинт",
            isError = false,
            onClick = null,
            placeholder = "https://app-X.dev.example/",
            onValueChange = { new ->
                onCustomChange(new)
            },
            value = value,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }
}

/**
 * Uses the same layout and selection rule again, for AuthMode items, with no fixed row height and
 * no placeholder.
 */
@Composable
fun PlatformEndpointListSection(
    modifier: Modifier,
    value: TextFieldValue,
    title: String,
    items: List<AuthMode>,
    onItemClick: (AuthMode) -> Unit,
    onCustomChange: (TextFieldValue) -> Unit,
) {
    val appColors = AppColors.current
    Column(
        modifier = modifier.background(
            color = appColors.background,
            shape = RoundedCornerShape(4.dp)
        )
            .padding(16.dp)
    ) {
        Text(
            text = "Платформенный эндпоинт(текущий: $title):",
            color = appColors.textColor,
            style = Typography.sectionTitle,
            modifier = Modifier.fillMaxWidth()
        )
        Column(Modifier.semantics { selectableGroup() }) {
            items.forEachIndexed { _, item ->
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = value.text == item.value,
                        onClick = { onItemClick(item) }
                    )
                    Text(
                        text = "${item.name} (${item.value})",
                        color = AppColors.current.textColor,
                        style = Typography.itemText,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        InputField(
            label = "Кастомный эндпоинт",
            isError = false,
            onClick = null,
            onValueChange = { new ->
                onCustomChange(new)
            },
            value = value,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }
}

/**
 * Hosts the feature flag content inside a Scaffold, whose top bar back action calls onBackClick.
 * The scaffold background uses screenBackground rather than the card background. All other
 * callbacks are not used here and are only handed on.
 */
@Composable
fun ServerConfigScreen(
    state: DebugActivityState,
    onBackClick: () -> Unit,
    onSearchQueryChanged: (TextFieldValue) -> Unit,
    onFieldOneAction: () -> Unit,
    onFieldOneChanged: () -> Unit,
    onFieldTwoAction: (FeatureFlag.BooleanFeatureFlag, Boolean) -> Unit,
    onFieldTwoChanged: (FeatureFlag.StringFeatureFlag, String) -> Unit,
    onFieldThreeAction: () -> Unit,
    onFieldThreeChanged: (TextFieldValue) -> Unit,
    header: (AuthGrantType) -> Unit,
    footer: (TextFieldValue) -> Unit,
    onFilter: (AuthMode) -> Unit,
    onClear: (TextFieldValue) -> Unit,
    onFieldFourChanged: (InShopHost) -> Unit,
) {
    // FeatureFlagsScreen is called with positional arguments, and several share a type: four take
    // a TextFieldValue and three take no argument. Swapping two of the same type still compiles
    // but wires the wrong action, so keep this order in step with FeatureFlagsScreen's parameters.
    // Its result is then invoked with the scaffold's inner padding.
    Scaffold(
        topBar = {
            NavBarWithTitle(onNavBackClick = onBackClick)
        },
        containerColor = AppColors.current.screenBackground,
    ) { padding ->
        FeatureFlagsScreen(
            state,
            onFieldThreeChanged,
            header,
            footer,
            onFilter,
            onClear,
            onFieldFourChanged,
            onFieldThreeAction,
            onFieldOneChanged,
            onFieldOneAction,
            onSearchQueryChanged,
            onFieldTwoAction,
            onFieldTwoChanged,
        )(padding)
    }
}

/**
 * Draws a card with a heading and two buttons. The parameters list onDisableAll before
 * onEnableAll, but the enable button is drawn first, so callers passing lambdas by position should
 * check which is which.
 */
@Composable
fun FeatureFlagsToggles(
    modifier: Modifier,
    onDisableAll: () -> Unit,
    onEnableAll: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(AppColors.current.background, RoundedCornerShape(4.dp))
            .padding(16.dp)
    ) {
        Text(
            text = "Управление фича флагами",
            color = AppColors.current.textColor,
            style = Typography.headerText,
            modifier = Modifier.fillMaxWidth()
        )
        // The first button gets 4dp above it and the second gets 12dp, which sets the two actions
        // further apart than the heading and the first button.
        AppButton(
            modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
            label = "Включить все фичафлаги",
            onClick = onEnableAll
        )
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(
                top = 12.dp
            ),
            label = "Отключить все фичафлаги",
            onClick = onDisableAll
        )
    }
}

/**
 * Edits one string flag by offering each entry in flags as a chip, with the flag's description
 * taking the remaining width on the left. The chip whose text equals the current choice is
 * highlighted. If group.value matches no entry, no chip is highlighted until one is clicked.
 */
@Composable
fun FlagsGroupSection(
    modifier: Modifier,
    group: FeatureFlag.StringFeatureFlag,
    flags: List<String>,
    onValueChange: (value: String) -> Unit
) {
    // This is seeded from group.value on first composition only. Because remember has no key, a
    // later group with a different value leaves the highlight on the earlier local choice.
    var selectedValue by remember { mutableStateOf(group.value) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = group.description,
            color = AppColors.current.textColor,
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Chips stack vertically with 2dp between them, one per string. Duplicate strings in
            // flags would be highlighted together.
            flags.forEach { flag ->
                val isActiveFlag = selectedValue == flag
                // Local state is set before the callback, so the chip highlights immediately
                // without waiting for the caller to recompose with a new group. The two colors are
                // passed by position, so their meaning follows the parameter order of
                // filterChipColors.
                FilterChip(
                    selected = isActiveFlag,
                    onClick = {
                        selectedValue = flag
                        onValueChange(flag)
                    },
                    label = {
                        Text(
                            text = flag,
                            style = Typography.itemText
                        )
                    },
                    shape = RoundedCornerShape(4.dp),
                    colors = FilterChipDefaults.filterChipColors(
                        AppColors.current.accent,
                        AppColors.current.textColor
                    )
                )
            }
        }
    }
    // The divider is emitted after the Row rather than inside it. It is therefore not affected by
    // modifier and appears below the row in whatever layout contains this call.
    HorizontalDivider(color = AppColors.current.divider)
}

/**
 * Shows a boolean flag's key and description next to a switch. Toggling only forwards the new
 * value through onToggle.
 */
@Composable
fun FlagsHeaderSection(
    modifier: Modifier,
    flag: FeatureFlag.BooleanFeatureFlag,
    onToggle: (value: Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the switch does not need. This keeps the switch
        // at the end when the text is short, and makes long descriptions wrap instead of squeezing
        // the switch.
        Column(modifier = Modifier.weight(1f)) {
            // Each text sits in its own SelectionContainer, so the key and the description can
            // each be selected and copied.
            SelectionContainer {
                Text(text = flag.key,
                    style = Typography.headerText
                )
            }
            SelectionContainer {
                Text(text = flag.description)
            }
        }
        // Stateless switch: it shows flag.isEnabled and does not flip on its own. It moves only after
        // the caller supplies a flag with the new value.
        Switch(
            checked = flag.isEnabled,
            onCheckedChange = onToggle,
            colors = SwitchDefaults.colors()
        )
    }
}
