/*
 * Holds the app-wide context that is set at startup, and shows short toasts through it.
 */
package com.gushenge.core

import android.content.Context
import android.widget.Toast

/** The application's context, handed in when the app starts; toasts and saved settings use it. */
lateinit var appContext: Context

fun toast(text: String) {
    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
}
