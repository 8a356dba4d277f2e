/*
 * Suspending contract: fetch urls ahead, then read one by url (nullable), read all, or tear down.
 */
package com.welvonor.app.data.util.dataFetcher.fetcher

interface Fetcher<DataType> {
    suspend fun fetch(vararg url: String)
    suspend fun get(url: String): DataType?
    suspend fun getAll(): ArrayList<DataType>
    suspend fun destroy()
}
