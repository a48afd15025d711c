package app.errors

import androidx.compose.runtime.Composer

/**
 * Stand-in for the shared error helpers of the lowered Compose screens. unexpectedBranch is the tail of a
 * composable `when` that matched no branch: it opens and closes the branch's replace group under [key] and
 * gives back the exception for the caller to throw.
 */
object ComposeErrors {
    @JvmStatic
    fun unexpectedBranch(composer: Composer, key: Int): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
