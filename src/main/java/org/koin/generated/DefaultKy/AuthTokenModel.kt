package org.koin.generated.DefaultKy

import sid.sdk.global.models.TypeAuthModel

/** A stored Sber ID token: the token, when it was created and how the user signed in. */
interface AuthTokenModel {
    val token: String
    val createTime: Long
    val typeAuth: TypeAuthModel?
}
