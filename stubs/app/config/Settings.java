// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di/StatusListProvider fragment calls: the settings its graph is made with.
package app.config;

/**
 * The settings a StatusListProvider graph is made with.
 */
public class Settings {
}
