package compose.internal

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda built once under its source [key] (Compose runtime's composableLambdaInstance), with the
 * argument order the decompiled lambda holders use: key, block, tracked.
 */
open class KeyedLambda(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)

/** The same lambda under the name the payment holders use. */
class LambdaHolder(key: Int, block: Any, tracked: Boolean) : KeyedLambda(key, block, tracked)

/** The same lambda under the name the review list holders use. */
class ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean) : KeyedLambda(key, block, tracked)
