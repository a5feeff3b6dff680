package com.teltero.payment;

import static org.junit.Assert.assertEquals;

import com.teltero.UnityHarness;
import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mistakes the code checks and the branches the login and payment calls rest on: payment before
 * login, a login type with no provider, auto-login falling back from Google Play to the device,
 * a second login, an unknown item in both payment calls, and a server error code passed to Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentErrorsTest {
    @Test
    public void checkedMistakesAndFallbacks() throws Exception {
        PayTestSupport.start();
        PayTestSupport.ready();
        int mark = UnityHarness.count();
        StadiumUnityBridge.startPayment(PayTestSupport.GEMS, "cp-early");
        assertEquals(StadiumERROR_CODE.stadiumCLIENT_HAS_NOT_LOGIN.code, code("START_PAYMENT_FAIL", mark));
        mark = UnityHarness.count();
        StadiumUnityBridge.loginWithTypeAsync(StadiumStrings.GOOGLE_PLAY);
        assertEquals(StadiumERROR_CODE.stadiumCLIENT_NOT_SUPPORT_THIS_LOGINTYPE.code, code("LOGIN_WITH_TYPE_ASYNC_FAIL", mark));
        mark = UnityHarness.count();
        StadiumUnityBridge.autoLoginAsync(true);
        assertEquals(StadiumStrings.DEVICE, PayTestSupport.await("AUTO_LOGIN_SUCCESS", mark).get("loginType").getAsString());
        mark = UnityHarness.count();
        StadiumUnityBridge.loginWithTypeAsync(StadiumStrings.DEVICE);
        assertEquals(StadiumERROR_CODE.stadiumCLIENT_HAS_LOGIN.code, code("LOGIN_WITH_TYPE_ASYNC_FAIL", mark));

        mark = UnityHarness.count();
        StadiumUnityBridge.startPayment("unknown", "cp-1");
        assertEquals(StadiumERROR_CODE.stadiumCLIENT_NOT_FIND_ITEM.code, code("START_PAYMENT_FAIL", mark));
        mark = UnityHarness.count();
        StadiumUnityBridge.oneStepPay("unknown", "cp-2");
        assertEquals(StadiumERROR_CODE.stadiumCLIENT_NOT_FIND_ITEM.code, code("ONE_STEP_PAY_FAIL", mark));
        mark = UnityHarness.count();
        StadiumUnityBridge.bindTransferCode("NO-SUCH-CODE");
        assertEquals(404, code("BIND_TRANSFER_CODE_FAIL", mark));
    }

    private static int code(String answer, int mark) throws Exception {
        return PayTestSupport.await(answer, mark).get("code").getAsInt();
    }
}
