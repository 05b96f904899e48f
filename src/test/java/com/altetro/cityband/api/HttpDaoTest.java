/*
 * These Robolectric tests cover HttpDao against a MockWebServer that is started and shut down
 * around each test. They check that a POST sends its map as JSON with the Authorization header
 * stored in shared preferences. They check that an error body reaches onErr without its JSON array
 * brackets, with the HTTP code kept on the callback, and that GET query values are URL-encoded.
 * The callback stores the last success or error in fields, and the tests poll them with waitFor
 * because HttpDao answers asynchronously.
 */
package com.altetro.cityband.api;

import static com.altetro.cityband.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpDaoTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Stay null until the callback runs; the tests wait on them to become non-null.
     */
    private String success;
    private String error;

    private final NetCallBack callBack = new NetCallBack() {
        @Override
        public void onSuccess(String httpResult, int id) {
            success = httpResult;
        }

        @Override
        public void onErr(String errorMsg, int id) {
            error = errorMsg;
        }
    };

    @BeforeClass
    public static void callTheAddressesAsWritten() {
        // BaseActivityTest sets this property and never clears it. It is cleared here so these
        // requests go to the mock server's own URLs.
        System.clearProperty("cityband.server");
    }

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postSendsJsonAndTheStoredToken() throws Exception {
        // The stored value is expected back verbatim as the request's Authorization header.
        SharePreferenceUtils.putString(AppContext.getInstance(), "Authorization", "Bearer t1");
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        Map<String, String> body = new HashMap<>();
        body.put("plateNumber", "沪A12345");

        new HttpDao(callBack).post(server.url("/v1/api/app/car/verification").toString(), body, 1);
        waitFor(() -> success != null);

        RecordedRequest request = server.takeRequest();
        assertEquals("{\"success\":true}", success);
        assertEquals("Bearer t1", request.getHeader("Authorization"));
        // The map is sent as JSON in UTF-8, with the Chinese plate number unescaped.
        assertEquals("{\"plateNumber\":\"沪A12345\"}", request.getBody().readUtf8());
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
    }

    @Test
    public void errorBodyReachesOnErrWithoutItsBrackets() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400).setBody("[\"车牌号已存在\"]"));
        HttpDao httpDao = new HttpDao(callBack);

        httpDao.get(server.url("/v1/api/member/13800000000").toString(), null, 2);
        waitFor(() -> error != null);

        assertEquals("车牌号已存在", error);
        // The callback keeps the HTTP status of the last error.
        assertEquals(400, httpDao.getCallBack().getErrCode());
        assertNull(success);

        // a later failure with no answer at all does not repeat the first one's message
        error = null;
        String url = server.url("/v1/api/member/13800000000").toString();
        // With the server shut down, the next request gets no HTTP response at all.
        server.shutdown();
        httpDao.get(url, null, 2);
        waitFor(() -> error != null);
        // Only checks that the old message is not reused; the new message's text is not fixed
        // here.
        assertNotEquals("车牌号已存在", error);
    }

    @Test
    public void getEncodesQueryValues() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        Map<String, String> query = new HashMap<>();
        // The space, & and = would split or corrupt the query if sent raw. Reading back the same
        // string from queryParameter shows the value was encoded as one parameter.
        query.put("name", "沪A 1&type=2");

        new HttpDao(callBack).get(server.url("/v1/api/app/company/search").toString(), query, 3);
        waitFor(() -> success != null);

        assertEquals("沪A 1&type=2", server.takeRequest().getRequestUrl().queryParameter("name"));
    }
}
