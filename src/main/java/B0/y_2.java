/*
 * Carries an owner object and an integer for three interfaces, so what each means depends on the
 * caller. f passes the state to w on a side sheet owner and reports the action as handled. get
 * treats the state as a batch id and removes that stored mutation batch, then recomputes documents
 * for its keys. invoke hands the state to a listener, and kind chooses which callback is used.
 */
package B0;

import android.database.Cursor;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.HashSet;

public final class y_2 implements v0.i, R.r_2, w5.p {
    public final int kind;
    public final Object owner;
    public final int state;
    public y_2(Object owner, int state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override // R.r_2
    public boolean f(View view) {
        ((SideSheetBehavior) this.owner).w(this.state);
        return true;
    }

    @Override // w5.p
    public Object get() {
        int batchId = this.state;
        r5.g_2 store = (r5.g_2) this.owner;
        P0.u_2 queue = store.c;
        // SUBSTR keeps at most the first 1,000,000 bytes of the stored blob, and the row must
        // match both the user id from queue.e and the batch id.
        f9.n_2 query = ((r5.w_2) queue.b).g("SELECT SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? AND batch_id = ?");
        query.g(new Object[]{1000000, (String) queue.e, Integer.valueOf(batchId)});
        // Reads the stored batch, or null when no row matches.
        t5.i batch;
        try (Cursor cursor = query.O()) {
            batch = cursor.moveToFirst() ? queue.g(batchId, cursor.getBlob(0)) : null;
        }
        com.bumptech.glide.d_2.N(batch != null, "Attempt to reject nonexistent batch!");
        store.c.y(batch);
        store.c.t();
        store.d.J(batchId);
        // Uses the batch's key set twice: first to refresh documents from its source, then to
        // compute the value that get returns.
        f9.n_2 documents = store.f;
        HashSet hashSet = batch.b();
        f9.n_2 source = (f9.n_2) documents.u;
        documents.G(source.s(hashSet));
        return store.f.u(batch.b());
    }

    @Override // v0.i
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                s0.L snapshot = ((j0_2) this.owner).a;
                ((s0.F_2) obj).o(this.state);
                return;
            default:
                ((s0.F_2) obj).q((s0.t_2) this.owner, this.state);
                return;
        }
    }
}
