/*
 * Starts the system package installer for a local apk file.
 */
package com.velbetix.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class DownLoadUtils {
    private DownLoadUtils() {
    }

    /**
     * Hands the downloaded apk to the system installer, through the app's FileProvider.
     */
    public static void installAPK(Context context, String apkPath) {
        // The authority must match a FileProvider the app declares, else getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        // NEW_TASK lets a non-activity context start the installer; the read grant lets the
        // installer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
