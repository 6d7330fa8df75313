/*
 * Notified through onReady when something becomes ready.
 */
package app.content.recipe;

public interface Callback {
    void onReady();
}
