/*
 * Callback with no arguments that callers run through execute.
 */
package app.callback;

public interface Action {
    void execute();
}
