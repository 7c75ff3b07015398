package com.priletec.config;

import java.io.File;

/**
 * Settings of the priletec helper library: the log tag and the folder of cached images.
 */
public class Config {

    /**
     * Tag of the library's log lines and of its image requests.
     */
    public static final String MYTAG = "priletec";

    /**
     * Folder where downloaded images are kept (as md5(url).png). Under the process's temporary
     * folder, which Android points at the app's cache directory.
     */
    public static final String FILE_IMG =
            new File(System.getProperty("java.io.tmpdir", "/tmp"), "priletec_img").getAbsolutePath();
}
