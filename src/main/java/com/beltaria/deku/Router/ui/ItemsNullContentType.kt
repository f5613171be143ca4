/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.beltaria.deku.Router.ui

object ItemsNullContentType : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? = null
}
