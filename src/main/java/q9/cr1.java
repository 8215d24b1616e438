package q9;

/**
 * Own stand-in for the ads library's future callback: h gets the result, F the failure.
 */
public interface cr1 {
    void F(Throwable throwable);

    void h(Object result);
}
