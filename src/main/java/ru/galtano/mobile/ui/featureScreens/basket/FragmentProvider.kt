package ru.galtano.mobile.ui.featureScreens.basket

// Supplies the fragment itself as the view model owner
internal class FragmentProvider(private val fragment: BasketFragment) : Function0<BasketFragment> {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): BasketFragment = fragment
}
