/*
 * Binds a fragment and a Click to a function and calls it with both on each invoke.
 */
package org.koin.generated.DefaultKy

class BoundInvokeAction(
    val function : Function2<PermissionBottomSheetFragment, Click, Unit>,
    val first : PermissionBottomSheetFragment,
    val second : Click,
) : () -> Unit {
    override operator fun invoke(): Unit {
        function.invoke(first, second)
        return Unit
    }
}
