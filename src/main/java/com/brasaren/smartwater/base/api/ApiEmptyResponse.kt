/*
 * Marks a successful call that returned no body or status 204.
 */
package com.brasaren.smartwater.base.api

class ApiEmptyResponse<T> : ApiResponse<T>()
