package userinfo

/** The Galvenor copy of the user's contact data, under the names the edit-profile screens use. */
typealias UserInfoDomain2 = GalvenorUserInfoDomain

typealias GalvenorUserInfo = GalvenorUserInfoDomain
