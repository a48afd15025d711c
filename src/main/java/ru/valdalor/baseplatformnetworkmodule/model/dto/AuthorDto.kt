package ru.valdalor.baseplatformnetworkmodule.model.dto

import Zb.g_2
import Zb.h

/**
 * A missing or null "author" both give author = null.
 */
@h(generateAdapter = true)
data class AuthorDto(
    @g_2(name = "author")
    val author: AuthorInfoDto?
) {
    /**
     * Every field is nullable, so any subset of keys parses without error.
     */
    @h(generateAdapter = true)
    data class AuthorInfoDto(
        @g_2(name = "isForeignAgent")
        val isForeignAgent: Boolean?,
        @g_2(name = "attendedForeignAgentsText")
        val attendedForeignAgentsText: String?,
        @g_2(name = "name")
        val name: String?,
        @g_2(name = "secondName")
        val secondName: String?,
        @g_2(name = "surname")
        val surname: String?,
        @g_2(name = "url")
        val url: String?
    )
}
