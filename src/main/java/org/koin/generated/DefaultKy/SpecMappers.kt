/*
 * Converts auth token models to PaintSpec and back, copying token and typeAuth unchanged.
 */
package org.koin.generated.DefaultKy

fun AuthTokenModel.toPaintState(): PaintSpec = PaintSpec(
    token = this.token,
    createdAt = this.createTime,
    typeAuth = this.typeAuth
)

/**
 * PaintSpec keeps no userId or email, so neither one is restored.
 */
fun PaintSpec.toPaintConfig(): AppTokenModel = AppTokenModel(
    userId = "",
    email = "",
    token = this.token,
    typeAuth = this.typeAuth,
    createTime = this.createdAt
)
