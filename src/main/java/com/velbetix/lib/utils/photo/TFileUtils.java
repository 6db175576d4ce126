package com.velbetix.lib.utils.photo;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;

public final class TFileUtils {
    private TFileUtils() {
    }

    /**
     * For the picker: copies a picked content URI into the app's sandbox, so later steps get a
     * readable file path.
     */
    public static UriToFileTransformEngine getMyUriToFileTransformEngine() {
        return (context, srcPath, mimeType, call) -> {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType));
            }
        };
    }
}
