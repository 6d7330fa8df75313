// Stand-in: the network client that kind 3 of app.di2.PerformersDefinitions looks up by type. No
// file of the program holds it.
package network;

public interface NetworkClient {
}
