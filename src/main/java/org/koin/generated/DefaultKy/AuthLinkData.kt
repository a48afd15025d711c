package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation

/** Токен доступа вместе со сведениями о ссылке. */
public class AuthLinkData(
    val accessToken: String,
    val linkInformation: LinkInformation
)
