package com.welvonor.app.data.remote.converter

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.welvonor.app.data.local.LocaleHelper
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a response body as JSON with the adapter of the call's return type. A body with more
 * than one JSON value is refused.
 */
class HilyGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<out T>,
    private val context: Context,
    private val localeHelper: LocaleHelper
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        value.use { body ->
            val jsonReader = gson.newJsonReader(body.charStream())
            val result = adapter.read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}
