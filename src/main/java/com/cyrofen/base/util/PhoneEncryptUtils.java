package com.cyrofen.base.util;

import android.text.TextUtils;
import android.util.Base64;

import com.miterix.utilslibrary.ResUtils;
import com.zallalix.forum.R;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a phone number before the login and verify requests send it: RSA with the site's
 * public key (phone_encrypt_public_key, Base64 X.509), the result Base64. Null when the build
 * has no key or encryption fails; the caller then sends the number as it is.
 */
public class PhoneEncryptUtils {

    public static String encrypt(String phone) {
        String key = ResUtils.getString(R.string.phone_encrypt_public_key);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(phone.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
