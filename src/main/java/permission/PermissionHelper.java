package permission;

/**
 * Permission requests of the app use this request code.
 */
public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    public static final int REQUEST_CODE = 52;

    private PermissionHelper() {}
}
