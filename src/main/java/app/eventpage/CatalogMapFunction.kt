package app.eventpage

import catalog.PlatformAuthorDomain
import api.ApiResponse
import app.product4.CertificateItem
import app.util.parseValue
import androidx.compose.ui.text.SaversKt
import io.reactivex.Single
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.checkout.certificate.CerificateDto
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView

/**
 * Picks one single-argument mapping by kind; any unlisted kind maps an author to its short name.
 */
class CatalogMapFunction(@JvmField val kind: Int) : Function1<Any?, Any?>{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            12 -> p1
            11 -> {
                (p1 as () -> Any?).invoke()
                Unit
            }
            10 -> ProductsRepository.extractLibraryProducts(p1 as ApiResponse<*>)
            9 -> Unit
            8 -> with(p1 as ProductCatalogStateful) { changeBookmarkLoading(true) }
            7 -> with(p1 as ProductCatalogStateful) { changeProductActionLoading(false) }
            6 -> {
                (p1 as ProductCatalogStateful).bkId
            }
            5 -> (p1 as ApiResponse<CerificateDto>).data.let { certificate ->
                CertificateItem(
                    id = certificate.id.orEmpty(),
                    value = certificate.value.parseValue(),
                )
            }
            // Restores each saved range with the range saver
            3 -> {
                val list = p1 as List<Any>
                val ranges = ArrayList<androidx.compose.ui.text.AnnotatedString.c_2>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    val saver = SaversKt.c
                    var range: androidx.compose.ui.text.AnnotatedString.c_2? = null
                    // A false or null entry leaves range null, so the add below throws; every
                    // entry must be restorable.
                    if (item != false && item != null) {
                        range = saver.b.invoke(item) as androidx.compose.ui.text.AnnotatedString.c_2
                    }
                    ranges.add(range!!)
                }
                ranges
            }
            2 -> {
                val view = p1 as MapView
                // Both the shared MapKit instance and the view get onStop.
                MapKitFactory.getInstance().onStop()
                view.onStop()
                Unit
            }
            1 -> {
                val delta = p1 as List<*>
                // delta holds the amount, then a flag; true selects vertical, false horizontal.
                K.f1_2(if (delta[1] as Boolean) y.V_2.Vertical else y.V_2.Horizontal, delta[0] as Float)
            }
            0 -> Unit
            else -> ((p1 as PlatformAuthorDomain).shortName)
        }
    }
}
