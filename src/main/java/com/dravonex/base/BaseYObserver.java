/*
 * Base RxJava observer that hands each emitted item to onSuccess and turns any failure into one
 * message string for onError(String). When built with the dialog flag it asks the BaseView to show
 * a progress dialog on subscription and to hide it on completion or error. A BaseException is also
 * forwarded to the view with its code and message, while network, timeout, parsing and other
 * exceptions are wrapped in a BaseException with a fixed message.
 */
package com.dravonex.base;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseYObserver<T> extends DisposableObserver<T> {

    protected BaseView view;

    // 表示后台任务执行过程中是否需要弹出进度条
    private boolean isShowDialog;

    /**
     * Leaves the dialog flag false, so no progress dialog is shown.
     */
    protected BaseYObserver(BaseView view) {
        this.view = view;
    }

    public BaseYObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    // 观察开始, 显示加载动画
    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showProgressDialog();
        }
    }

    // 观察结束, 取消加载动画
    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideProgressDialog();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Hidden here as well because an Rx stream that errors never reaches onComplete.
        if (view != null && isShowDialog) {
            view.hideProgressDialog();
        }

        if(e != null) {
            BaseException be;
            if (e instanceof BaseException) {
                be = (BaseException) e;
                // The view gets the code and message, and execution still continues to the message
                // callback below, so both are notified.
                if(view != null){
                    view.onError(new BaseBean<>(be.getErrorCode(), be.getErrorMsg()));

                }
            }

            // 这里是处理http网络请求错误
            else if (e instanceof HttpException) {
                be = new BaseException("网络问题", e);
            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {
                be = new BaseException("连接错误", e);
            }

            // 这里是处理连接超时错误
            else if (e instanceof InterruptedIOException) {
                be = new BaseException("连接超时", e);
            }

            // 这里是处理Gson解析错误
            else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                be = new BaseException("解析数据失败", e);
            }

            // 未知错误
            else {
                be = new BaseException("未知错误", e);
            }
            onError(be.getErrorMsg());
        }else{
            BaseException be = new BaseException("未知错误");
            onError(be.getErrorMsg());
        }
    }



    public abstract void onSuccess(T data);

    public abstract void onError(String msg);

}
