/*
 * Tests for AppConfig's helpers and for the pinned SSL context from SslContextHolder, under
 * Robolectric. Two tests check hashing, preferences, network state and the version code against
 * fixed values. The third starts the backend and a second local HTTPS server with a different
 * certificate, and expects the pinned context to accept only the backend.
 */
package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import in.torvidex.quizbucks.network.SslContextHolder;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void md5IsLowercaseHexWithLeadingZeros() throws Exception {
        // The expected values are MD5 digests in lowercase hex; the second begins with "0c", so a
        // leading zero dropped from a byte would give a shorter string and fail.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", AppConfig.md5(""));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", AppConfig.md5("a"));
    }

    @Test
    public void preferencesNetworkAndVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // With no uuid saved, getUuid returns an empty string rather than null, and a null context
        // gives null preferences.
        assertEquals("", AppConfig.getUuid(context));
        assertEquals(null, AppConfig.getPreferences(null));
        assertTrue(AppConfig.isNetworkAvailable(context));
        // With no active network info, isNetworkAvailable turns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppConfig.isNetworkAvailable(context));
        assertEquals(12, AppConfig.getVersionCode(context));
    }

    @Test
    public void sslContextTrustsOnlyMysiteCrt() throws Exception {
        Backend.start(Backend.seed());
        SSLContext pinned = SslContextHolder.getInstance().getSslContext();
        HttpsURLConnection ok = (HttpsURLConnection) new URL("https://api.example/quizbucks/index.php?/user/getvouchers").openConnection();
        ok.setSSLSocketFactory(pinned.getSocketFactory());
        // A normal request through the pinned socket factory has to succeed first, or the refusal
        // below would prove nothing.
        assertEquals(200, ok.getResponseCode());

        char[] password = "changeit".toCharArray();
        KeyStore other = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/other.p12")) {
            other.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(other, password);
        SSLContext otherContext = SSLContext.getInstance("TLS");
        otherContext.init(kmf.getKeyManagers(), null, null);
        // The second server presents a certificate from another keystore, and the same pinned
        // factory must fail the TLS handshake against it.
        HttpsServer impostor = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8443), 0);
        impostor.setHttpsConfigurator(new HttpsConfigurator(otherContext));
        impostor.createContext("/", exchange -> exchange.sendResponseHeaders(200, -1));
        impostor.start();
        try {
            HttpsURLConnection refused = (HttpsURLConnection) new URL("https://server.example:8443/").openConnection();
            refused.setSSLSocketFactory(pinned.getSocketFactory());
            refused.getResponseCode();
            // Reaching this line means the handshake passed, which fails the test; an SSLException
            // is the expected outcome, and the server is stopped either way.
            fail("a server without mysite.crt was trusted");
        } catch (SSLException expected) {
        } finally {
            impostor.stop(0);
        }
    }
}
