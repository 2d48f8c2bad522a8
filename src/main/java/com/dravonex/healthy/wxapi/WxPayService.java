package com.dravonex.healthy.wxapi;

import com.dravonex.pay.bean.WxSendInfoResponse;
import com.dravonex.pay.wx.OrederSendInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * 微信支付
 */
public interface WxPayService {
	//统一下单
	@POST("/pay/unifiedorder")
	Observable<WxSendInfoResponse> payWx(@Body OrederSendInfo orderInfo);
}
