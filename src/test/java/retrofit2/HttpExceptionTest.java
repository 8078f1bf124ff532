/*
 * Checks how HttpException takes its status code, message and response from a Retrofit error
 * response, and that it rejects a null response. It also checks that a disabled SDK key in a
 * system property makes it keep nothing. Every test builds its response with notFound, and the
 * @After hook clears the property so that one test's switch never reaches the next.
 */
package retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpExceptionTest {
    private static Response<?> notFound() {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(404).message("Not Found")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/").build()).build();
        // Response.error needs a raw response with a non-2xx code; 404 with "Not Found" is what
        // gives the message "HTTP 404 Not Found".
        return Response.error(ResponseBody.create(MediaType.get("text/plain"), "gone"), raw);
    }

    @After
    public void openGate() {
        System.clearProperty("safedk.disabled");
    }

    @Test
    public void describesTheErrorResponse() {
        Response<?> response = notFound();
        HttpException e = new HttpException(response);
        assertEquals("HTTP 404 Not Found", e.getMessage());
        assertEquals(404, e.code());
        assertEquals("Not Found", e.message());
        assertSame(response, e.response());
    }

    @Test(expected = NullPointerException.class)
    public void rejectsANullResponse() {
        new HttpException(null);
    }

    @Test
    public void disabledSdkKeepsNothing() {
        // Lists retrofit2 as disabled; the test then expects a fixed message, code 0 and no
        // response, even though a real 404 response is passed.
        System.setProperty("safedk.disabled", "retrofit2");
        HttpException e = new HttpException(notFound());
        assertEquals("SafeDK: SDK retrofit2 has been disabled", e.getMessage());
        assertEquals(0, e.code());
        assertNull(e.response());
    }
}
