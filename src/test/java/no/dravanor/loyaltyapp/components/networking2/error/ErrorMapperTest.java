/*
 * Tests ErrorMapper's translation of failures into the network module's string resources. No
 * network and refused connections each get their own message, and HTTP errors are mapped by their
 * status. Anything else throws UnsupportedErrorException with the original failure as its cause,
 * and that is the case the screens handle with their own text. Expected texts are resolved through
 * the same application context that the mapper uses.
 */
package no.dravanor.loyaltyapp.components.networking2.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import java.net.ConnectException;

import no.dravanor.loyaltyapp.components.networking2.NetworkErrorResources;
import no.dravanor.loyaltyapp.components.networking2.NetworkUnavailableException;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens show what ErrorMapper makes of a failed call, and fall back to their own text only
 * for what it can't map.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built on the application context, so its texts match those that text() resolves.
     */
    private final ErrorMapper mapper = new ErrorMapper(context);

    @Test
    public void noNetworkAndFailedConnectionsGetTheirMessages() throws Exception {
        assertEquals(text(NetworkErrorResources.Strings.network_unavailable_error),
                mapper.map(new NetworkUnavailableException()));
        assertEquals(text(NetworkErrorResources.Strings.no_internet_connection),
                mapper.map(new ConnectException("refused")));
    }

    @Test
    public void httpStatusesGetTheMessageOfTheirKind() throws Exception {
        assertEquals(text(NetworkErrorResources.Strings.unauthorized_error), mapper.map(http(401)));
        assertEquals(text(NetworkErrorResources.Strings.unavailable_error), mapper.map(http(503)));
        assertEquals(text(NetworkErrorResources.Strings.internal_error), mapper.map(http(500)));
        // A status with no message of its own, such as 422, gets the generic API error.
        assertEquals(text(NetworkErrorResources.Strings.network_api_error), mapper.map(http(422)));
        // a response the app refused although its status was a success (CommunityTermsPresenter)
        assertEquals(text(NetworkErrorResources.Strings.unexpected_error),
                mapper.map(new HttpException(Response.success("no terms"))));
    }

    @Test
    public void anythingElseIsUnsupported() {
        IllegalStateException other = new IllegalStateException("bug");
        try {
            mapper.map(other);
            // Reached only if map returns instead of throwing.
            fail();
        } catch (UnsupportedErrorException e) {
            // The original failure is kept as the cause, so callers can still inspect it.
            assertSame(other, e.getCause());
        }
    }

    private String text(int id) {
        return context.getString(id);
    }

    private static HttpException http(int code) {
        // The body is a fixed "{}" with no media type; only the status varies between cases.
        return new HttpException(Response.error(code, ResponseBody.create(null, "{}")));
    }
}
