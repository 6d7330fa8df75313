/*
 * Signs the value a_2.b builds from a key and the installation id with HMAC-SHA256 under apiKey,
 * and returns the installation id, a colon and the Base64 signature. invoke takes the key, falling
 * back to defaultKeyProvider.currentTag() when it is null, along with the API key. It reads the
 * installation id through config before hashing. SignatureGeneratorClient reaches it through
 * generate.
 */
package app.ota.api;

import app.common.ProjectUrlResolver;

import app.files.ContentHandler;

import M4.a_2;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import le.t_2;

/**
 *
 * Generates an HMAC-SHA256 signature with the given apiKey
 *
 */
public final class HmacSignatureGenerator implements Function2 {
    public final ContentHandler defaultKeyProvider;
    public final ProjectUrlResolver config;

    public HmacSignatureGenerator(ContentHandler contentHandler, ProjectUrlResolver projectUrlResolverImpl) {
        this.defaultKeyProvider = contentHandler;
        this.config = projectUrlResolverImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            String arg1 = (String) obj;
            String apiKey = (String) obj2;

            // A null apiKey fails here with NullPointerException. An empty apiKey passes this
            // check, but SecretKeySpec then throws IllegalArgumentException, which the catch
            // rethrows.
            Intrinsics.checkNotNullParameter(apiKey, "apiKey");

            // Check if we have a specific key provided, otherwise use the default one
            String hashKey = (arg1 == null) ? this.defaultKeyProvider.currentTag() : arg1;

            // The same installation id feeds the HMAC input and forms the prefix of the returned
            // string.
            String dataHashString = (String) config.storageReader.getInstallationId().get();

            String concatenatedString = a_2.b(hashKey, dataHashString);
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            // The API key's UTF-8 bytes form the HMAC key. The message is encoded as US-ASCII,
            // where characters outside ASCII become the encoder's replacement byte.
            byte[] dataHash = apiKey.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(dataHash, "getBytes(...)");

            SecretKeySpec signingKey = new SecretKeySpec(dataHash, "HmacSHA256");
            // A Mac is obtained and initialised on every call, so no Mac state carries over
            // between calls.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(StandardCharsets.US_ASCII.encode(concatenatedString).array());
            // NO_WRAP keeps the Base64 text on one line, so the result holds no newline.
            String signature = Base64.encodeToString(rawHmac, Base64.NO_WRAP);

            // Return the configured value plus the signature, trimmed
            return t_2.z0(dataHashString + ":" + signature).toString();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the Mac API unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
