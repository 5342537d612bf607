/*
 * Lets Retrofit return null for response bodies of zero length and hands every other body to the
 * next converter registered for the requested type.
 */
package app.api.converter

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        val delegate = retrofit!!.nextResponseBodyConverter<Any?>(this, type, annotations)

        // OkHttp reports -1 when the length is unknown, so such bodies still go to the delegate.
        return Converter { body: ResponseBody ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
