package free.video.downloader.statussaver.dpcreater.mask;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

import java.util.ArrayList;

/**
 * The DP editor's frame list: one thumbnail per frame, with a "PRO" mark on pro frames. A tapped
 * frame becomes the ring (maskLink, isPro) and is loaded; a pro frame that is not unlocked yet
 * shows the new badge and brings the rewarded panel back up.
 */
public class MaskListAdapter extends RecyclerView.Adapter<MaskListAdapter.MaskHolder> {
    public final ArrayList<MaskEntry> items = new ArrayList<>();

    @NonNull
    @Override
    public MaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int side = (int) (72 * density);
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
        int margin = (int) (4 * density);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);
        ImageView thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView pro = new TextView(context);
        pro.setText("PRO");
        pro.setTextSize(10);
        pro.setTextColor(Color.WHITE);
        pro.setBackgroundColor(0xCCFF6F00);
        cell.addView(pro, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new MaskHolder(cell, thumbnail, pro);
    }

    @Override
    public void onBindViewHolder(@NonNull MaskHolder holder, int position) {
        MaskEntry entry = items.get(position);
        Glide.with(holder.itemView.getContext()).load(entry.thumbnail).into(holder.thumbnail);
        holder.proMark.setVisibility(entry.isPro ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                choose(v.getContext(), items.get(index));
            }
        });
    }

    /** Makes entry the editor's ring and loads it. */
    public static void choose(Context context, MaskEntry entry) {
        DPMainCreater_Activity.maskLink = entry.link;
        DPMainCreater_Activity.isPro = entry.isPro;
        DPMainCreater_Activity.loadBackgroundImage();
        boolean locked = entry.isPro && !DPMainCreater_Activity.preferences.getBoolean(entry.link, false);
        DPMainCreater_Activity.newBadge.setVisibility(locked ? View.VISIBLE : View.GONE);
        if (locked) {
            // loadBackgroundImage slides an open panel away within 750 ms; it comes back after that.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                View panel = DPMainCreater_Activity.rewardedLayout;
                panel.setVisibility(View.VISIBLE);
                panel.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_up));
            }, 800);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MaskHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView proMark;

        public MaskHolder(View itemView, ImageView thumbnail, TextView proMark) {
            super(itemView);
            this.thumbnail = thumbnail;
            this.proMark = proMark;
        }
    }
}
