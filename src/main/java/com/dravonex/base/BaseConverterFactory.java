/*
 * Retrofit converter factory that shares one Gson instance between both directions: for each
 * declared type it fetches a Gson TypeAdapter and wraps it either in BaseResponseBodyConverter for
 * replies, which checks the server's code field before decoding, or in BaseRequestBodyConverter
 * for request bodies, which writes JSON in UTF-8.
 */
package com.dravonex.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class BaseConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static BaseConverterFactory create(){
        // Uses a default Gson with no custom adapters.
        return  create(new Gson());
    }
    public static BaseConverterFactory create(Gson gson){
        return new BaseConverterFactory(gson);
    }

    private BaseConverterFactory(Gson gson){
        // Fails at construction rather than at the first conversion.
        if (gson == null)
            throw  new NullPointerException("gson == null");
        this.gson = gson;
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BaseResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BaseRequestBodyConverter<>(gson, adapter);
    }
}
