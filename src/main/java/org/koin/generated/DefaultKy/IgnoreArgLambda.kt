package org.koin.generated.DefaultKy

import V0.M_2

/**
 * Single shared callback that accepts any M_2 and does nothing with it.
 */
internal object IgnoreArgLambda:(M_2)->Unit{
  override fun invoke(it: M_2){}
}
