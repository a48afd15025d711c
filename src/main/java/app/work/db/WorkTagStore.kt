/*
 * Holds two untyped references whose meaning depends on the constructor: either a
 * WorkDatabase_Impl with an H_2 built on it, or a TaskRegistry with a j_2 task. a reads the
 * distinct tags of a work spec, and b writes one WorkTag per tag through H_2; both need the
 * database form. onComplete needs the registry form, and calling a method on the other form fails
 * its cast.
 */
package app.work.db

import F3.r_2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkTag
import i8.d_2
import i8.i_2
import i8.j_2
import m4.G_2
import m4.H_2
import searchhistory.SearchHistoryDeleteQuery

class WorkTagStore private constructor(
    private val observation: Any,
    private val subscription: Any,
) : d_2, G_2 {
    constructor(registry: TaskRegistry, task: j_2) : this(observation = registry, subscription = task)

    constructor(name: WorkDatabase_Impl) : this(name, H_2(name)) {
        SearchHistoryDeleteQuery(name, 1)
    }

    override fun a(id: String?): ArrayList<String?> {
        val binder = observation as WorkDatabase_Impl
        val dispatcher = r_2.d(1, """SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?""")
        if (id == null) {
            dispatcher.D0(1)
        } else {
            dispatcher.k0(1, id)
        }
        binder.b()
        val data = H3.b.b(binder, dispatcher)
        try {
            // The list is sized from the row count, and a NULL tag is kept as a null entry.
            val result = ArrayList<String?>(data.count)
            while (data.moveToNext()) {
                result.add(if (data.isNull(0)) null else data.getString(0))
            }
            return result
        } finally {
            // Runs even if reading a row throws, so the result set is closed either way.
            data.close()
            dispatcher.e()
        }
    }

    override fun b(binding: String?, viewHolder: Set<String?>) {
        for (adapter in viewHolder) {
            // A null tag throws here; each tag gets its own try/finally around the H_2 write.
            val factory = WorkTag(adapter!!, binding)
            val helper = observation as WorkDatabase_Impl
            helper.b()
            helper.c()
            try {
                (subscription as H_2).f(factory)
                helper?.o()
            } finally {
                helper?.j()
            }
        }
    }

    override fun onComplete(task: i_2) {
        val entity = observation as TaskRegistry
        val viewHolder = subscription as j_2;
        // Removal holds the registry's lock, so it is serialised with other code that locks on it.
        synchronized(entity.lock) {
            (entity.tasks).remove(viewHolder)
        }
    }
}
