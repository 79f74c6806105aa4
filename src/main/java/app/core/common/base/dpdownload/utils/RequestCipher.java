package app.core.common.base.dpdownload.utils;

import free.video.downloader.statussaver.dp_download.utils.CryptoHelper;

import java.security.GeneralSecurityException;

/**
 * The picture screen's name for the DP request helper (dp_download.utils.CryptoHelper): decode
 * turns an encoded address into text and sign makes the request signature; like CryptoHelper they
 * throw, since the key is not part of this build. getV1 and getV2 come from CryptoHelper.
 */
public class RequestCipher extends CryptoHelper {

    public String decode(String encoded) throws GeneralSecurityException {
        return decrypt(encoded);
    }

    public String sign(String plain) throws GeneralSecurityException {
        return encrypt(plain);
    }
}
