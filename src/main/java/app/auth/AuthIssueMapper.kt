/*
 * Maps an AuthIssueDto to an AuthIssue, failing on a null id or unknown status; nonce, state and
 * codeChallenge are read from the first transition only.
 */
package app.auth

import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post.AuthIssueDto

fun AuthIssueDto.toAuthInfo(): AuthIssue {
    return AuthIssue(
        id = this.id!!,
        status = AuthIssue.Status.map[this.status] ?: throw IllegalArgumentException("Не знаю такой статус запроса аутентификации - ${this.status}"),
        nonce = this.transitions?.get(0)?.nonce,
        state = this.transitions?.get(0)?.state,
        codeChallenge = this.transitions?.get(0)?.codeChallenge
    )
}
