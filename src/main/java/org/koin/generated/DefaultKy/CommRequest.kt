package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys, and kotlinx serialization reads the property names, which
 * are the same.
 */
@Serializable
internal class CommRequest (
    @SerializedName("commId")
    private val commId : String,
    @SerializedName("rType")
    private val rType : String
) {
    /** The "commId" key, read by the hand-written serializer's write (CommRequestDecoding.kt). */
    fun getCommId(): String = commId

    /** The "rType" key, read by the hand-written serializer's write (CommRequestDecoding.kt). */
    fun getRType(): String = rType
}
