package com.brasaren.smartwater.base.utils

/**
 * Converts one value of type D into type E.
 */
interface Mapper<D, E> {
    fun mapFrom(from: D): E
}
