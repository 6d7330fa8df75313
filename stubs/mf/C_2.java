// Stands for Retrofit under its obfuscated name in the decompiled code: b is its create. Retrofit
// is final, so this holds one; no binding of the program gives one, so the counters' binding
// factory's kind 2 that looks it up is built by nothing.
package mf;

import retrofit2.Retrofit;

public final class C_2 {
    public final Retrofit retrofit;

    public C_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
