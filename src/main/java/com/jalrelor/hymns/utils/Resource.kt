/*
 * Wraps optional data with a load status and message. Only error sets the message, and every
 * factory passes data through so partial results can travel with any status.
 */
package com.jalrelor.hymns.utils

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(status = Status.SUCCESS, message = null, data = data)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(status = Status.ERROR, message = msg, data = data)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(status = Status.LOADING, message = null, data = data)
        }
    }
}
