// Stand-in for performance monitoring's OkHttp wrapper (Firebase is not served): runs the call.
// No network metrics are kept, as nothing here reads them.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
