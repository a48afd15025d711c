/*
 * Holds one authorization request; scope, state, nonce and redirectUri are required, and the other
 * five values may be null.
 */
package org.koin.generated.DefaultKy

class AuthRequestParams(
  val scope: String,
  val state: String,
  val nonce: String,
  val redirectUri: String,
  val responseType: String?,
  val codeChallenge: String?,
  val codeChallengeMethod: String?,
  val prompt: String?,
  val loginHint: String?,
)
