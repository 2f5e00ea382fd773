/*
 * Reads facts about the running app from its own Context and the PackageManager: label, package
 * name, version name and code, whether the current process is the main one, and the first signing
 * certificate's subject and SHA-1 fingerprint. Each method is static and keeps no state. The
 * package lookups catch their failures and return a fixed fallback ("" or 1) instead of throwing.
 */
package com.miterix.utilslibrary;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * The installed app's name, package and version.
 */
public class AppUtils {

    public static String getAppName(Context context) {
        // loadLabel may return any CharSequence, possibly styled; String.valueOf flattens it to
        // plain text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so null is also mapped to "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // The long version code is narrowed to int, which keeps only its low 32 bits. When the
            // package cannot be found the result is 1.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * Whether this code runs in the app's main process (not a ":service" one).
     */
    public static boolean isMainProcess(Context context) {
        // The main process is named after the package, so a process such as "<package>:service"
        // compares unequal and gives false.
        return context.getPackageName().equals(Application.getProcessName());
    }

    /**
     * The signing certificate's subject and SHA-1, for the debug screen; "" when unreadable.
     */
    public static String getPublicKeyInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            Signature[] signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));
            StringBuilder sha1 = new StringBuilder();
            // Only the first APK signer is read. Each digest byte becomes two upper-case hex
            // digits and a colon, so bytes 0x0A, 0xFF give "0A:FF:", and the final colon is cut
            // off. A SHA-1 digest always has 20 bytes, so the cut never meets an empty builder.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(cert.getEncoded())) {
                sha1.append(String.format("%02X:", b & 0xff));
            }
            return cert.getSubjectX500Principal().getName() + "\nSHA1: " + sha1.substring(0, sha1.length() - 1);
        } catch (Exception e) {
            // Any failure here gives "", whether in the package lookup, the certificate parsing or
            // a missing digest algorithm.
            return "";
        }
    }
}
