/*
 * Reads an installed package's signing certificates. Flag 64 is PackageManager.GET_SIGNATURES,
 * needed for PackageInfo.signatures to be filled; an unknown package throws NameNotFoundException.
 */
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import signing.SignatureReader;

public final class SignatureProvider extends SignatureReader {
    public SignatureProvider(int i) {
        super(i);
    }

    @Override // SignatureReader
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
