package actions;

/**
 * A piece of work handed on as a result, run by whoever receives it.
 */
public abstract class Action {
    public abstract void run();
}
