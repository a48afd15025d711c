package domain

typealias AppInfoProvider = app.user.RequiredHeadersProvider
