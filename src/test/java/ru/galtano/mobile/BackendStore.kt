package ru.galtano.mobile

import ru.galtano.mobile.BackendUser.Companion.get
import stubs.backend.BackendServer

/** Test support: reads of the backend stand-in's store for the sign-in checks. */
private val BackendServer.store: Any get() = get("store")!!

/** The one-time code of the newest auth issue for [phone] (digits, as the app sends it). */
fun BackendServer.otp(phone: String): String? =
    (store.get("issues") as Map<*, *>).values.lastOrNull { it!!.get("phone") == phone }?.get("code") as String?

/** A field of the user with [phone] (firstName, email, registered, ...), null when there is no such user. */
fun BackendServer.user(phone: String, name: String): Any? = (store.get("usersByPhone") as Map<*, *>)[phone]?.get(name)

/** The access tokens the backend holds a session for. */
fun BackendServer.sessions(): MutableMap<*, *> = store.get("accessTokens") as MutableMap<*, *>

/** A list of the backend's seed data (promos, products, ...), as the backend serves it. */
fun BackendServer.seed(name: String): List<com.google.gson.JsonObject> =
    (store.get("seed") as com.google.gson.JsonObject).getAsJsonArray(name).map { it.asJsonObject }

/** The stock of the backend's shop [id] (product id to pieces), as the backend holds it. */
fun BackendServer.shopStock(id: Int): com.google.gson.JsonObject =
    ((store.get("shops") as Map<*, *>)[id] as com.google.gson.JsonObject).getAsJsonObject("stock")
