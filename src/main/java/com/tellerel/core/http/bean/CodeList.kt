package com.tellerel.core.http.bean

/** The envelope of an answer that is a plain list. */
class CodeList<T>(code: Int, message: String, data: ArrayList<T>) : Code<ArrayList<T>>(code, message, data)
