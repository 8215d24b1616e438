package permissions;

/**
 * The storage permissions the app asks for up to Android 10.
 */
public final class AppPermissions {
    public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
}
