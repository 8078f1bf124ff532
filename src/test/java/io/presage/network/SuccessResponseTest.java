/*
 * Checks that SuccessResponse equality, hash code and toString depend only on the response body,
 * with two null bodies equal to each other.
 */
package io.presage.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuccessResponseTest {
    @Test
    public void equalityFollowsTheBody() {
        assertEquals(new SuccessResponse("ok"), new SuccessResponse("ok"));
        assertEquals(new SuccessResponse("ok").hashCode(), new SuccessResponse("ok").hashCode());
        assertNotEquals(new SuccessResponse("ok"), new SuccessResponse("no"));
        // A null body has to compare without throwing and matches only another null body.
        assertEquals(new SuccessResponse(null), new SuccessResponse(null));
        assertNotEquals(new SuccessResponse(null), new SuccessResponse("ok"));
        assertEquals("SuccessResponse(responseBody=ok)", new SuccessResponse("ok").toString());
    }
}
