/*
 * Lets Retrofit read and write bodies with fastjson. Answers are parsed into the declared return
 * type, and request objects are written as JSON text with a UTF-8 JSON media type. create is the
 * only way to get a factory.
 */
package com.quadalio.qfim.http.converter

import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter that reads and writes bodies as JSON with fastjson.
 */
class FastJsonConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any?> { body -> body.use { JSON.parseObject<Any>(it.string(), type) } }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                                      methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody> =
        Converter<Any?, RequestBody> { value -> JSON.toJSONString(value).toRequestBody(JSON_TYPE) }

    companion object {
        private val JSON_TYPE = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        fun create(): FastJsonConverterFactory = FastJsonConverterFactory()
    }
}
