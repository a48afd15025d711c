/*
 * Forwards each TokenStatus to the handler's tokenStatusConsumer, cast to TokenStatusConsumer.
 */
package org.koin.generated.DefaultKy

public class TokenStatusListener(
  @JvmField val handler: AppTokenController,
) : Function1<TokenStatus, Unit> {
  override fun invoke(tokenStatus: TokenStatus) {
    (handler.tokenStatusConsumer as TokenStatusConsumer).consumeStatusResult(tokenStatus)
  }
}
