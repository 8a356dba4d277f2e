package com.welvonor.app.data.remote.converter

import android.content.Context
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.welvonor.app.data.local.LocaleHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.OutputStreamWriter

/**
 * Writes a request body as UTF-8 JSON with the adapter of the parameter's type. The factory
 * looks the adapter up for that type, so it takes every value this converter is given.
 */
class HilyGsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<*>,
    private val context: Context,
    private val localeHelper: LocaleHelper
) : retrofit2.Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        @Suppress("UNCHECKED_CAST")
        (adapter as TypeAdapter<T>).write(jsonWriter, value)
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
