/*
 * Calls NetManager's service against HealthyServer, the server TestGlobal starts. observer()
 * stores the response data in data on success, while errors reach the BaseView, which records them
 * in viewError. The asserts follow subscribe directly, because these calls complete before
 * subscribe returns.
 */
package com.dravonex.healthy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseView;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.service.bean.LoginRequestWithToken;
import com.dravonex.healthy.service.bean.LoginResponse;
import com.dravonex.healthy.service.bean.LoginResponseDetail;

import healthy.server.HealthyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network layer against the server replacement (TestGlobal starts it; calls run synchronously). */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
    /**
     * viewError is set only through view.onError and stays null on success.
     */
    BaseBean<Object> viewError;
    Object data;

    final BaseView view = new BaseView() {
        public void showProgressDialog() {
        }

        public void hideProgressDialog() {
        }

        public void onError(BaseBean<Object> o) {
            viewError = o;
        }
    };

    <T> BaseYObserver<BaseBean<T>> observer() {
        return new BaseYObserver<BaseBean<T>>(view, true) {
            public void onSuccess(BaseBean<T> bean) {
                data = bean.data;
            }

            // This callback is left empty; the error checked below is the one the view receives.
            public void onError(String msg) {
            }
        };
    }

    @Test
    public void successfulCallDeliversData() throws Exception {
        // Whatever time HealthyServer holds is what getServerTime returns.
        HealthyServer.shared().time = "2024-05-01";
        NetManager.getInstance().getService().getServerTime().subscribe(this.<String>observer());
        assertEquals("2024-05-01", data);
        NetManager.getInstance().getService().getUser("1").subscribe(this.<LoginResponseDetail>observer());
        assertEquals("小明", ((LoginResponseDetail) data).getNickname());
        assertEquals(172, ((LoginResponseDetail) data).getHeight());
        NetManager.getInstance().getService().loginV2(new LoginRequestWithToken("13800000000", "123456", "t"))
                .subscribe(this.<LoginResponse>observer());
        assertEquals("1", ((LoginResponse) data).getId());
    }

    @Test
    public void serverErrorCodeReachesTheErrorPath() {
        // HealthyServer has no user 999, so onSuccess never runs; data stays null because JUnit
        // makes a new instance for each test.
        NetManager.getInstance().getService().getUser("999").subscribe(this.<LoginResponseDetail>observer());
        assertNull(data);
        assertEquals(404, viewError.code);
        assertEquals("用户不存在", viewError.message);
    }
}
