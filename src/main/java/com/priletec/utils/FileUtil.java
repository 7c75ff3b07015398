package com.priletec.utils;

import android.graphics.Bitmap;

import com.priletec.config.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image files in the library's image folder (Config.FILE_IMG).
 */
public class FileUtil {

    /**
     * Writes the bitmap to FILE_IMG/name.png, where the image loader looks for it next time.
     */
    public static void savePng(Bitmap bitmap, String name) throws IOException {
        File file = new File(Config.FILE_IMG, name + ".png");
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot encode " + file);
            }
        } finally {
            out.close();
        }
    }
}
