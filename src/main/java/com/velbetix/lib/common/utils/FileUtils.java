/*
 * File and asset helpers: deriving a file name from a URL, locating app folders through
 * BaseApplication.instance, writing a Bitmap to a PNG file, and reading an asset as UTF-8 text.
 */
package com.velbetix.lib.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.velbetix.lib.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Keeps what follows the last slash: "a/b/c.png" gives "c.png"; with no slash lastIndexOf is
     * -1, so the whole string returns, and a trailing slash gives "".
     */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static File getExternalFilesDir() {
        // Needs BaseApplication.instance already set; returns the app's own Downloads folder on
        // external storage.
        return BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static File getFilesDir() {
        return BaseApplication.instance.getFilesDir();
    }


    /**
     * Every call writes to the same temp.png in the external cache folder, replacing the last
     * image; the File is returned even if writing failed, since exceptions are only printed.
     */
    public static File getFile(Context context, Bitmap pic) {
        File file = null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        pic.compress(Bitmap.CompressFormat.PNG, 50, baos);//质量压缩，把压缩后的数据存放到baos中

        file = new File(context.getExternalCacheDir() + "/temp.png");
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int len = 0;
            // Copies the PNG bytes out in chunks of up to 100 KB.
            byte[] buf = new byte[100 * 1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;

    }


    /**
    *  读取Asset目录下的本地文件返回String
     */
    public static String readString(Context context,String fileUrl){
        // Opens the path relative to the assets folder, decodes the bytes as UTF-8, and returns ""
        // when opening or reading throws.
        InputStream inputStream = null;
        try{
            inputStream = context.getAssets().open(fileUrl);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer,"utf-8");
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }

        }
        return "";
    }


}
