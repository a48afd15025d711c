/*
 * Returns the FragmentActivity behind a Context by checking the receiver itself, then recursing
 * into each ContextWrapper's base context, and returns null when the chain ends without one.
 */
@file:JvmName("ActivityContextHelper")

package org.koin.generated.DefaultKy

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

// Walks the wrapper chain until a FragmentActivity is found
fun Context.findFragmentActivity(): FragmentActivity? {
    // AppCompatActivity extends FragmentActivity, so this check gives the same result as the next
    // one.
    if (this is AppCompatActivity) {
        return this
    }
    if (this is FragmentActivity) {
        return this
    }
    if (this is ContextWrapper) {
        return baseContext.findFragmentActivity()
    }
    return null
}
