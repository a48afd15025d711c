package domain

typealias UserInteractor = app.user.UserSessionRepository
