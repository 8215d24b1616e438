package q9;

/**
 * Own stand-in for the ads library's parameter sink: a gets one value under its label.
 */
public interface wq0 {
    void a(String label, Object value);
}
