package org.koin.generated.DefaultKy

/** The result of a file request: [status] 0 is success (SuccessFileResponse), any other an error. */
abstract class FileResponse(val status: Int)

/** The error results of a file request (ErrorFileResponse); they carry status 1. */
abstract class ErrorResponseBase : FileResponse(1)
