/*
 * Acts as a function reference to the ArchiveClient constructor taking a zip client and a Json
 * instance. The typed invoke rejects nulls and builds the client. The untyped Function2 invoke
 * casts both arguments and forwards to the typed one.
 */
package app.content.di;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import Tc.Intrinsics;

import com.allevan.core.content.archive.ArchiveClient;

import zip.ZipClient;

public final class ArchiveClientFactory extends FunctionReferenceImpl implements Function2 {
    public static final ArchiveClientFactory INSTANCE = new ArchiveClientFactory(2, ArchiveClient.class, "<init>", "<init>(Lcom/allevan/toolkit/zip/ZipClient;Lkotlinx/serialization/json/Json;)V", 0);

    public final ArchiveClient invoke(ZipClient unzipper, Json json) {
        Intrinsics.checkNotNullParameter(unzipper, "p0");
        Intrinsics.checkNotNullParameter(json, "p1");
        return new ArchiveClient(unzipper, json);
    }

    @Override
    public final Object invoke(Object unzipper, Object json) {
        // A null argument passes the cast and is then rejected by the typed overload. A wrong type
        // throws ClassCastException.
        return invoke((ZipClient) unzipper, (Json) json);
    }

    public ArchiveClientFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
