/*
 * Successful FileResponse holding a code and an untyped body; it always passes 0 to the
 * superclass.
 */
package org.koin.generated.DefaultKy

data class SuccessFileResponse(val code: Int, val body: Any?) : FileResponse(0)
