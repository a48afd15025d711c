package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * The answer of a posted ELK request (the offers feedback, read by JsonResponseCallback). Its caller
 * only waits for it and reads none of its fields, so none are kept.
 */
@Serializable
class ResponseModel<T>
