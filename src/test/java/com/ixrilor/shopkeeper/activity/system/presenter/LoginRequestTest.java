/*
 * Calls SystemPresenter.userLogin directly with a LoginView whose three callbacks each append a
 * tagged string to seen. The test then waits until something has been written and compares the
 * whole string. Each test starts the StandIn server first. The last test points MyOkHttp.BACKEND
 * at a closed port, and tearDown clears that property so the next test reaches the server again.
 */
package com.ixrilor.shopkeeper.activity.system.presenter;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.system.view.LoginView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import ixrilor.com.okhttp.MyOkHttp;

import static org.junit.Assert.assertEquals;

/**
 * Login through SystemPresenter, BasePresenter and MyOkHttp against the stand-in backend: each
 * kind of answer reaches its own callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    /**
     * Shared by all three callbacks. Its first write is the signal login waits for, and a second
     * callback would append to it and fail the equality check.
     */
    private final StringBuilder seen = new StringBuilder();
    private final LoginView view = new LoginView() {
        @Override
        public void loginSuccess(String shopid) {
            seen.append("shop:").append(shopid);
        }

        @Override
        public void loginScheduleSuccess(String shopapplyid) {
            seen.append("apply:").append(shopapplyid);
        }

        @Override
        public void failed(String failReason) {
            seen.append("failed:").append(failReason);
        }
    };

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        System.clearProperty(MyOkHttp.BACKEND);
    }

    /**
     * Uses a fresh presenter per call and returns as soon as any callback has written, whichever
     * it is.
     */
    private String login(String account, String password) throws Exception {
        new SystemPresenter(view).userLogin(account, password);
        StandIn.waitFor(() -> seen.length() > 0);
        return seen.toString();
    }

    @Test
    public void approvedShopAnswersItsShopId() throws Exception {
        assertEquals("shop:1001", login("13800000001", "123456"));
    }

    @Test
    public void shopUnderReviewAnswersItsApplicationId() throws Exception {
        assertEquals("apply:2001", login("13800000002", "123456"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        assertEquals("failed:账号或密码错误", login("13800000001", "654321"));
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        int port;
        // Binding to port 0 takes a free port from the system. Closing the socket right away
        // leaves nothing listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(MyOkHttp.BACKEND, "http://127.0.0.1:" + port);
        assertEquals("failed:" + ShopApplication.getInstance().getString(R.string.app_net_error), login("13800000001", "123456"));
    }
}
