/*
 * Renders a Compose screen of sample input fields and a button, inside a Hilt-injected fragment
 * that shares its view model with the base class. Content wraps TransactionsListContent in
 * ScreenScaffold, and the fields keep their text in remembered mutable states that their callbacks
 * update. The button forwards taps to the view model, and handleEvent turns an Initial event into
 * an error snackbar.
 */
package ru.galtano.mobile.ui.featureScreens.debug.velsaVan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.cardinput.InputField
import androidx.compose.material3.OutlinedTextField
import app.otp.OtpInputField
import app.snackbar.SnackbarType
import androidx.compose.material3.Text
import app.ui.sizing.AppLocals
import app.ui.sizing.LocalAppTypography as LocalTypography
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.ui.base.UiState
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import ui.BaseViewModel
import ui.StateProvider

@AndroidEntryPoint
class VelsaVanFragment : Hilt_VelsaVanFragment<VelsaVanState, VelsaVanViewModel>() {
    /**
     * viewModels() scopes this instance to the fragment, and viewModel hands the same instance
     * to the base class.
     */
    private val velsaVanViewModel: VelsaVanViewModel by viewModels()

    override val viewModel get() = velsaVanViewModel

    /**
     * The when has one branch: each Initial event shows an error-type snackbar with null as its
     * message.
     */
    override fun handleEvent(event: VelsaVanState) {
        when (event) {
            is VelsaVanState.Initial -> {
                showSnackbar(message = null, type = SnackbarType.ERROR)
            }
        }
    }

    @Composable
    override fun Content() {
        // A new provider is built on every recomposition, and its getter returns a fresh
        // UiState.Content on each read, so the scaffold always shows the content.
        val state = object : StateProvider {
            override fun getState(): UiState = UiState.Content()
        }
        ScreenScaffold(
            scaffoldStateProvider = state,
            containerColor = AppLocals.colors.background,
            onErrorRefreshClick = {},
            topBar = {},
            content = { Column(Modifier.padding(it)) { TransactionsListContent() } },
        )
    }

    /**
     * Emits its controls into the Column built in Content, so they stack vertically below the
     * scaffold padding.
     */
    @Composable
    fun TransactionsListContent() {
        // remember keeps each value across recompositions, so typed text survives redraws. The
        // first field starts with preset text and the other two start empty.
        val item1Input = remember { mutableStateOf(TextFieldValue("\u041f\u0440\u0438\u0432\u0435\u0442 \u043c\u0438\u0440")) }
        val item2Input = remember { mutableStateOf(TextFieldValue()) }
        val item3Input = remember { mutableStateOf(TextFieldValue()) }

        Text(
            text = "Input",
            color = AppLocals.colors.textPrimary,
            style = LocalTypography.current.textStyleF,
        )
        // Padding on an empty Spacer adds 10.dp on every side, so each gap is 20.dp tall.
        Spacer(modifier = Modifier.padding(10.dp))

        // isError is fixed to true, so this field always draws its error state with the hint.
        // onClick replaces its value with an empty TextFieldValue, which also clears the
        // OutlinedTextField below.
        InputField(
            isError = true,
            isEnabled = true,
            hint = "\u043e\u0448\u0438\u0431\u043a\u0430 \u043e\u0448\u0438\u0431\u043a\u0430",
            placeholder = "\u0412\u0430\u0448\u0435 \u0438\u043c\u044f \u0438\u043b\u0438 \u043f\u0441\u0435\u0432\u0434\u043e\u043d\u0438\u043c",
            value = item1Input.value,
            onValueChange = { item1Input.value = it },
            onClick = {
                item1Input.value = TextFieldValue()
            }
        )

        Spacer(modifier = Modifier.padding(10.dp))

        // Same as the first field, but with no error state and no hint.
        InputField(
            isError = false,
            isEnabled = true,
            placeholder = "\u0412\u0430\u0448\u0435 \u0438\u043c\u044f \u0438\u043b\u0438 \u043f\u0441\u0435\u0432\u0434\u043e\u043d\u0438\u043c",
            value = item2Input.value,
            onValueChange = { item2Input.value = it },
            onClick = {
                item2Input.value = TextFieldValue()
            }
        )

        // Shares its state with the first input field
        OutlinedTextField(
            value = item1Input.value,
            onValueChange = { item1Input.value = it },
        )
        Spacer(modifier = Modifier.padding(10.dp))

        // The field is given letterCount 5, and every change is written back to item3Input.
        OtpInputField(
            item3Input.value,
            onValueChange = {
                item3Input.value = it
            },
            letterCount = 5,
        )

        // Taps go straight to velsaVanViewModel.onCrashClick().
        PrimaryButtonWithOptions(
            label = "hello crash",
            onClick = { velsaVanViewModel.onCrashClick() },
        )
    }
}
