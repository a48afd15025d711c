/*
 * Renders one of two screens from a single composable invoke, chosen by the private kind that the
 * constructors set. Kind 0 shows the outcome of placing an order, and any other kind shows the
 * cancel-order reason picker. Each public constructor packs its arguments into the same untyped
 * slots, and invoke casts them back, so each constructor's slot order and its branch's casts must
 * change together. The caller supplies the outer padding. All shown data comes from the
 * constructor arguments, and user actions leave only through the passed callbacks.
 */
package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cancel.CancelOrderState
import app.cancel.CancelReason
import app.order.OrderResult
import app.ui.cancelorder.CancelReasonsHint
import app.ui.cancelorder.CustomReasonItem
import app.ui.cancelorder.ReasonItem
import app.ui.extensions.formatPrice
import app.ui.sizing.LocalColors
import app.ui.sizing.LocalStrings
import app.ui.sizing.LocalTypography
import app.ui.state.ActionState
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.ResultMessage
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton

/**
 * Kind selects the branch in invoke. Subject, second and third hold per-screen values, callback
 * holds the last lambda, and onAction is the one callback both branches invoke directly.
 */
class OrderActionsBlock private constructor(
    private val kind: Int,
    private val subject: Any,
    private val second: Any,
    private val third: Any,
    private val onAction: () -> Unit,
    private val callback: Function<*>,
) {
    constructor(
        modifier: Modifier,
        result: OrderResult,
        actionState: ActionState,
        onAction: () -> Unit,
        onSecondaryAction: () -> Unit,
    ) : this(0, modifier, result, actionState, onAction, onSecondaryAction)

    /**
     * The slot order differs from the parameter order: onBack is stored as onAction and onSubmit
     * as callback. That is why the back button calls onAction and the submit button calls the
     * lambda cast from callback.
     */
    constructor(
        state: CancelOrderState,
        onReasonSelected: (CancelReason) -> Unit,
        onCommentChange: (TextFieldValue) -> Unit,
        onSubmit: (String) -> Unit,
        onBack: () -> Unit,
    ) : this(1, state, onReasonSelected, onCommentChange, onBack, onSubmit)

    /**
     * For lambda types, generics are erased, so the casts check only the Function arity. The
     * constructors must keep storing lambdas with the matching parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        when (kind) {
            0 -> {
                val modifier = subject as Modifier
                val result = second as OrderResult
                val actionState = third as ActionState
                val onSecondaryAction = callback as () -> Unit
                // The -40dp offset is applied after padding and shifts the centered content
                // upward, so the message sits above the true center of the area.
                Box(
                    modifier = modifier
                        .fillMaxSize()
                        .background(LocalColors.current.background, RectangleShape)
                        .padding(padding)
                        .offset(y = (-40).dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Both result branches share the button text and both callbacks. They differ
                    // only in icon, title and text, and only Success can add details.
                    when (result) {
                        is OrderResult.Success -> {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                val strings = LocalStrings.current
                                // isLoading is true exactly while actionState is
                                // ActionState.Loading, and the full state is passed alongside it.
                                ResultMessage(
                                    modifier = Modifier.padding(horizontal = 20.dp),
                                    iconRes = 2131231408,
                                    title = strings.orderSuccessTitle,
                                    text = strings.orderSuccessText,
                                    buttonText = strings.orderResultButton,
                                    onButtonClick = onAction,
                                    onSecondaryClick = onSecondaryAction,
                                    isLoading = actionState is ActionState.Loading,
                                    state = actionState,
                                )
                                // Details appear under the message only for a non-empty list, so
                                // an empty list adds nothing to the column.
                                if (result.details.isNotEmpty()) {
                                    ResultDetails(result.details)
                                }
                            }
                        }
                        is OrderResult.Failure -> {
                            val strings = LocalStrings.current
                            ResultMessage(
                                modifier = Modifier.padding(horizontal = 20.dp),
                                iconRes = 2131230886,
                                title = strings.orderFailureTitle,
                                text = strings.orderFailureText,
                                buttonText = strings.orderResultButton,
                                onButtonClick = onAction,
                                onSecondaryClick = onSecondaryAction,
                                isLoading = actionState is ActionState.Loading,
                                state = actionState,
                            )
                        }
                    }
                }
            }
            else -> {
                val state = subject as CancelOrderState
                val onReasonSelected = second as (CancelReason) -> Unit
                val onCommentChange = third as (TextFieldValue) -> Unit
                val onSubmit = callback as (String) -> Unit
                Box(Modifier.padding(padding).fillMaxSize()) {
                    // The keyboard state drives both the layout and the auto-scroll. The bottom
                    // buttons and their reserved padding exist only while it is Closed.
                    val keyboard by keyboardAsState()
                    val scrollState = rememberScrollState()
                    val scope = rememberCoroutineScope()
                    // Screen height in pixels: 800dp at density 2.75 gives 2200px, so each
                    // auto-scroll moves 1100px, half the screen.
                    val screenHeight = with(LocalDensity.current) {
                        LocalConfiguration.current.screenHeightDp.dp.toPx()
                    }.toInt()
                    // Keyed on keyboard, so the effect reruns on every keyboard state change. It
                    // scrolls down half a screen only when the keyboard is not Closed and the
                    // selected reason is Custom. The scroll runs in the remembered composition
                    // scope, so restarting the effect does not cancel it.
                    LaunchedEffect(keyboard) {
                        if (keyboard != KeyboardState.Closed && state.selectedReason() is CancelReason.Custom) {
                            scope.launch { scrollState.animateScrollBy(screenHeight / 2f) }
                        }
                    }
                    Column(
                        Modifier
                            .fillMaxSize()
                            // leaves room for the bottom buttons, which are shown only while the keyboard is closed
                            .padding(bottom = if (keyboard == KeyboardState.Closed) 154.dp else 0.dp)
                            .verticalScroll(scrollState)
                    ) {
                        val horizontalPadding = Modifier.padding(horizontal = 20.dp)
                        val strings = LocalStrings.current
                        // The price goes through formatPrice before cancelOrderFor builds the
                        // title text.
                        val title = strings.cancelOrderFor(formatPrice(state.price, 3))
                        val style = LocalTypography.current.body
                        val color = LocalColors.current.textPrimary
                        Text(
                            text = title,
                            modifier = horizontalPadding.padding(top = 8.dp),
                            color = color,
                            style = style,
                        )
                        CancelReasonsHint(horizontalPadding.padding(top = 16.dp))
                        Spacer(Modifier.height(8.dp))
                        // Reasons render in list order. A Custom reason gets an item with an
                        // editable comment, and every other reason gets a plain selectable row.
                        for (reason in state.reasons) {
                            if (reason is CancelReason.Custom) {
                                // Tapping the custom reason selects it and also scrolls by the
                                // same half-screen amount as the keyboard effect. Comment edits go
                                // straight to onCommentChange.
                                CustomReasonItem(
                                    modifier = horizontalPadding,
                                    comment = reason.comment,
                                    selected = reason.selected,
                                    onClick = {
                                        onReasonSelected(reason)
                                        scope.launch { scrollState.animateScrollBy(screenHeight / 2f) }
                                    },
                                    onCommentChange = onCommentChange,
                                )
                            } else {
                                ReasonItem(
                                    modifier = horizontalPadding,
                                    title = reason.title(),
                                    onClick = { onReasonSelected(reason) },
                                    selected = reason.selected,
                                )
                            }
                        }
                    }
                    // The whole button block is removed while the keyboard is up, matching the
                    // bottom padding dropped from the scrolling column.
                    if (keyboard == KeyboardState.Closed) {
                        Column(
                            Modifier
                                .background(LocalColors.current.background, RectangleShape)
                                .align(Alignment.BottomCenter)
                        ) {
                            // This is an empty string when nothing is selected. canSubmit is then
                            // false, so the submit button is disabled.
                            val selectedTitle = state.selectedReason()?.title() ?: ""
                            val strings = LocalStrings.current
                            // a custom reason needs a comment of 20 to 200 characters
                            val canSubmit = when (val selectedReason = state.selectedReason()) {
                                // For example: nothing selected gives false. A custom comment of
                                // 19 characters gives false, 20 or 200 gives true, and 201 gives
                                // false. Any other selected reason gives true.
                                null -> false
                                is CancelReason.Custom -> selectedReason.comment.text.length in 20..200
                                else -> true
                            }
                            // onSubmit receives only the selected reason's title string, captured
                            // when this composition ran.
                            PrimaryButton(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth()
                                    .padding(top = 12.dp),
                                text = strings.cancelOrderSubmit,
                                enabled = canSubmit,
                                onClick = { onSubmit(selectedTitle) },
                            )
                            // Back calls onAction, which holds the onBack lambda passed to the
                            // cancel constructor.
                            SecondaryButton(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth()
                                    .padding(top = 12.dp, bottom = 20.dp),
                                text = strings.cancelOrderBack,
                                onClick = onAction,
                            )
                        }
                    }
                }
            }
        }
    }
}
