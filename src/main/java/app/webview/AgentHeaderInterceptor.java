/*
 * Sets an X-Mobile-Agent header, built from AgentInfo.toString(), on each request passing through
 * an OkHttp client. This replaces any earlier value of that header, and the chain then continues.
 */
package app.webview;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

public final class AgentHeaderInterceptor implements Interceptor {
    public final AgentInfo agentInfo;

    public AgentHeaderInterceptor(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("X-Mobile-Agent", this.agentInfo.toString());
        return chain.proceed(builder.build());
    }
}
