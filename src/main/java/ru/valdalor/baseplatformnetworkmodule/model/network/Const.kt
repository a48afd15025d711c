/*
 * Shared string constants: the log tags, where HTTPLOG is the default tag for curlLog, the
 * Authorization header name that curlLog masks, build-type names, and API path segments.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network

internal const val HTTPLOG = "HTTP_LOG_PLATFORM"
internal const val FIXHTTPLOG = "HTTP_LOG"

/**
 * Header name whose value curlLog masks.
 */
internal const val HEADER_AUTHORIZATION_TOKEN = "Authorization"
internal const val DEBUG = "debug"
internal const val RELEASE = "release"
internal const val INTERNAL = "internal"

internal const val API = "api"
internal const val API_FIRST_VERSION = "v1"
internal const val API_SECOND_VERSION = "v2"
internal const val API_THIRD_VERSION = "v3"
internal const val SERVICE_PREFIX_WEB = "web"
