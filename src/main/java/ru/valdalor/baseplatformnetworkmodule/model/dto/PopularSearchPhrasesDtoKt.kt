/*
 * Reduces the phrases to their non-null, non-empty texts, and gives an empty list when phrases is
 * null.
 */
@file:JvmName("PopularSearchPhrasesDtoKt")

package ru.valdalor.baseplatformnetworkmodule.model.dto

fun PopularSearchPhrasesDto.toDomain() = this.phrases?.map { it.phraseText }
    ?.mapNotNull { it }
    ?.filter { it.isNotEmpty() }
    ?: listOf<String>()
