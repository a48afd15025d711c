package compose.internal

/**
 * A composable lambda built once under its source key (Compose runtime's composableLambdaInstance), under the
 * name the decompiled singleton holders use for it; argument order key, block, tracked, as [KeyedLambda].
 */
class AnimationSpec(key: Int, block: Any, tracked: Boolean) : KeyedLambda(key, block, tracked)
