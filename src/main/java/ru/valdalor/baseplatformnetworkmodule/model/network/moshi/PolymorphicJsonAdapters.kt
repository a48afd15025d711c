/*
 * Lists polymorphic factories for Moshi: three filter factories in adapters and none in
 * authAdapters. Each access builds a new list.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object PolymorphicJsonAdapters {
    val adapters: List<PolymorphicJsonAdapterFactory<out Any>>
        get() = FilterValuesAdapterFactory.let {
            listOf(it.searchFactory, it.catalogFactory, ConstructorFilterValuesAdapterFactory.filterValuesAdapterFactory)
        }

    val authAdapters: List<PolymorphicJsonAdapterFactory<out Any>>
        get() = emptyList()
}
