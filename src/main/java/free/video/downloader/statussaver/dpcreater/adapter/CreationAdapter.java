package free.video.downloader.statussaver.dpcreater.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import free.video.downloader.statussaver.dpcreater.activity.CreaterDPCreation_Activity;
import free.video.downloader.statussaver.dpcreater.activity.Share_Activity;

import java.util.List;

/**
 * Grid of the saved DP creations (two columns, square cells of half the screen width). A tapped
 * creation opens the share screen for its file.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {
    public final Activity activity;
    public final List<String> paths;

    public CreationAdapter(Activity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @NonNull
    @Override
    public CreationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView picture = new ImageView(parent.getContext());
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int side = CreaterDPCreation_Activity.screenWidth > 0 ? CreaterDPCreation_Activity.screenWidth / 2 : ViewGroup.LayoutParams.WRAP_CONTENT;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side);
        int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        picture.setLayoutParams(params);
        return new CreationHolder(picture);
    }

    @Override
    public void onBindViewHolder(@NonNull CreationHolder holder, int position) {
        Glide.with(activity).load(paths.get(position)).into(holder.picture);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                Intent intent = new Intent(activity, Share_Activity.class);
                intent.setData(Uri.parse(paths.get(index)));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class CreationHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;

        public CreationHolder(View itemView) {
            super(itemView);
            this.picture = (ImageView) itemView;
        }
    }
}
