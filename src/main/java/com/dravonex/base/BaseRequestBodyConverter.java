/*
 * Serializes a request object to a JSON RequestBody: the TypeAdapter writes through a Gson
 * JsonWriter into an in-memory buffer encoded as UTF-8, and the buffer's bytes become the body
 * with a JSON media type.
 */
package com.dravonex.base;

import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

class BaseRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public BaseRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException{
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter,value);
        // Closing flushes the writer chain into the buffer; reading the bytes before this could
        // miss characters still held by the OutputStreamWriter.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE,buffer.readByteString());

    }
}
