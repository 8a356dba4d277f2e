/*
 * Declares Retrofit multipart POST calls that upload a photo, an audio file or a video, each to
 * its own relative path. Each call sends its text fields through the params map and the media as a
 * separate part, and returns the raw response body.
 */
package com.welvonor.app.data.remote

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface UploadMediaService {

    @Multipart
    @POST("upload")
    fun uploadPhoto(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
                    @Part photo: MultipartBody.Part): Call<ResponseBody>

    @Multipart
    @POST("audio/upload")
    fun uploadAudio(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
                    @Part audio: MultipartBody.Part): Call<ResponseBody>

    @Multipart
    @POST("video/upload")
    fun uploadVideo(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
                    @Part video: MultipartBody.Part): Call<ResponseBody>
}
