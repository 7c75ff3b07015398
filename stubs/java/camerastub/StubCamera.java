package camerastub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the device camera, which a build without a device does not have. It hands the QR
 * scanner (QRActivity) its frames: each frame is the picture file whose path is named by the
 * System property "qr.camera.picture", decoded into a Bitmap. With no such setting, or no readable
 * picture at that path, the camera delivers no frame (null).
 */
public final class StubCamera {

    /** System property naming the picture file the camera "sees". */
    public static final String PICTURE_PROPERTY = "qr.camera.picture";

    private StubCamera() {
    }

    /**
     * The current frame, or null when there is none. Each call reads the picture again, so a
     * picture put in place (or changed) while the scanner is open is seen on its next request.
     */
    public static Bitmap nextFrame() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        File file = new File(path.trim());
        if (!file.isFile() || !file.canRead()) {
            return null;
        }
        // Decoded from the bytes, not from a file descriptor, so any graphics back end can read it.
        byte[] data = readAll(file);
        return data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
    }

    private static byte[] readAll(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
