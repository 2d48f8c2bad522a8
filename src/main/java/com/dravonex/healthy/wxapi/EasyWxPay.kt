/*
 * Starts an in-app payment in two steps. startPay builds and signs an order, posts it through the
 * service from createRetrofit on an io thread, and handles the reply on the main thread. A
 * non-null reply's prepay_id and nonce_str go to startRealPay, which builds a second signed order
 * and hands it to WxPay.getInstance().pay. Errors and null replies only show the same short toast.
 */
package com.dravonex.healthy.wxapi

import android.app.Activity
import android.widget.Toast

import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.R
import com.dravonex.pay.bean.WxSendInfoResponse
import com.dravonex.pay.wx.OrederSendInfo
import com.dravonex.pay.wx.WxOrder
import com.dravonex.pay.wx.WxPay

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object EasyWxPay{
    val appid="YOUR_WX_APP_ID"
    val parterid="YOUR_WX_PARTNER_ID"

    /**
     * Builds a new client and service on every call. The BODY logging level logs full request and
     * response bodies. The base URL comes from the healthy.server system property, with a fixed
     * default when it is unset.
     */
    fun createRetrofit():WxPayService{
        val logging= HttpLoggingInterceptor()
        logging.level=HttpLoggingInterceptor.Level.BODY
        val client=OkHttpClient.Builder().addInterceptor(logging)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build()
        return Retrofit.Builder().baseUrl(System.getProperty("healthy.server", "https://api.mch.weixin.qq.com/"))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(WxPayService::class.java)
    }

    fun startPay(amout:String,context:Activity,baseview:BaseView){
        val nonce_str=WxPay.get_nonce_str()
        // get_nonce_str is called again for the fifth argument, so that value comes from a
        // separate call from nonce_str.
        val sendInfo=OrederSendInfo(appid, parterid,nonce_str,"测测体检会员费", WxPay.get_nonce_str(), amout, "192.168.1.1", "203.0.113.10:8080", "APP", "")
        // The signature is computed from sendInfo before its sign field is assigned, then stored
        // in lowercase.
        var sign=WxPay.genSign(sendInfo)
        sign=sign.lowercase()
        sendInfo.sign=sign
        val wxService=createRetrofit()
        // The request runs on an io thread, while both callbacks run on the main thread, where the
        // toasts and startRealPay are called.
        wxService.payWx(sendInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseYObserver<WxSendInfoResponse>(baseview, true){
                    override fun onError(message: String?) {
                        Toast.makeText(context,context.getString(R.string.erro_check_yourinfo),Toast.LENGTH_SHORT).show()
                    }

                    override fun onSuccess(response: WxSendInfoResponse?) {
                        if(response!=null){
                            val prepayid=response.prepay_id
                            val noncestr=response.nonce_str
                            startRealPay(context,prepayid,noncestr)
                        }else{
                            Toast.makeText(context,context.getString(R.string.erro_check_yourinfo),Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    fun startRealPay(context:Activity,prepayid:String,noncestr:String){
        val wxOrder=WxOrder()
        wxOrder.appid=appid
        wxOrder.partnerid=parterid
        wxOrder.prepayid=prepayid
        wxOrder.noncestr=noncestr
        wxOrder.packageValue="Sign=WXPay"
        wxOrder.timestamp=WxPay.getTimeStamp()
        // Signing comes last, so genSign sees every field already set, including the timestamp
        // taken just above.
        wxOrder.sign=WxPay.genSign(wxOrder)
        WxPay.getInstance().pay(context, wxOrder)
    }
}
