package app.productcard

class ProductCardScrollJob(
    val lazyState: E.K_2,
    val itemIndex: Int,
) : suspend (me.B_2) -> Unit {
    /**
     * itemIndex is fixed at construction, so every run targets the same item.
     */
    override suspend fun invoke(scope: me.B_2) {
        lazyState.f(itemIndex, 0)
    }
}
