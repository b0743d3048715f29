/*
 * Creates the ApiService proxy once, on first use, under a lock.
 */
package com.garletra.plus.app.network

val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, ApiService.SERVER_URL)
}
