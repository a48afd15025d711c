/*
 * Disables a node, but only when the node reports itself active.
 */
package app.sorting

object DisableWhenActiveLambda : (ComposeNodeFactory) -> Unit {
    override fun invoke(node: ComposeNodeFactory) {
        if (node.isActive()) {
            node.setEnabled(false)
        }
    }
}
