package locator;

/**
 * The program's container as the local storage's readers and writers hold it; the container is
 * {@link app.di.container.DefaultContainer}.
 */
public interface ServiceLocator {
}
