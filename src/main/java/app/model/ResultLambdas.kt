/*
 * Packs several unrelated one-argument conversions into one Function1, where invoke casts the
 * input to the type the chosen case expects and either maps it or returns Unit. An input of the
 * wrong type throws ClassCastException at that cast. Case 0 is the empty builder body used by
 * buildSimpleDescriptor. The other cases start a map view, read author names, rebuild a list
 * through a saver, wrap errors, map basket and user-info holders, or emit a settings event.
 */
package app.model

import android.content.Context
import app.basket.BasketMapper
import catalog.PlatformAuthorDomain
import checkout2.CheckoutEffect
import app.core2.BasketDtoHolder
import userinfo.UserInfoDomain2
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.ui.featureScreens.settings.SettingsEvent
import app.errors.ParsedError
import sort2.SortDomain

// Shared function object without captured state; caseId selects the body.
class ResultLambdas(val caseId: Int): Function1<Any?,Any?> {


  override fun invoke(input: Any?): Any? {
    // Any caseId outside 0 to 13 falls to the else branch, which expects a holder of a user-info
    // response.
    when(caseId){
      0->{
        input as SerialDescriptorBuilder
  return Unit
      }
      1->{
        val author = input as  PlatformAuthorDomain
        return author.name
      }
      2->{
        input as Jd.n_2
      return Unit
      }
      3->{
        val context = input as Context
        val mapView = MapView(context)
        // The view is made non-interactive, and both MapKitFactory and the view get onStart before
        // the view is returned.
        mapView.setNoninteractive(true)
        MapKitFactory.getInstance().onStart()
        mapView.onStart()
      return mapView
      }
      4->{
      val items = input as List<Any>
        // The list is pre-sized to the input size because each item adds one entry.
        val locales = ArrayList<c1.a_2>(items.size)
        val size = items.size
        for (i in 0 until size) {
          val item = items[i]
          val saver = V0.E_2.v
          // a saved false stands for a missing value
          val isFalse = item == false
          var restored: c1.a_2? = null
          if (!isFalse && item != null) {
            // Only items that are neither false nor null go through saver.b, and the result is
            // cast to c1.a_2.
            restored = saver.b.invoke(item) as c1.a_2
          }
          locales.add(restored!!)
        }
       return c1.b(locales)
      }
      5->{
        val error = input as  Throwable
        // The Throwable must also be a ParsedError, or this cast throws ClassCastException.
        return CheckoutEffect.ShowError(error as ParsedError)
      }
      6->{
      val holder = input as BasketDtoHolder<*>
       // A null holder value gives null instead of a basket domain object.
       return  (holder.value as BasketDto?)?.let{ BasketMapper.toBasketDomain(it)}
      }
      7->{
        input as a1.E_2
        return Unit
      }
      8->{
        val product = input as ProductCatalogStateful
    return product.changeBookmarkLoading(product,true)
      }
      9->{
        input as SortDomain

        return Unit

      }
      10->{
        input as a1.E_2
      return Unit
      }
      11->{
        input as Unit

        return SettingsEvent.SaveEvent
      }
      12->{
        val author = input as PlatformAuthorDomain
        return author.name
      }
      13->{
        input as String?

       return Unit
      }
      else->{
        val holder = input as BasketDtoHolder<*>
        return  (holder.value as UserInfoSuggestionResponse?)?.let {
          UserInfoDomain2(it.id, it.email, it.firstName, it.surName, it.middleName, it.birthdate)
        }
      }
    }


  }

}
