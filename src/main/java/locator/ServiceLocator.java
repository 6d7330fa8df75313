package locator;

/**
 * The program's container as the local storage's readers and writers hold it; the container is
 * {@link app.di.container.DefaultContainer}, which {@link #container} gives.
 */
public interface ServiceLocator {
    /** The program's container ({@link app.di.locator.ServiceLocator#container}). */
    static app.di.container.DefaultContainer container() {
        return app.di.locator.ServiceLocator.container();
    }
}
