package compose.internal

/** The same lambda as [KeyedLambda] under the name the reservation sheet holders use: key, block, tracked. */
class ComposableBlock(key: Int, block: Any, tracked: Boolean) : KeyedLambda(key, block, tracked)
