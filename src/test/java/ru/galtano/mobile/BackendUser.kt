package ru.galtano.mobile

import app.di.AppComponent
import app.di.BaseApplication
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData

/**
 * Test support: a registered user in the backend stand-in's store, signed in the app's own way
 * (its token pair handed to the app's AuthTokenStorage.saveTokens, as sign-in does), and store records
 * (orders, reservations) of that user. Call before [AppRun.start].
 */
class BackendUser(private val app: AppRun, phone: String = "+79990000001") {
    val store: Any = app.backend.get("store")!!
    val id: Int

    init {
        val issue = store.call("newIssue", phone, null)!!
        store.call("verify", issue, issue.get("code"))
        store.call("register", issue, "Иван", "Петров", null, "ivan@example.com", false)
        val tokens = store.call("session", issue) as Array<*>
        id = issue.get("userId") as Int
        // What the app's sign-in does with the backend's token pair.
        ((app.context as BaseApplication).generatedComponent() as AppComponent).authTokenStorage.get()
            .saveTokens(OAuthData(accessToken = tokens[0] as String, refreshToken = tokens[1] as String))
    }

    /** A new order of this user in the store: one line of [productId] for pickup in the seed's first shop, in [status] (new, paid, canceled, completed). */
    fun order(productId: Int, status: String = "new", kind: String = "order"): Int {
        val o = record("Order")
        val item = record("Item").set("productId", productId).set("quantity", 1).set("pos", 1)
        val p = store.map("products")[productId] as com.google.gson.JsonObject
        val orderId = (store.get("ids") as java.util.concurrent.atomic.AtomicInteger).incrementAndGet()
        o.set("id", orderId).set("userId", id).set("status", status).set("kind", kind).set("total", p.get("oldPrice").asDouble).set("discounted", p.get("price").asDouble)
            .set("tariffCode", "pickup-shop").set("shopId", store.map("shops").keys.first()).set("payCode", "card_online").set("payName", "Картой онлайн")
        @Suppress("UNCHECKED_CAST") (o.get("items") as MutableList<Any>).add(item)
        store.map("orders")[orderId] = o
        return orderId
    }

    /** A new reservation of this user in shop [shopId] holding one [productId]. */
    fun reservation(productId: Int, shopId: Int): Int {
        val v = record("Reservation")
        val p = store.map("products")[productId] as com.google.gson.JsonObject
        val rid = (store.get("ids") as java.util.concurrent.atomic.AtomicInteger).incrementAndGet()
        v.set("id", rid).set("number", rid).set("userId", id).set("shopId", shopId)
            .set("email", "ivan@example.com").set("fullName", "Иван Петров").set("phone", "+79990000001")
        @Suppress("UNCHECKED_CAST") (v.get("items") as MutableList<Any>).add(com.google.gson.JsonObject().apply {
            addProperty("productId", productId.toString()); addProperty("productName", p.get("name").asString)
            addProperty("price", p.get("price").asString); addProperty("quantity", 1)
        })
        store.map("reservations")[rid] = v
        return rid
    }

    fun record(name: String): Any = Class.forName("stubs.backend.Store\$$name").getDeclaredConstructor()
        .apply { isAccessible = true }.newInstance()

    @Suppress("UNCHECKED_CAST")
    fun Any.map(name: String) = get(name) as MutableMap<Any, Any>

    companion object {
        fun Any.get(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        fun Any.set(name: String, value: Any?): Any = apply { javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value) }
        fun Any.call(name: String, vararg args: Any?): Any? = javaClass.declaredMethods.first { it.name == name && it.parameterCount == args.size }
            .apply { isAccessible = true }.invoke(this, *args)
    }
}
