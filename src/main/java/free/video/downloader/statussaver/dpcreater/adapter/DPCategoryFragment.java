package free.video.downloader.statussaver.dpcreater.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import free.video.downloader.statussaver.MyApplication;
import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;
import free.video.downloader.statussaver.dpcreater.model.MaskItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the DP category tabs: a three-column grid of the category's frames (from
 * MyApplication.maskCategories). A tapped frame opens the DP editor with it ("link", "isPro",
 * "Position_Category").
 */
public class DPCategoryFragment extends Fragment {
    private static final String ARG_INDEX = "index";

    public static DPCategoryFragment newInstance(int index) {
        DPCategoryFragment fragment = new DPCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int index = getArguments() != null ? getArguments().getInt(ARG_INDEX) : 0;
        List<MaskItem> frames = index < MyApplication.maskCategories.size()
                ? MyApplication.maskCategories.get(index).items : new ArrayList<>();
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView picture = new ImageView(parent.getContext());
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
                picture.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                return new RecyclerView.ViewHolder(picture) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MaskItem frame = frames.get(position);
                Glide.with(holder.itemView.getContext()).load(frame.thumbnail).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), DPMainCreater_Activity.class);
                    intent.putExtra("link", frame.link);
                    intent.putExtra("isPro", frame.isPro != null && frame.isPro);
                    intent.putExtra("Position_Category", index);
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return frames.size();
            }
        });
        return grid;
    }
}
