package crypto.fallback;

import java.util.Objects;

import handlers.Handler;
import handlers.Subject;

public final class ThrowingHandler implements Handler {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    // Always fails: a non-null argument still ends in a NullPointerException.
    @Override
    public void handle(Subject object) {
        // A null argument fails here first, so both paths end in the same exception type.
        Objects.requireNonNull(object);
        throw null;
    }
}
