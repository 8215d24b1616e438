package measurement;

/**
 * Serializes events for the measurement service.
 */
public final class SerializationHelper {
}
