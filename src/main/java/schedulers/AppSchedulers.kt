package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Rx schedulers the repositories and interactors subscribe their requests on. */
object AppSchedulers {
    /** Network and disk requests. */
    @JvmField
    val io: Scheduler = Schedulers.io()

    /** Background work off the main thread (requests started from reducers and pagers). */
    @JvmField
    val background: Scheduler = Schedulers.io()
}
