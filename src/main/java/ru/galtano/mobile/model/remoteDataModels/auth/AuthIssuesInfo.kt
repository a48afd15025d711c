/*
 * Empty class with no fields or behaviour.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

class AuthIssuesInfo
