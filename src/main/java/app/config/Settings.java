package app.config;

/**
 * The settings a StatusListProvider graph is made with.
 */
public class Settings {
}
