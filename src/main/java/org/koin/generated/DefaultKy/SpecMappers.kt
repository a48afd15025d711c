package org.koin.generated.DefaultKy

fun AuthTokenModel.toPaintState(): PaintSpec = PaintSpec(
    token = this.token,
    expiresTime = this.createTime,
    typeAuth = this.typeAuth
)

/**
 * PaintSpec carries no code or state, so both are left empty.
 */
fun PaintSpec.toPaintConfig(): AppTokenModel = AppTokenModel(
    code = "",
    state = "",
    token = this.token,
    typeAuth = this.typeAuth,
    createTime = this.expiresTime
)
