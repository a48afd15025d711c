package vector

/** A fixed-size vector of values that can make a fresh instance of its own kind (SharedUtils.copyList). */
interface ValueVector {
    fun newInstance(): ValueVector
    fun size(): Int
    fun valueAt(index: Int): Float
    fun setValue(value: Float, index: Int)
}
