package free.video.downloader.statussaver.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.FirstItemClickHandler;
import app.keys.PinKeyHolder;
import app.pin.PinKeyHost;
import app.pin.PinLockState;

/**
 * Keys of a PinLockView in a 3-column grid: 1-9, a blank cell, 0, and the delete key at
 * DELETE_POSITION. enteredLength (how many digits are entered) decides whether the delete key
 * shows, so the pad refreshes that key when the pin turns empty or gets its first digit.
 */
public final class PinPadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int DELETE_POSITION = 11;
    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_DELETE = 1;
    private static final int[] KEY_VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0};

    public int enteredLength;
    public PinKeyHolder numberListener;
    public FirstItemClickHandler deleteListener;
    private Drawable buttonBackground;

    public PinPadAdapter() {
    }

    /** Background of every number key; null gives the default round key. */
    public void setButtonBackground(Drawable drawable) {
        this.buttonBackground = drawable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return DELETE_POSITION + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == DELETE_POSITION ? TYPE_DELETE : TYPE_NUMBER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView key = newKey(parent.getContext());
        if (viewType == TYPE_DELETE) {
            key.setText("Del");
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            key.setContentDescription("Delete");
            return new PinLockState(this, key);
        }
        return new PinKeyHost(this, key);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PinLockState) {
            ((PinLockState) holder).bind();
        } else {
            ((PinKeyHost) holder).bind(KEY_VALUES[position]);
        }
    }

    /** Gives a number key its own copy of the background, or the default round key. */
    public void applyKeyBackground(TextView key) {
        Drawable background = null;
        if (buttonBackground != null) {
            Drawable.ConstantState state = buttonBackground.getConstantState();
            background = state != null ? state.newDrawable(key.getResources()).mutate() : buttonBackground;
        }
        if (background == null) {
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(Color.parseColor("#E0F2F1"));
            background = round;
        }
        key.setBackground(background);
    }

    private static TextView newKey(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (64 * density);
        int margin = (int) (8 * density);
        TextView key = new TextView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        key.setLayoutParams(params);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.parseColor("#212121"));
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
        key.setFocusable(true);
        return key;
    }
}
