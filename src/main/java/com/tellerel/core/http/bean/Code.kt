/*
 * A generic answer envelope; answer compares its code with SUCCESS, which is 200.
 */
package com.tellerel.core.http.bean

/**
 * The backend's envelope: code SUCCESS when the request was served, otherwise message says why;
 * data is the answer itself.
 */
open class Code<T>(val code: Int, val message: String, val data: T) {
    companion object {
        const val SUCCESS = 200
    }
}
