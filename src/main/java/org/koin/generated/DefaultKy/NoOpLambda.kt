package org.koin.generated.DefaultKy

import V0.M_2

/**
 * Discards its argument; use it where a callback is required but no action is wanted.
 */
internal val NoOpLambda: (M_2) -> Unit = { _ -> }
