package com.dravonex.base;

import android.os.Bundle;
import android.widget.Toast;

import u6.m_2;

import x6.b_2;

/**
 * 基于MVC模式
 */
public class BaseActivityMVC extends FullScreenActivity implements BaseView{

    /**
     * Created on the first addDisposable call, so removeDisposable does nothing when no request
     * was ever made.
     */
    private b_2 compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void addDisposable(m_2<?> observable, final BaseYObserver observer){
        if(compositeDisposable == null) {
            compositeDisposable = new b_2();
        }
        // Every request is added to one container so removeDisposable can end them all at once.
        compositeDisposable.b(
                observable.n(p7.a_2.b())
                        .g(w6.a_2.a())
                        .o(observer));
    }

    protected void removeDisposable() {
        if(compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * These are left empty. BaseYObserver calls them only when built with isShowDialog true, so
     * subclasses override them to show a real dialog.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    //异常捕获
    @Override
    public void onError(BaseBean<Object> o) {
        Toast.makeText(this,o.message,Toast.LENGTH_SHORT).show();
    }

}
