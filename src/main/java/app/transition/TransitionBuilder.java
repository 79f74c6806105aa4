package app.transition;

import android.app.Activity;
import android.view.View;

/**
 * A short fade on one view. The first constructor takes the view; activity, kind (0 fades the view
 * in, 1 fades it out and leaves it gone) and durationMillis are set on the fields; the second
 * constructor starts the fade built up in the given builder. Nothing runs without a view or with a
 * missing or finishing activity.
 */
public final class TransitionBuilder {

    public final View view;
    public Activity activity;
    public int kind;
    public long durationMillis;

    public TransitionBuilder(View view) {
        this.view = view;
    }

    public TransitionBuilder(TransitionBuilder builder, byte unused) {
        this.view = builder.view;
        this.activity = builder.activity;
        this.kind = builder.kind;
        this.durationMillis = builder.durationMillis;
        if (view == null || activity == null || activity.isFinishing()) {
            return;
        }
        view.animate().cancel();
        if (kind == 0) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(durationMillis).start();
        } else {
            final View target = view;
            view.animate().alpha(0f).setDuration(durationMillis)
                    .withEndAction(() -> {
                        target.setVisibility(View.GONE);
                        target.setAlpha(1f);
                    })
                    .start();
        }
    }
}
