/*
 * Wraps an AuthResult as a no-argument function that returns AuthResult.produce applied to it.
 */
package org.koin.generated.DefaultKy

class AuthResultLambda(
    private val target: AuthResult
) : () -> Any? {
    override operator fun invoke() = AuthResult.produce(target)
}
