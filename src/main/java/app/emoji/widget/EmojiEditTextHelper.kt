/*
 * Keeps two untyped fields whose runtime types are fixed by the constructor used: a url and
 * payload pair for a Report, a byte buffer with a data stream over it, two model values, an
 * EditText with its EmojiEditHelper, or matching color and position arrays. The emoji members cast
 * the fields to EditText and EmojiEditHelper, so they work only on an instance built from an
 * EditText, and createReport needs the String pair. applyAttributes reads an XML flag and hands it
 * to setEmojiEnabled, which drives the helper's EmojiWatcher; the two wrap methods add emoji
 * wrappers to key listeners and input connections without wrapping twice.
 */
package app.emoji.widget

import android.content.res.TypedArray
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.emoji2.text.f_2
import emojiwidget.EmojiEditHelper
import emojiwidget.EmojiInputConnectionWrapper
import emojiwidget.EmojiKeyListenerWrapper
import emojiwidget.EmojiWatcher
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.OutputStream
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import model.PrimaryValue
import model.SecondaryValue
import report.Report
import report.ReportSource
import reporting.ReportContext
import res.Styleable
import strings.StringSearch
import androidx.core.util.Preconditions

// Holds two values whose meaning depends on the constructor that was used.
class EmojiEditTextHelper : ReportSource {

    /**
     * Members cast this back to String, EditText or IntArray, so a cast that does not match the
     * constructor used throws ClassCastException.
     */
    @JvmField
    val user: Any

    @JvmField
    val password: Any

    constructor(url: String, payload: String) {
        this.user = url
        this.password = payload
    }

    constructor() {
        // The DataOutputStream stored in password writes into this same buffer, so its bytes
        // accumulate here; 512 is only the starting capacity.
        user = ByteArrayOutputStream(512)
        password = DataOutputStream(user as OutputStream)
    }

    constructor(first: PrimaryValue, second: SecondaryValue) {
        user = first
        password = second
    }

    constructor(editText: EditText) {
        user = editText
        password = EmojiEditHelper(editText)
    }

    /**
     * Size comes from colors alone, so positions must have at least as many elements or indexing
     * throws, and each element must be an Int or a Float respectively; colors [c1, c2] with
     * positions [0f, 1f] give two arrays of length 2.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        val size = colors.size
        user = IntArray(size)
        password = FloatArray(size)
        var i = 0
        while (i < size) {
            (user as IntArray)[i] = colors[i] as Int
            (password as FloatArray)[i] = positions[i] as Float
            i += 1
        }
    }

    constructor(start: Int, end: Int) {
        user = intArrayOf(start, end)
        password = floatArrayOf(0.0f, 1.0f)
    }

    constructor(start: Int, center: Int, end: Int) {
        user = intArrayOf(start, center, end)
        password = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * The third Report argument is true when url, payload or both are non-blank by
     * StringSearch.isBlank; the context is never read.
     */
    override fun createReport(context: ReportContext?): Report {
        val url = user as String
        val payload = password as String
        return Report(
            url, payload, !StringSearch.isBlank(
                url
            )
                    || !StringSearch.isBlank(
                payload
            ),
            null
        )
    }

    /**
     * A NumberKeyListener or an existing EmojiKeyListenerWrapper comes back unchanged, null stays
     * null, and any other listener is wrapped once.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return if (listener is NumberKeyListener) {
            listener
        } else {
            (password as EmojiEditHelper).internal.javaClass
            if (listener is EmojiKeyListenerWrapper) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                listener
            } else {
                EmojiKeyListenerWrapper(listener)
            }
        }
    }

    /**
     * The boolean at index 14 of Styleable.textView defaults to true when absent; the TypedArray
     * is recycled in finally, even if reading throws, before the value is applied.
     */
    fun applyAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val array: TypedArray =
            (user as EditText).context.obtainStyledAttributes(set, Styleable.textView, defStyleAttr, 0)
        var enabled = true
        try {
            if (array.hasValue(14)) {
                enabled = array.getBoolean(14, true)
            }
        } finally {
            array.recycle()
        }
        setEmojiEnabled(enabled)
    }

    /**
     * A null connection gives null and an already wrapped connection is returned as is, so
     * wrappers never nest; otherwise the new wrapper gets the helper's internal EditText and the
     * editor info.
     */
    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo?): EmojiInputConnectionWrapper? {
        val helper: EmojiEditHelper = password as EmojiEditHelper
        if (connection == null) {
            helper.javaClass
            return null
        }
        val internal: EmojiEditHelper.Internal = helper.internal
        internal.javaClass
        return if (connection is EmojiInputConnectionWrapper) {
            connection
        } else {
            EmojiInputConnectionWrapper(
                internal.editText, connection, info
            )
        }
    }

    /**
     * Returns early when the flag already matches. On a change, a watcher initCallback is removed
     * from the b collection of f_2.a() under the write lock a, released in finally; then the flag
     * is set, and enabling also applies f_2.a().c() to the watcher's EditText.
     */
    fun setEmojiEnabled(enabled: Boolean) {
        val watcher: EmojiWatcher = (password as EmojiEditHelper).internal.textWatcher
        if (watcher.enabled == enabled) {
            return
        } else if (watcher.initCallback != null) {
            val emojiCompat: f_2 = f_2.a()
            val callback: EmojiWatcher.Callback = watcher.initCallback
            emojiCompat.javaClass
            Preconditions.checkNotNull(callback, "initCallback cannot be null")
            val lock: ReentrantReadWriteLock = emojiCompat.a
            (lock as ReadWriteLock).writeLock().lock()
            try {
                emojiCompat.b.remove(callback)
            } finally {
                (lock as ReadWriteLock).writeLock().unlock()
            }
        }
        watcher.enabled = enabled
        if (enabled) {
            EmojiWatcher.applyLoadState(watcher.editText, f_2.a().c())
        }
    }
}
