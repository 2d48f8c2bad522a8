/*
 * Base activity for screens that issue RxJava requests: addDisposable subscribes on the IO
 * scheduler and delivers results on the main thread, keeping each subscription in one shared
 * CompositeDisposable that removeDisposable disposes, while errors passed to the BaseView callback
 * appear as a short toast.
 */
package com.dravonex.base;

import android.os.Bundle;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 基于MVC模式
 */
public class BaseActivityMVC extends FullScreenActivity implements BaseView{

    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void addDisposable(Observable<?> observable, final BaseYObserver observer){
        // Created on first use, so an activity that never subscribes holds no container.
        if(compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer));
    }

    protected void removeDisposable() {
        if(compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    //异常捕获
    @Override
    public void onError(BaseBean<Object> o) {
        // Shows only the bean's message; its code is ignored here.
        Toast.makeText(this,o.message,Toast.LENGTH_SHORT).show();
    }

}
