/*
 * Lets a WebView load GET requests through the app's OkHttp client. Each GET is rebuilt with the
 * WebView's headers plus an X-Mobile-Agent header, executed through FirebasePerfOkHttpClient, and
 * turned into a WebResourceResponse. Requests with any other method use WebViewClient's default
 * handling. Any failure is logged and yields null, which makes the WebView load the request
 * itself. Navigation decisions go to the urlFilter function.
 */
package app.webview;

import Gc.C_2;
import Gc.K_2;

import kotlin.jvm.functions.Function1;

import Tc.m_2;

import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import okhttp3.internal.connection.RealCall;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import geofence.GeofenceLogger;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import le.t_2;

import logging.Logger2;

public final class WebViewInterceptClient extends WebViewClient {
    public final AgentInfo agentInfo;
    public final OkHttpClient httpClient;
    public final GeofenceLogger logger;
    public final Function1<String, Boolean> urlFilter;

    @SuppressWarnings("unchecked")
    public WebViewInterceptClient(
            Function1<? super String, Boolean> urlFilter,
            OkHttpClient httpClient,
            AgentInfo agentInfo,
            GeofenceLogger logger) {
        this.urlFilter = (Function1<String, Boolean>) urlFilter;
        this.httpClient = httpClient;
        this.agentInfo = agentInfo;
        this.logger = logger;
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;
        if (!m_2.a(request != null ? request.getMethod() : null, "GET")) {
            return super.shouldInterceptRequest(view, request);
        }
        Response httpResponse = null;
        try {
            // Repeat the WebView's request through the app's HTTP client with the agent header added
            Request.Builder requestBuilder = new Request.Builder();
            String url = request.getUrl().toString();
            requestBuilder.url(t_2.z0(url).toString());
            requestBuilder.addHeader("X-Mobile-Agent", this.agentInfo.toString());
            requestBuilder.addHeader("Access-Control-Allow-Origin", "*");
            // The WebView's headers are added after the agent header. addHeader appends rather
            // than replaces, so a repeated name ends up with both values.
            Map requestHeaders = request.getRequestHeaders();
            if (requestHeaders == null) {
                requestHeaders = C_2.r;
            }
            for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            Request builtRequest = requestBuilder.build();
            // Blocks the thread that WebView calls this method on until the response arrives.
            httpResponse = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(builtRequest));

            // Content type is split into the mime type and the charset value
            ResponseBody body = httpResponse.body();
            MediaType contentType;
            if (body != null) {
                contentType = body.contentType();
            } else {
                contentType = null;
            }
            // Example: "text/html; charset=utf-8" splits on ";" into "text/html" and "
            // charset=utf-8", and the second piece split on "=" yields "utf-8" as the encoding.
            // Without a charset part, the encoding is an empty string.
            List parts = t_2.q0(String.valueOf(contentType), new String[]{";"});
            String mimeTypePart = (String) Gc.z_2.W(0, parts);
            String mimeType = mimeTypePart == null ? "" : mimeTypePart;
            String charsetPart = (String) Gc.z_2.W(1, parts);
            String charset;
            if (charsetPart != null) {
                charset = (String) Gc.z_2.W(1, t_2.q0(charsetPart, new String[]{"="}));
            } else {
                charset = null;
            }
            String encoding = charset == null ? "" : charset;
            int statusCode = httpResponse.code();
            String reasonPhrase = httpResponse.message();
            // An empty message is replaced by "OK" for status 200 to 299 and by an empty string
            // otherwise.
            if (reasonPhrase.length() <= 0) {
                reasonPhrase = null;
            }
            if (reasonPhrase == null) {
                reasonPhrase = 200 <= statusCode && statusCode < 300 ? "OK" : "";
            }
            Map responseHeaders = K_2.I(httpResponse.headers());
            ResponseBody responseBody = httpResponse.body();
            InputStream stream;
            if (responseBody != null) {
                // The body stream is handed to the WebView unread, so the response body stays open
                // until the WebView consumes it.
                stream = responseBody.source().inputStream();
            } else {
                stream = null;
            }
            response = new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, stream);
            // A 417 status also passes the response to Ye.c_2.c, both here and on the failure
            // path.
            if (statusCode == 417) {
                Ye.c_2.c(httpResponse);
            }
            return response;
        } catch (Throwable e) {
            try {
                this.logger.log(levels.Severity.ERROR, "Error intercepting request", "AcmeWebviewClient", e);
            } finally {
                if (httpResponse != null && httpResponse.code() == 417) {
                    Ye.c_2.c(httpResponse);
                }
            }
        }
        return response;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returns urlFilter's verdict; true tells the WebView not to load the URL itself.
        String url = request.getUrl().toString();
        return this.urlFilter.invoke(url).booleanValue();
    }
}
