package demo.mall.com.myapplication.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES (DESede/CBC/PKCS5Padding) for the request and reply bodies, Base64 on the wire. Used by
 * VolleyUtil only when Config.IS_DEBUG is false; the server must use the same key and IV.
 */
public class AndroidDes3Util {

    /**
     * 24-byte key shared with the server.
     */
    private static final String SECRET_KEY = "demoMallMyApplication3De";

    /**
     * 8-byte initialisation vector shared with the server.
     */
    private static final String IV = "01234567";

    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Encrypts the text and returns it as Base64 (no line breaks).
     */
    public static String encode(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(IV.getBytes(UTF_8)));
        byte[] data = cipher.doFinal(plainText.getBytes(UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Decrypts Base64 text made by encode.
     */
    public static String decode(String encryptText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(IV.getBytes(UTF_8)));
        byte[] data = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));
        return new String(data, UTF_8);
    }

    private static SecretKey key() throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(SECRET_KEY.getBytes(UTF_8));
        return SecretKeyFactory.getInstance("desede").generateSecret(spec);
    }
}
