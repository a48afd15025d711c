package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

/**
 * Every property is nullable and defaults to null, so a missing key and an explicit JSON null both
 * give null.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
public data class PlatformUserInfoDto(
    /**
     * Дата регистрации аккаунта.
     */
    @JsonNameAnnotation(name = "createdAt") public val registerDate: DateTime? = null,
    /**
     * Дата рождения владельца аккаунта.
     */
    @JsonNameAnnotation(name = "birthday") public val birthday: DateTime? = null,
    /**
     * Почта владельца аккаунта.
     */
    @JsonNameAnnotation(name = "email") public val email: String? = null,
    /**
     * Имя владельца аккаунта.
     */
    @JsonNameAnnotation(name = "firstName") public val firstName: String? = null,
    /**
     * Фамилия владельца аккаунта.
     */
    @JsonNameAnnotation(name = "lastName") public val lastName: String? = null,
    /**
     * Отчество владельца аккаунта.
     */
    @JsonNameAnnotation(name = "middleName") public val middleName: String? = null,
    /**
     * Телефонный номер владельца аккаунта.
     */
    @JsonNameAnnotation(name = "phone") public val phone: String? = null,
    /**
     * Код страны номера телефона аккаунта.
     */
    @JsonNameAnnotation(name = "phoneCountry") public val phoneCountry: String? = null,
    /**
     * Параметр, указывающий на подписку.
     */
    @JsonNameAnnotation(name = "subscription") public val subscription: Boolean? = null,
)
