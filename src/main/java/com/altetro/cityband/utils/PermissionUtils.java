/*
 * Checks each permission in turn and asks the system, in a single request, for only those not yet
 * granted; the answer comes back through the activity's permission-result callback under
 * requestCode.
 */
package com.altetro.cityband.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests.
 */
public class PermissionUtils {

    /** Requests, under requestCode, those of permissions not yet granted. */
    public static void checkPermissionArray(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With every permission already granted, no request is made, so no result callback arrives
        // either.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
