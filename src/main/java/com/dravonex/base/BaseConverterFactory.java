package com.dravonex.base;

import d5.f_2;
import d5.v_2;

import typetoken.a_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import r8.g0_2;
import r8.i0_2;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit uses the first factory that returns a converter, and this one returns one for every
 * type, so factories added after it are never reached.
 */
public class BaseConverterFactory extends Converter.Factory {
    private final f_2 gson;

    public static BaseConverterFactory create(){
        return  create(new f_2());
    }
    public static BaseConverterFactory create(f_2 gson){
        return new BaseConverterFactory(gson);
    }

    /**
     * Rejecting null here makes a bad setup fail when the factory is created rather than on the
     * first call.
     */
    private BaseConverterFactory(f_2 gson){
        if (gson == null)
            throw  new NullPointerException("gson == null");
        this.gson = gson;
    }


    /**
     * Every response goes through BaseResponseBodyConverter, which checks the code field before
     * converting.
     */
    @Override
    public Converter<i0_2, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        v_2<?> adapter = gson.j(a_2.b(type));
        return new BaseResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, g0_2> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        v_2<?> adapter = gson.j(a_2.b(type));
        return new BaseRequestBodyConverter<>(gson, adapter);
    }
}
