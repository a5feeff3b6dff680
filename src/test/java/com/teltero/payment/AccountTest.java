package com.teltero.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltero.UnityHarness;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;
import com.teltero.stadiumuserpayment.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bind / unbind a login type and read the user info; transfer an account to a second device by code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Test
    public void bindingsAndTransferCode() throws Exception {
        PayTestSupport.start();
        PayTestSupport.ready();
        long account = login(true);
        assertEquals(account, call("getUserInfoAsync", null, "GET_USER_INFO_ASYNC_SUCCESS").get("gameAccountId").getAsLong());
        assertEquals(0, call("unbindWithTypeAsync", StadiumStrings.DEVICE, "UNBIND_WITH_TYPE_ASYNC_SUCCESS").getAsJsonArray("loginTypes").size());
        JsonArray types = call("bindWithTypeAsync", StadiumStrings.DEVICE, "BIND_WITH_TYPE_ASYNC_SUCCESS").getAsJsonArray("loginTypes");
        assertEquals(StadiumStrings.DEVICE, types.get(0).getAsString());
        assertEquals(types, call("getUserInfoAsync", null, "GET_USER_INFO_ASYNC_SUCCESS").getAsJsonArray("loginTypes"));

        String code = call("generateTransferCode", null, "GENERATE_TRANSFER_CODE_SUCCESS").get("transferCode").getAsString();
        assertEquals(code, call("getBindTransferCode", null, "GET_BIND_TRANSFER_CODE_SUCCESS").get("transferCode").getAsString());

        // A second device logs in to an account of its own, then redeems the code: its login moves to the first account.
        StadiumUnityBridge.logout();
        SdkContext.instance.getStaticInfo().deviceid = "device-2";
        assertNotEquals(account, login(true));
        assertEquals(account, call("bindTransferCode", code, "BIND_TRANSFER_CODE_SUCCESS").get("gameAccountId").getAsLong());
        StadiumUnityBridge.logout();
        assertEquals(account, login(false));
    }

    private static long login(boolean isNew) throws Exception {
        JsonObject login = call("loginWithTypeAsync", StadiumStrings.DEVICE, "LOGIN_WITH_TYPE_ASYNC_SUCCESS");
        assertEquals(isNew, login.get("isNew").getAsBoolean());
        return login.get("gameAccountId").getAsLong();
    }

    /** Calls the bridge method (with no argument or one text argument) and waits for the named answer. */
    private static JsonObject call(String method, String argument, String answer) throws Exception {
        int mark = UnityHarness.count();
        if (argument == null) {
            StadiumUnityBridge.class.getMethod(method).invoke(null);
        } else {
            StadiumUnityBridge.class.getMethod(method, String.class).invoke(null, argument);
        }
        return PayTestSupport.await(answer, mark);
    }
}
