/*
 * Holds a URL and the list of cookie strings that came in as varargs. Equality, hashing and the
 * string form all depend on both fields.
 */
package app.network.prepare;

import Gc.o_2;

import Tc.m_2;

import java.util.List;

public final class PrepareResult {
    public final List<String> cookies;
    public final String url;

    public PrepareResult(String url, String... cookie) {
        List list;
        m_2.e(url, "url");
        // Calling with no cookie arguments hands an empty array to o_2.w0.
        list = o_2.w0(cookie);
        this.url = url;
        this.cookies = list;
    }

    // Not meant to be called; always throws
    public PrepareResult() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Returns false for null and for any other type.
        if (!(other instanceof PrepareResult)) {
            return false;
        }
        PrepareResult prepareResult = (PrepareResult) other;
        return m_2.a(this.url, prepareResult.url) && m_2.a(this.cookies, prepareResult.cookies);
    }

    @Override
    public final int hashCode() {
        // The hash combines both fields as 31 times the url hash plus the cookies hash; for
        // example, a url hash of 1 and a cookies hash of 2 give 33.
        return this.cookies.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PrepareResult(url=" + this.url + ", cookies=" + this.cookies + ")";
    }
}
