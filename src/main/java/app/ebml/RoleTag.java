package app.ebml;

/**
 * Only selects JsonElementWriter's role constructor; it is never created.
 */
public final class RoleTag {
    private RoleTag() {
    }
}
