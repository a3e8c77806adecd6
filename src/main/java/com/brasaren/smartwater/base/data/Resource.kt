/*
 * Pairs a status with optional data and a message. Each factory fixes which fields are set for its
 * status.
 */
package com.brasaren.smartwater.base.data

data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(status = Status.SUCCESS, data, message = null)
        }

        /**
         * Only error sets a message. Data may still be passed with it and is null by default.
         */
        fun <T> error(msg: String, data: T? = null): Resource<T> {
            return Resource(status = Status.ERROR, data, message = msg)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(status = Status.LOADING, data, message = null)
        }
    }
}
