package app.content.di;

import Ee.Json;

import Sc.Function2;

import Tc.FunctionReferenceImpl;
import Tc.Intrinsics;

import com.allevan.core.content.archive.ArchiveClient;

import zip.ZipClient;

/**
 * Function reference to the two-argument ArchiveClient constructor. The signature string in
 * INSTANCE must match that constructor's parameter list.
 */
public final class ArchiveClientFactory extends FunctionReferenceImpl implements Function2<ZipClient, Json, ArchiveClient> {
    public static final ArchiveClientFactory INSTANCE = new ArchiveClientFactory(2, ArchiveClient.class, "<init>", "<init>(Lcom/allevan/toolkit/zip/ZipClient;Lkotlinx/serialization/json/Json;)V", 0);

    @Override
    public final ArchiveClient invoke(ZipClient unzipper, Json json) {
        // Null arguments are rejected before construction and reported as p0 and p1.
        Intrinsics.checkNotNullParameter(unzipper, "p0");
        Intrinsics.checkNotNullParameter(json, "p1");
        return new ArchiveClient(unzipper, json);
    }

    public ArchiveClientFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
