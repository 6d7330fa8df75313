// Stand-in: the response parser that kind 3 of app.di2.PerformersDefinitions looks up by type. No
// file of the program holds it.
package parsing;

public interface ResponseParser {
}
