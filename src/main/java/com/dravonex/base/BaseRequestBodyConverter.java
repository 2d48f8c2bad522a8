package com.dravonex.base;

import c9.c_2;

import com.google.gson.stream.JsonWriter;

import d5.f_2;
import d5.v_2;

import r8.a0_2;
import r8.g0_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

class BaseRequestBodyConverter<T> implements Converter<T, g0_2> {
    /**
     * The charset in this header must match the UTF_8 writer used in convert.
     */
    private static final a0_2 MEDIA_TYPE = a0_2.c("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final f_2 gson;
    private final v_2<T> adapter;

    public BaseRequestBodyConverter(f_2 gson, v_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public g0_2 convert(T value) throws IOException{
        c_2 buffer = new c_2();
        Writer writer = new OutputStreamWriter(buffer.R(), UTF_8);
        JsonWriter writer1 = gson.o(writer);
        adapter.f(writer1,value);
        // Closing the JsonWriter also closes the OutputStreamWriter and flushes its buffered
        // characters into buffer, so buffer is read only after this line.
        writer1.close();
        return g0_2.d(MEDIA_TYPE,buffer.n0());

    }
}
