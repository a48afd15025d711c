/*
 * Packs several stateless one-argument mappers into one function type, chosen by kind. Each branch
 * casts its input to the type it expects and throws on a mismatch. Kinds 2, 6 and 9 ignore the
 * input and return Unit, and kinds 1 and 8 return fixed values. The file-level suppressions let
 * the file compile against declarations outside their normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.mainactivity

import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import catalog.PlatformAuthorDomain
import app.filter2.FilterState
import app.catalog.basket.ItemsSummary
import citysearch.PopularLocation
import logging.Logger
import app.city.LocationMapper
import api.ApiResponse
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import app.core2.ResultState
import ru.galtano.mobile.domain.city.model.LocationType
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.model.remoteDataModels.city.PopularLocationDto

class MappingFunction(
    private val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(o: Any?) = when (kind) {
        0 -> {
            // Only a successful result logs a fixed message, loading and failure do nothing, and
            // the branch always returns Unit.
            val result = o as ResultState<*>
            when (result) {
                is ResultState.Loading, is ResultState.Failure -> {}

                is ResultState.Success -> {
                    Logger.instance.log("ОБНОВЛЕНЫ СТРАНИЦЫ КОНСТРУКТОРА")
                }
            }
            Unit
        }

        1 -> AuthIssueResponse.AuthIssueStatus.AUTHENTICATION
        2 -> Unit
        3 -> {
            val summary = o as ItemsSummary
            // Keeps only selected items, so three items with one selected give a copy holding that
            // one item. Other summary fields are copied unchanged.
            val checkedItems = summary.items.filter { it.isSelected }
            summary.copy(
                items = checkedItems
            )
        }

        4 -> {
            val pair = o as Pair<*, *>
            // Returns the pair's first element as a list and discards the second.
            pair.first as List<*>
        }

        5 -> {
            // Null response data gives null. Entries whose location is missing or maps to null are
            // dropped, and an unrecognised type becomes UNKNOWN.
            val answer = o as ApiResponse<*>
            (answer.data as List<PopularLocationDto>?)?.mapNotNull { dto ->
                dto.location
                    ?.let(LocationMapper::toDomain)
                    ?.let { domain ->
                        PopularLocation(
                            type = LocationType.types[dto.type] ?: LocationType.UNKNOWN,
                            firstLetter = dto.firstLetter.orEmpty(),
                            location = domain
                        )
                    }
            }
        }

        6 -> Unit

        7 -> (o as PlatformAuthorDomain).shortName
        // Builds catalog filters with every list empty.
        8 -> FilterState.CatalogFilters(
            emptyList(),
            emptyList(),
            facetList = emptyList()
        )

        9 -> Unit
        else -> {
            // Devices reporting the leanback feature get the pivot bring-into-view spec, all others the default one.
            if (!(o as CompositionLocalAccessorScope)
                    .run { LocalContext.currentValue }
                    .let { it as Context }
                    .packageManager
                    .hasSystemFeature("android.software.leanback")) {
                BringIntoViewSpec.DefaultBringIntoViewSpec
            } else {
                PivotBringIntoViewSpec
            }
        }
    }
}
