package compose.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// A class that implements a composable function type gets from the compose compiler its invoke taking the composer,
// but not the fully erased invoke of the FunctionN it implements, which every call through the function type (a
// composable slot, ComposableLambdaImpl) makes. Such a class declares that erased invoke and passes it on here with
// a lambda that calls its own invoke; the compiler makes that lambda a ComposableLambda, called with the composer.

fun erasedInvoke(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any? =
    (content as ComposableLambda).invoke(composer as Composer, changed as Int)

fun <First, Second> erasedInvoke(
    first: Any?, second: Any?, composer: Any?, changed: Any?, content: @Composable (First, Second) -> Unit
): Any? = (content as ComposableLambda).invoke(first, second, composer as Composer, changed as Int)
