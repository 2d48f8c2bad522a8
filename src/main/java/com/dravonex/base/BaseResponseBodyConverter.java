/*
 * Turns a response body into the target type only after checking the server envelope: a code other
 * than 200 becomes a BaseException with that code and message, malformed JSON becomes a
 * parse-failure BaseException, and otherwise the TypeAdapter decodes the whole text.
 */
package com.dravonex.base;

import android.util.Log;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 责任：responseBody ---> value 数据处理类
 * */
class BaseResponseBodyConverter<T> implements Converter<ResponseBody,T> {

    private final TypeAdapter<T> adapter;

    public BaseResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Log.d("TAG24","convert BaseRespnseBodyConverter");
        String response = value.string();
        try {
            JSONObject jsonObject = new JSONObject(response);
            long code = jsonObject.getLong("code");
            // For example {"code":401,"message":"m"} throws BaseException(401, "m"); a missing
            // message key raises JSONException and ends in the catch below.
            if(200 != code){
                String message = jsonObject.getString("message");
                throw new BaseException((int)code,message);
            }else{
                return adapter.fromJson(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BaseException("解析数据失败");
        }finally {
            value.close();
        }
    }
}
