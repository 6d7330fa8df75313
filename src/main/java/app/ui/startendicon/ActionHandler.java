package app.ui.startendicon;

/**
 * An action a control's click performs (the default kind of search.ui.ClickListener).
 */
public interface ActionHandler {
    void perform();
}
