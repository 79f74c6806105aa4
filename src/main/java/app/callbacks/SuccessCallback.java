/*
 * Task success listener whose caseId picks the handling: ids 0 and 1 ignore their Void result, and
 * any other id casts the result to C9.g_2 and calls its b; the no-argument constructor selects
 * that last branch.
 */
package app.callbacks;

import app.db.query.DownloadQueries;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallback implements OnSuccessListener {
    public final int caseId;

    public SuccessCallback() {
        this.caseId = 2;
    }

    @Override
    public final void onSuccess(Object x) {
        switch (this.caseId) {

            case 0: {
                Void void_ = (Void) x;
                return;
            }

            case 1: {
                Void void_ = (Void) x;
                return;
            }

            default: {
                C9.g_2 result = (C9.g_2) x;
                result.b();
                return;
            }
        }
    }

    public SuccessCallback(DownloadQueries wrapper, int i) {
        this.caseId = i;
    }
}
