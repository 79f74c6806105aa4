package free.video.downloader.statussaver.dp_download.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.GeneralSecurityException;

/**
 * Request helper of the DP search: the search screens keep their endpoint addresses and the
 * request signature in an encoded form that this helper turns into text. The key for that is not
 * part of this build, so decrypt and encrypt throw; the callers catch the exception and go on with
 * an empty address or without the signature, as their comments describe. getV1 and getV2 are the
 * app identity values sent with every search (package name and version name).
 */
public class CryptoHelper {

    public String decrypt(String encoded) throws GeneralSecurityException {
        throw new GeneralSecurityException("The request key is not part of this build");
    }

    public String encrypt(String plain) throws GeneralSecurityException {
        throw new GeneralSecurityException("The request key is not part of this build");
    }

    public static String getV1(Context context) {
        return context.getPackageName();
    }

    public static String getV2(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
