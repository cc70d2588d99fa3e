/*
 * Exercises ModelCallback, which turns an HTTP response into a LoginInfoVO, or into an error
 * message and code, for a ResultCallback. deliver wraps a JSON body in an okhttp Response with
 * status 200. It calls parseNetworkResponse and then onResponse, as the client would, and recorder
 * appends each outcome to seen. Each test then asserts the sequence of outcomes in order. The last
 * test seeds StarLinkApplication.loginInfo, then checks the saved login_user preference and the
 * LoginActivity intent after the main looper has run.
 */
package briroza.xinglian.logic.http;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.model.user.LoginInfoVO;
import briroza.xinglian.ui.root.LoginActivity;
import briroza.xinglian.utils.PreferenceUtils;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModelCallbackTest {

    /** Records what the callback was given: the model, or "message/code". */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Failures are flattened to "message/code" text so they compare directly, e.g. "no such
     * order/1".
     */
    private final ResultCallback<LoginInfoVO> recorder = new ResultCallback<LoginInfoVO>() {
        @Override
        public void onSuccess(LoginInfoVO model) {
            seen.add(model);
        }

        @Override
        public void onFailure(String message, int errCode) {
            seen.add(message + "/" + errCode);
        }
    };

    /** Parses body as the HTTP client would, then delivers the result. */
    private void deliver(boolean wrapped, String body) throws Exception {
        // The boolean selects the source of the model: true reads it from the body's data field
        // when present and non-empty, false always from the whole body.
        ModelCallback<LoginInfoVO> callback = new ModelCallback<>(LoginInfoVO.class, wrapped, recorder);
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://localhost/app/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body))
                .build();
        // Both calls run on the test thread, so the outcome is in seen before deliver returns.
        callback.onResponse(callback.parseNetworkResponse(response, 0), 0);
    }

    private String token(int i) {
        return ((LoginInfoVO) seen.get(i)).getToken();
    }

    @Test
    public void parsesDataOrWholeBody() throws Exception {
        // wrapped: "data" is the model, the outer status is copied onto it
        deliver(true, "{\"status\":\"success\",\"data\":{\"token\":\"inner\"},\"token\":\"outer\"}");
        // wrapped but empty or missing "data": the whole body is the model
        deliver(true, "{\"status\":\"success\",\"data\":\"\",\"token\":\"whole1\"}");
        deliver(true, "{\"status\":\"success\",\"token\":\"whole2\"}");
        // not wrapped: the whole body even when "data" is there
        deliver(false, "{\"status\":\"success\",\"data\":{\"token\":\"inner\"},\"token\":\"outer\"}");
        assertEquals(4, seen.size());
        assertEquals("inner", token(0));
        assertEquals("success", ((LoginInfoVO) seen.get(0)).getStatus());
        assertEquals("whole1", token(1));
        assertEquals("whole2", token(2));
        assertEquals("outer", token(3));
    }

    @Test
    public void failuresCarryTheirCodes() throws Exception {
        // A body that is not JSON and a data string that is not a model object both end as
        // ReturnNoneException with code 3; a fail status passes on the server's message with code
        // 1.
        deliver(true, "not json");
        deliver(true, "{\"status\":\"success\",\"data\":\"[1,2]\"}");
        deliver(false, "{\"status\":\"fail\",\"message\":\"no such order\"}");
        assertEquals("ReturnNoneException/3", seen.get(0));
        assertEquals("ReturnNoneException/3", seen.get(1));
        assertEquals("no such order/1", seen.get(2));
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() throws Exception {
        // A stored session with token abc and uid 7 gives the expiry handling something to clear.
        StarLinkApplication.loginInfo = new Gson().fromJson("{\"token\":\"abc\",\"uid\":7}", LoginInfoVO.class);
        // This status is the one the test pairs with an ended session: the callback reports
        // nothing to the recorder and logs out instead.
        deliver(false, "{\"status\":\"InvalidUseOfMatchersException\",\"message\":\"expired\"}");
        // The log-out and the LoginActivity start are posted to the main looper, so it is run
        // before checking.
        ShadowLooper.idleMainLooper();

        assertTrue(seen.isEmpty());
        LoginInfoVO saved = new Gson().fromJson(
                PreferenceUtils.getString2("login_user", "", RuntimeEnvironment.getApplication()), LoginInfoVO.class);
        // Only the token is cleared in the saved login; other fields such as uid 7 survive.
        assertEquals("", saved.getToken());
        assertEquals(7, saved.getUid());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is required because the login screen is started from the application context,
        // outside any activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
