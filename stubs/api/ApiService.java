// Stand-in: the API service that kind 3 of app.di2.PerformersDefinitions builds over a network
// client and a response parser. No file of the program holds it and nothing binds that kind; it
// keeps the two it is built over.
package api;

import network.NetworkClient;
import parsing.ResponseParser;

public final class ApiService<T> {
    public final NetworkClient client;
    public final ResponseParser parser;

    public ApiService(NetworkClient client, ResponseParser parser) {
        this.client = client;
        this.parser = parser;
    }
}
