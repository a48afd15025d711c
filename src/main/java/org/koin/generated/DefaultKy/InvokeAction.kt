package org.koin.generated.DefaultKy

/**
 * The click action ComposedModifierLambda3 gives its clickable modifier: calls [content] with the phone block
 * and the click it was built with (the shape of BoundInvokeAction and HotKeyClickInvoker).
 */
class InvokeAction(
    val content: (ELKPhoneBlock, Click) -> Unit,
    val params: ELKPhoneBlock,
    val clickAction: Click,
) : () -> Unit {
    override fun invoke() {
        content(params, clickAction)
    }
}
