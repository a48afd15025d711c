/*
 * Keeps the user's selected city as JSON in shared preferences and wraps the city search and
 * popular-city network calls. resolvePlatformId reads the stored city through getSelectedCity and,
 * when it has no platform id, searches the backend by its city code and saves either the matching
 * city or a fixed default location through saveSelectedCity, so later reads return early.
 * getSelectedCity and the fallback branch build the same default location, whose platform id is 2.
 * Messages go to both Timber and Crashlytics through logMessage.
 */
package app.city.platform

import storage.CityStorage
import app.user.RequiredHeadersProvider
import app.rx.consumers.BaseApiRepository
import app.city.toDomain
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.domain.city.model.LocationType
import ru.galtano.mobile.model.network.apiservices.CitySelectApiService
import timber.log.Timber

class LocationRepository(
    private val citySelectApiService: CitySelectApiService,
    private val locationLocalStorage: CityStorage,
    appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider) {
    /**
     * Возвращает eshopId/platformId выбранного города.
     * Если параметр отсутствует, ищем сохранённый город в ответе бэка по его коду,
     * а если не нашли - ставим дефолтный параметр спб (ID - 2)
     */
    suspend fun resolvePlatformId(): Int {
        // Проверяем сохранённый
        getSelectedCity().nonGuaranteePlatformId?.let {
            // When nothing is stored, getSelectedCity returns the default with id 2, so the search
            // below runs only when stored JSON lacks a platform id.
            return(it)
        }

        // Записываем в логи, что нет сохранённого ID платформы
        logMessage("У клиента нет сохранённого platformId(eshopId) города\nВот что сохранено сейчас: ${getSelectedCity()}")

        // Загрузка списка городов и поиск сохранённого по коду
        val cities = coroutineScope {
            async(Dispatchers.IO) { searchCities(getSelectedCity().cityCode ?: "").blockingGet().data.mapNotNull { it.toDomain() } }
        }.await()
        // The search can return other cities, so only an exact city code match counts; no match
        // leaves city null and takes the default branch.
        val city = cities.firstOrNull { it.cityCode == getSelectedCity().cityCode }
        // Both a missing match and a match without a platform id fall back to the default.
        return if(city?.nonGuaranteePlatformId == null){
            // если не вышло
            val defaultLocation = LocationDomain(
                nonGuaranteePlatformId = 2, // питер
                type = LocationType.CITY,
                fullWithType = "Санкт-Петербург г, Россия",
                latitude = null,
                longitude = null,
                cityName = "Санкт-Петербург",
                cityNameWithType = "Санкт-Петербург г",
                cityCode = "c2deb16a-0330-4f05-821f-1d09c93331e6",
                regionName = null,
                regionNameWithType = null,
                regionCode = null,
                countryName = "Россия",
                countryCode = "00000001",
                countryIsoCode = "RU"
            )
            logMessage("Не смог обновить platformId(eshopId) города, возврат к дефолту\nВ ответе от бэка с этим ID нашёл: $city\nСтавим дефолт: $defaultLocation")
            // Saving the default makes the next call return 2 from the early return without a
            // network request.
            saveSelectedCity(defaultLocation)
            2 // питер
        }
        else{
            // если вышло
            logMessage("Успешное обновление platformId(eshopId) города\nОбновлённые данные: $city")
            saveSelectedCity(city)
            // The null case was handled in the branch above, so the non-null assertion holds here.
            city.nonGuaranteePlatformId!!
        }
    }

    fun getSelectedCity(): LocationDomain{
        // The key must match the one used in saveSelectedCity.
        val locationAsStr = locationLocalStorage.preferences.getString("SELECTED_CITY", null)
        val location = locationAsStr?.let {
            val adapter = locationLocalStorage.moshi.adapter(LocationDomain::class.java)
            adapter.fromJson(it)
        }
        // A missing entry or a null result from fromJson yields the default, which is not written
        // back here.
        return(location ?: LocationDomain(
            nonGuaranteePlatformId = 2, // питер
            type = LocationType.CITY,
            fullWithType = "Санкт-Петербург г, Россия",
            latitude = null,
            longitude = null,
            cityName = "Санкт-Петербург",
            cityNameWithType = "Санкт-Петербург г",
            cityCode = "c2deb16a-0330-4f05-821f-1d09c93331e6",
            regionName = null,
            regionNameWithType = null,
            regionCode = null,
            countryName = "Россия",
            countryCode = "00000001",
            countryIsoCode = "RU"
        ))
    }

    fun saveSelectedCity(value: LocationDomain) {
        val adapter = locationLocalStorage.moshi.adapter(LocationDomain::class.java)
        val jsonString = adapter.toJson(value)
        // commit writes synchronously, so a getSelectedCity call right after sees the new value.
        locationLocalStorage.preferences.edit().putString(
            "SELECTED_CITY",
            jsonString
        ).commit()
    }

    fun getPopularCities(include: String) =
        apiRequestHelper(citySelectApiService.getPopularCities(include))

    fun searchCities(query: String) =
        apiRequestHelper(citySelectApiService.searchCities(query))
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                println("ОБНОВЛЕНИЕ РЕГИОН - Регион успешно загружен: $it")
            }

    companion object {
        // Пишет сообщение и в Timber, и в лог Crashlytics
        @JvmStatic
        fun logMessage(logMsg: String) {
            Timber.tag("UserLocationRepository").d(logMsg)
            FirebaseCrashlytics.getInstance().log(logMsg)
        }
    }
}
