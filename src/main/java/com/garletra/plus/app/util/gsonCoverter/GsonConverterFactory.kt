/*
 * A Retrofit converter that reads a response body with Gson's adapter for the declared type. Any
 * parse failure becomes a ServiceException that carries the server's code and message. Only
 * response bodies are handled; request bodies are left to other factories.
 */
package com.garletra.plus.app.util.gsonCoverter

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import me.hgj.jetpackmvvm.network.ServiceException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.StringReader
import java.lang.reflect.Type

/**
 * Converts JSON bodies to the declared types. A body that cannot be read as its type raises
 * ServiceException with the body's code and message, when it has them, and the raw JSON.
 */
class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(gson: Gson) = GsonConverterFactory(gson)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter)
    }

    private class GsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
        Converter<ResponseBody, T> {

        override fun convert(value: ResponseBody): T {
            // The whole body is read into a string and closed first, so the raw JSON is still at
            // hand in the catch; a read failure at this step is not wrapped.
            val json = value.use { it.string() }
            try {
                val reader = gson.newJsonReader(StringReader(json))
                val result = adapter.read(reader)
                // Rejects trailing content after the first value; the catch below converts this
                // case like any other.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw IllegalStateException("JSON document was not fully consumed.")
                }
                return result
            } catch (e: Exception) {
                // Example: {"code":401,"message":"expired"} gives ServiceException(401, "expired",
                // json), while a body that is not a JSON object gives -1 and "Data parse error".
                val body = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull()
                val code = runCatching { body!!.get("code").asInt }.getOrDefault(-1)
                val msg = runCatching { body!!.get("message").asString }.getOrDefault("Data parse error")
                throw ServiceException(code, msg, json)
            }
        }
    }
}
