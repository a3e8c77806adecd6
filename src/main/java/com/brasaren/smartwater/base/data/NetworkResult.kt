/*
 * Models the state of a network request as success, error or loading.
 */
package com.brasaren.smartwater.base.data

sealed class NetworkResult<out T> {
    /**
     * data is nullable, so a success may carry no payload.
     */
    data class Success<out T>(val data: T? = null) : NetworkResult<T>()

    /**
     * Error extends NetworkResult<Nothing>. Because T is declared out, an Error fits wherever any
     * NetworkResult<T> is expected.
     */
    data class Error(val errorMessage: String, val errorCode: String) : NetworkResult<Nothing>()

    data class Loading<T>(val data: T? = null) : NetworkResult<T>()

    /**
     * The when needs no else branch because the sealed class has exactly these three subclasses.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Loading<*> -> "Loading[data=$data]"
            is Error -> "Error[errorMessage=$errorMessage, errorCode=$errorCode]"
        }
    }
}
