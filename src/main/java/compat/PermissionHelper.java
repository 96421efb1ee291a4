package compat;

import androidx.core.app.ActivityCompat;

/**
 * The app's name for ActivityCompat (runtime permission requests).
 */
public class PermissionHelper extends ActivityCompat {
}
