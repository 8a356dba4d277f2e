package com.welvonor.app.data.remote.converter

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvonor.app.data.local.LocaleHelper

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * HilyGsonConverterFactory is a simple factory to create instances of [HilyGsonResponseBodyConverter] (for response), and
 * [HilyGsonRequestBodyConverter] (for request)
 */
class HilyGsonConverterFactory
/**
 * create the instance with [Gson]
 * @param gson is an instance of Gson
 */
constructor(val gson: Gson, val context: Context, private val localeHelper: LocaleHelper) : Converter.Factory() {
    /**
     * @param type is annotation of a type
     * @param annotations is array of [Annotation]
     * @param retrofit is [Retrofit]
     * @return an instance of [HilyGsonResponseBodyConverter]
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // The adapter is resolved for the concrete target type, so erasing the converter to Any
        // below loses nothing at runtime.
        val adapter = gson.getAdapter(TypeToken.get(type))
        // Every response converter gets the same Gson plus context and localeHelper.
        return HilyGsonResponseBodyConverter<Any>(gson, adapter, context, localeHelper)
    }

    /**
     * @param type is annotation of a type
     * @param parameterAnnotations
     * @param methodAnnotations
     * @param retrofit is [Retrofit]
     * @return an instance of [HilyGsonRequestBodyConverter]
     */
    override fun requestBodyConverter(type: Type,
                                      parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody> {
        // The request side mirrors the response side: same Gson, context and localeHelper, and the
        // adapter is picked by parameter type.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return HilyGsonRequestBodyConverter<Any>(gson, adapter, context, localeHelper)
    }

    companion object {
        /**
         * Creates a new instance of [HilyGsonConverterFactory]
         * @param gson is instance of [Gson]
         * @return an instance of [HilyGsonConverterFactory]
         */
        fun create(gson: Gson?, context: Context, localeHelper: LocaleHelper): HilyGsonConverterFactory {
            // Fails early with a named message instead of failing later when a converter first
            // touches gson.
            if (gson == null) throw NullPointerException("gson == null")
            return HilyGsonConverterFactory(gson, context, localeHelper)
        }

        /**
         * @see .create
         */
        fun create(context: Context, localeHelper: LocaleHelper): HilyGsonConverterFactory {
            // Plain Gson with no custom type adapters or naming policy.
            return HilyGsonConverterFactory(Gson(), context, localeHelper)
        }
    }

}
