package com.dravonex.healthy.wxapi;

import com.dravonex.pay.bean.WxSendInfoResponse;
import com.dravonex.pay.wx.OrederSendInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

import u6.m_2;

/**
 * 微信支付
 */
public interface WxPayService {
	//统一下单
	@POST("/pay/unifiedorder")
	m_2<WxSendInfoResponse> payWx(@Body OrederSendInfo orderInfo);
}
