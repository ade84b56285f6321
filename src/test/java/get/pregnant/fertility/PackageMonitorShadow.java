package get.pregnant.fertility;

import android.content.Context;
import android.os.Looper;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1 lacks IPackageManager.registerPackageMonitorCallback, which a
 * ShareActionProvider's setShareIntent reaches through PackageMonitor; here registering does
 * nothing, so the share intent can be set.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class PackageMonitorShadow {

    /**
     * Does nothing, so no package change callbacks ever reach the provider in tests.
     */
    @Implementation
    protected void register(Context context, Looper thread, UserHandle user, boolean externalStorage) {
    }
}
