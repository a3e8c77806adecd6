/*
 * Marks a successful reply that had a null body or a 204 status.
 */
package com.brasaren.smartwater.base.api

class RestApiEmptyResponse<T> : RestApiResponse<T>()
