package provider

/** Supplies one value on demand; SharedUtils reads a measurement config flag chosen by its kind. */
interface ValueProvider {
    fun provide(): Any?
}
