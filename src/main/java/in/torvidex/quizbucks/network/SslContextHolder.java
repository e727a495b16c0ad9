/*
 * Builds and caches one TLS SSLContext per process. Its trust managers come from a key store
 * holding just the certificate read from the app asset mysite.crt. getInstance creates the holder
 * on its first call under a class-level lock and returns the same object afterwards. getSslContext
 * exposes the prepared context.
 */
package in.torvidex.quizbucks.network;

import in.torvidex.quizbucks.FlyBucksApplication;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslContextHolder {
    private static SslContextHolder instance = null;
    private SSLContext sslContext;

    private SslContextHolder() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        sslContext = SSLContext.getInstance("TLS");

        CertificateFactory ca = CertificateFactory.getInstance("X.509");
        // The asset is opened through FlyBucksApplication.getAppContext(). The stream is closed in
        // finally even when certificate parsing throws.
        InputStream caInput = new BufferedInputStream(FlyBucksApplication.getAppContext().getAssets().open("mysite.crt"));
        Certificate cert;
        try {
            cert = ca.generateCertificate(caInput);
            System.out.println("ca=" + ((X509Certificate) cert).getSubjectDN());
        } finally {
            caInput.close();
        }
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initialises an empty key store; setCertificateEntry would throw
        // KeyStoreException on one that was never loaded.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        // Create an SSLContext that uses our TrustManager
        sslContext.init(null, tmf.getTrustManagers(), null);
    }

    public static synchronized SslContextHolder getInstance() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        // If construction throws, instance stays null and the exception reaches the caller, so the
        // next call tries again.
        if(instance == null) {
            instance = new SslContextHolder();
        }
        return instance;
    }

    public SSLContext getSslContext() {
        return sslContext;
    }
}
