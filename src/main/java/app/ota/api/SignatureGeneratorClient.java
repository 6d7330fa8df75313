/*
 * Forwards generate calls to its HmacSignatureGenerator and takes its equality, hash and string
 * form from that generator alone.
 */
package app.ota.api;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * @property generator generates the signature
 */
public final class SignatureGeneratorClient {
    public static final SignatureGeneratorClientCompanion Companion = new SignatureGeneratorClientCompanion();


    public final HmacSignatureGenerator generator;

    public SignatureGeneratorClient(HmacSignatureGenerator generator) {
        this.generator = generator;
    }

    public final String generate(String key, String str) {
        // str is the API key and must be non-null. key may be null, in which case the generator
        // falls back to defaultKeyProvider.currentTag().
        Intrinsics.checkNotNullParameter(str, "apiKey");


        return (String) generator.invoke(key, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignatureGeneratorClient)) {
            return false;
        }
        SignatureGeneratorClient signatureGeneratorClient = (SignatureGeneratorClient) obj;
        // HmacSignatureGenerator defines no equals, so two clients are equal only when they hold
        // the same generator instance.
        if (generator.equals(signatureGeneratorClient.generator)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {

        // This matches equals, since equal clients share one generator and therefore one hash.
        return generator.hashCode();
    }

    @Override
    public final String toString() {
        return "SignatureGeneratorClient(getAuthenticationKeyImpl=" + generator + ")";
    }

    /**
     * Has no members. Companion is the single shared instance.
     */
    public static final class SignatureGeneratorClientCompanion {
    }
}
