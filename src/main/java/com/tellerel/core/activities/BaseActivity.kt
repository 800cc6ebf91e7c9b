/*
 * Screens derived from this class set appContext on creation, before toasts or the saved token
 * need it.
 */
package com.tellerel.core.activities

import android.app.Activity
import android.os.Bundle
import com.gushenge.core.appContext

open class BaseActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = applicationContext
    }
}
