/*
 * Screen callbacks: show or hide a progress dialog, and receive a failed reply.
 */
package com.dravonex.base;

public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void onError(BaseBean<Object> o);
}
