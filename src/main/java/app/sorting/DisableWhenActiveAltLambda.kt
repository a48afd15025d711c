package app.sorting

// Alternative lambda with same behavior
object DisableWhenActiveAltLambda : (ComposeNodeFactory) -> Unit {
    override fun invoke(node: ComposeNodeFactory) {
        // Nodes that are not active are left as they are.
        if (node.isActive()) {
            node.setEnabled(false)
        }
    }
}
