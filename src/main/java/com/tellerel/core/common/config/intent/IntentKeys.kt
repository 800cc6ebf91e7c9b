/*
 * Extra keys shared by BrowserActivity and the screens that start it.
 */
package com.tellerel.core.common.config.intent

/** The keys of the extras that screens are started with. */
object IntentKeys {
    fun title() = "title"

    fun url() = "url"
}
