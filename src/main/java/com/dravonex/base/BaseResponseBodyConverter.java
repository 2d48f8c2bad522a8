package com.dravonex.base;

import android.util.Log;

import d5.v_2;

import java.io.IOException;

import r8.i0_2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 责任：responseBody ---> value 数据处理类
 * */
class BaseResponseBodyConverter<T> implements Converter<i0_2,T> {

    private final v_2<T> adapter;

    public BaseResponseBodyConverter(v_2<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(i0_2 value) throws IOException {
        Log.d("TAG24","convert BaseRespnseBodyConverter");
        String response = value.S();
        try {
            JSONObject jsonObject = new JSONObject(response);
            long code = jsonObject.getLong("code");
            // Any code other than 200 becomes a BaseException carrying that code and the message
            // field. A missing code or message goes to the JSONException path instead.
            if(200 != code){
                String message = jsonObject.getString("message");
                throw new BaseException((int)code,message);
            }else{
                // The whole body, code field included, goes to the adapter.
                return adapter.b(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BaseException("解析数据失败");
        }finally {
            // This runs on success and on every throw, so the body is always closed.
            value.close();
        }
    }
}
