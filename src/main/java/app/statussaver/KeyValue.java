/*
 * Mutable pair of a string key and a value of any type.
 */
package app.statussaver;

public final class KeyValue<T> {
    public String key;
    public T value;

    public KeyValue(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
