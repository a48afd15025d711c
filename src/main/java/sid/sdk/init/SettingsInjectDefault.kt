package sid.sdk.init

import LogSupport.logger
import org.koin.generated.DefaultKy.I1IIIIII
import org.koin.generated.DefaultKy.IIIIIII1IIIII
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIII
import org.koin.generated.DefaultKy.lI1lllll1lll
import org.koin.generated.DefaultKy.llIllIllll
import org.koin.generated.DefaultKy.llllllllllIl
import org.koin.generated.DefaultKy.llllllllllllIl

/**
 * Default provider of the settings dependency: looked up (or created and cached)
 * in the main container, with the scoped container as a fallback when that fails.
 */
internal val settingsDependencyFactory: () -> lI1lllll1lll = {
    val container: I1IIIIII = llllllllllllIl.do__2()
    logger.i("Запрошена зависимость с добавлением в контейнер - ", lI1lllll1lll::class, "DI CONTAINER")

    runCatching {
        val holder = I1IIIIII.do__2(container)
        // A cached instance of this type is returned first, so the factory runs only when none has
        // been cached yet.
        val instance = llllllllllIl.if__2(holder).firstOrNull { it is lI1lllll1lll } ?: run {
            // A missing factory or a null result throws, which hands the lookup over to the
            // fallback below.
            val created = (llllllllllIl.do__2(holder)[lI1lllll1lll::class] as (() -> Any?)?)?.invoke()
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lI1lllll1lll::class.simpleName))
            // Caching the created value makes later calls reuse it instead of invoking the factory
            // again.
            llllllllllIl.if__2(holder).add(created)
            created
        }
        instance as? lI1lllll1lll
            ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lI1lllll1lll::class.simpleName))
    }.getOrElse {
        // Any failure above, including a wrong-typed value, retries on the holder built from the
        // container; errors here reach the caller.
        val holder = llIllIllll.do__2(container, container)
        val instance = llllllllllIl.if__2(holder).firstOrNull { it is lI1lllll1lll } ?: run {
            val created = (llllllllllIl.do__2(holder)[lI1lllll1lll::class] as (() -> Any?)?)?.invoke()
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lI1lllll1lll::class.java))
            llllllllllIl.if__2(holder).add(created)
            created
        }
        instance as? lI1lllll1lll
            ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lI1lllll1lll::class.java))
    }
}
