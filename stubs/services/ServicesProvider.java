// Stand-in: the HTTP service that kind 2 of app.di2.CounterBindings creates through Retrofit. No
// file of the program holds it and nothing builds that kind; it declares no call.
package services;

public interface ServicesProvider {
}
