/*
 * Maps a single argument by kind for catalog items, certificates, errors and map lifecycle. Each
 * branch casts p1 to the type it expects, so an argument of the wrong type throws
 * ClassCastException before that branch's work is done. Kinds 0 and 9 return Unit without touching
 * the argument.
 */
package app.eventpage

import catalog.PlatformAuthorDomain
import logging.Logger as Logger2
import api.ApiResponse
import app.product4.CertificateItem
import numbers.doubleToIntOrZero
import io.reactivex.Single
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.checkout.certificate.CerificateDto
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView

/**
 * Picks one single-argument mapping by kind; any unlisted kind maps an author to its short name.
 * (Kind 10, the library list mapping, stands in ProductsRepository.getLibraryProducts; kinds 1 and 3 were
 * Compose's own scroll-delta and text-range-saver lambdas, which the libraries carry themselves.)
 */
class CatalogMapFunction(@JvmField val kind: Int) : Function1<Any?, Any?>{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Identity mapping: the argument is returned unchanged.
            12 -> p1
            11 -> {
                (p1 as () -> Any?).invoke()
                Unit
            }
            9 -> Unit
            // Sets bookmark loading on for the given stateful catalog item. Kind 7 below sets
            // product action loading off.
            8 -> with(p1 as ProductCatalogStateful) { changeBookmarkLoading(true) }
            7 -> with(p1 as ProductCatalogStateful) { changeProductActionLoading(false) }
            6 -> {
                (p1 as ProductCatalogStateful).bkId
            }
            // A null certificate id becomes an empty string, and the value passes through
            // doubleToIntOrZero.
            5 -> (p1 as ApiResponse<CerificateDto>).data.let { certificate ->
                CertificateItem(
                    id = certificate.id.orEmpty(),
                    value = certificate.value.doubleToIntOrZero(),
                )
            }
            4 -> {
                // The error is logged and replaced by a Single of an empty list, so a caller
                // switching to this result receives no items instead of the error.
                val e = p1 as Throwable
                Logger2.e(e)
                Single.just(emptyList<Any>())
            }
            2 -> {
                val view = p1 as MapView
                // The MapKit factory is stopped before the given map view, each time this branch
                // runs.
                MapKitFactory.getInstance().onStop()
                view.onStop()
                Unit
            }
            0 -> Unit
            else -> ((p1 as PlatformAuthorDomain).shortName)
        }
    }
}
