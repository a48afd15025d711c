package org.koin.generated.DefaultKy

import V0.M_2

// Callback that ignores its argument
val ignoreResult: (M_2) -> Unit = {}
