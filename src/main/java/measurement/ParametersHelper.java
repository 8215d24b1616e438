package measurement;

/**
 * Builds event parameters for the measurement service.
 */
public final class ParametersHelper {
}
