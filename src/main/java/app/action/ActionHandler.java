package app.action;

/**
 * An action run by a click.
 */
public interface ActionHandler {
    void perform();
}
