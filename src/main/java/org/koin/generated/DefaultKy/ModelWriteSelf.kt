/*
 * Writes the SDK's configuration models element by element into a kotlinx CompositeEncoder, using
 * each element's index in the descriptor the caller passes. SIDPreferences nests the other models:
 * its texts, colours, fonts, dimensions and network elements are written with their own
 * serializers, and its error type is written last. The `$childSerializers` arrays hold one slot
 * per element, with an entry only where the element needs a serializer beyond a built-in one. The
 * indices written here must match the element order of serialDesc, or values land under the wrong
 * names.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDDimensions
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDNetwork
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.SIDTexts
import sid.sdk.global.models.SIDFonts

/**
 * The `write$Self` of the SDK's @Serializable models that the hand-written serializers
 * (SIDColorSerializer, SIDFontsSerializer) call: an element is written when the format asks for
 * defaults or when it differs from its default (null).
 */
fun SIDColor.Companion.`write$Self`(self: SIDColor, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    // Where the format skips defaults, a null light is left out entirely, so a colour with light
    // null and dark 5 writes only element 1.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.light != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, Int.serializer(), self.light)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.dark != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), self.dark)
    }
}

/**
 * Both font resource ids are nullable Ints, so a null is written only when the format asks for
 * defaults.
 */
fun SIDFonts.Companion.`write$Self`(self: SIDFonts, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.semiBoldResID != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, Int.serializer(), self.semiBoldResID)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.mediumResID != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), self.mediumResID)
    }
}

fun SIDDimensions.Companion.`write$Self`(self: SIDDimensions, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.elkHorizontalPadding != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, Int.serializer(), self.elkHorizontalPadding)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.elkSpaceUserInfoMini != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), self.elkSpaceUserInfoMini)
    }
}

/** SIDNetwork's child serializers in element order: versionELK (String, no entry) and the headers map. */
val SIDNetwork.Companion.`$childSerializers`: Array<KSerializer<*>?>
    get() = arrayOf(null, MapSerializer(String.serializer(), String.serializer()))

/**
 * The headers map gets a new String-to-String MapSerializer, the same kind of serializer as slot 1
 * of `$childSerializers`.
 */
fun SIDNetwork.Companion.`write$Self`(self: SIDNetwork, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.versionELK != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.versionELK)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.headersELK != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, MapSerializer(String.serializer(), String.serializer()), self.headersELK)
    }
}

/** SIDPreferences' child serializers in element order; only elkErrorType (9) has an entry. */
val SIDPreferences.Companion.`$childSerializers`: Array<KSerializer<*>?>
    get() = arrayOf(null, null, null, null, null, null, null, null, null, SIDErrorTypes.serializer())

/** Each part is written when the format asks for defaults or it differs from its default. */
fun SIDPreferences.Companion.`write$Self`(self: SIDPreferences, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    // Here the default is a freshly built SIDTexts, not null, so whether texts is written depends
    // on its equality with SIDTexts().
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.texts != SIDTexts()) {
        output.encodeSerializableElement(serialDesc, 0, SIDTexts.serializer(), self.texts)
    }
    // The five colours take elements 1 to 5 in list order, so offset 3 (warningColor) is element
    // 4; reordering this list shifts every index.
    val colors = listOf(self.themeColor, self.primaryColor, self.secondaryColor, self.warningColor, self.widgetBackgroundColor)
    colors.forEachIndexed { offset, color ->
        if (output.shouldEncodeElementDefault(serialDesc, 1 + offset) || color != SIDColor()) {
            output.encodeSerializableElement(serialDesc, 1 + offset, SIDColor.serializer(), color)
        }
    }
    // Fonts, dimensions and network take elements 6, 7 and 8, each compared with a newly built
    // default instance.
    if (output.shouldEncodeElementDefault(serialDesc, 6) || self.fonts != SIDFonts()) {
        output.encodeSerializableElement(serialDesc, 6, SIDFonts.serializer(), self.fonts)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 7) || self.dimensions != SIDDimensions()) {
        output.encodeSerializableElement(serialDesc, 7, SIDDimensions.serializer(), self.dimensions)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 8) || self.network != SIDNetwork()) {
        output.encodeSerializableElement(serialDesc, 8, SIDNetwork.serializer(), self.network)
    }
    // elkErrorType is the only nullable element of SIDPreferences, so it alone uses the nullable
    // encode call, with the SIDErrorTypes serializer from slot 9.
    if (output.shouldEncodeElementDefault(serialDesc, 9) || self.elkErrorType != null) {
        output.encodeNullableSerializableElement(serialDesc, 9, SIDErrorTypes.serializer(), self.elkErrorType)
    }
}
