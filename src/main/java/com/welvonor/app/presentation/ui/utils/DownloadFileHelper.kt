/*
 * Downloads a URL into a file on the IO dispatcher and returns the file with the time the download
 * finished, or with 0L if any exception occurs.
 */
package com.welvonor.app.presentation.ui.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadFileHelper {
    suspend fun downloadFileAsync(url: String, outputFile: File): Pair<File, Long> {
        return withContext(Dispatchers.IO){
            return@withContext async {
                val request = Request.Builder()
                    .url(url)
                    .build()
                val client = OkHttpClient.Builder()
                    .build()
                return@async try{
                    val response = client.newCall(request).execute()
                    if (!response.isSuccessful) {
                        response.close()
                        // Thrown only to reach the catch below, which turns any status that is not
                        // a success into the 0L result.
                        throw IOException("Unexpected code ${response.code}")
                    }
                    // The whole body is read into memory before it is written. A null body leaves
                    // an empty file, because the stream has already created or truncated the file.
                    FileOutputStream(outputFile).use { outputStream ->
                        response.body?.let { body ->
                            outputStream.write(body.bytes())
                        }
                    }
                    Pair(outputFile, System.currentTimeMillis())
                }
                catch(ioe: Exception){
                    Pair(outputFile, 0L)
                }
            }.await()
        }
    }
}
