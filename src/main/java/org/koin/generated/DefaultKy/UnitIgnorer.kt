package org.koin.generated.DefaultKy

import V0.M_2

// Callback that ignores its argument
val ignoreValue: (M_2) -> Unit = {}
