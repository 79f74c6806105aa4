package free.video.downloader.statussaver.dpcreater.listener;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import free.video.downloader.statussaver.MyApplication;
import free.video.downloader.statussaver.admodels.APIInterFace;
import free.video.downloader.statussaver.dpcreater.activity.DPTabsActivity;
import free.video.downloader.statussaver.dpcreater.model.MaskCategory;
import free.video.downloader.statussaver.dpcreater.model.MaskItem;
import free.video.downloader.statussaver.model.Creater_Model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Posted by DPTabsActivity.onCreate: asks the DP category service (APIInterFace.GetCreater at
 * mCreaterAPI, with the AuthorizationKey kept in the default preferences) for the categories,
 * fills the MyApplication lists from the answer and builds the tabs. A failed request hides the
 * progress bar and says so.
 */
public class DPTabsSetupRunnable implements Runnable {
    public final DPTabsActivity activity;

    public DPTabsSetupRunnable(DPTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String key = PreferenceManager.getDefaultSharedPreferences(activity).getString("AuthorizationKey", "");
        APIInterFace api = new Retrofit.Builder().baseUrl(APIInterFace.mCreaterAPI)
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIInterFace.class);
        api.GetCreater(key).enqueue(new Callback<Creater_Model>() {
            @Override
            public void onResponse(Call<Creater_Model> call, Response<Creater_Model> response) {
                Creater_Model body = response.body();
                if (body == null || body.getData() == null) {
                    showFailure();
                    return;
                }
                fill(body.getData());
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                if (!activity.isFinishing()) {
                    DPTabsActivity.setupTabs(activity);
                }
            }

            @Override
            public void onFailure(Call<Creater_Model> call, Throwable t) {
                showFailure();
            }
        });
    }

    /** Puts every category and its pictures into the shared lists. */
    public static void fill(ArrayList<Creater_Model.Data> categories) {
        for (Creater_Model.Data category : categories) {
            MyApplication.tabCategoryList.add(category);
            MyApplication.categoryList.add(category.getCat_name());
            MaskCategory maskCategory = new MaskCategory();
            maskCategory.name = category.getCat_name();
            ArrayList<MaskItem> items = new ArrayList<>();
            if (category.getImage() != null) {
                for (Creater_Model.Data.Image image : category.getImage()) {
                    MaskItem item = new MaskItem();
                    item.link = image.getPreview();
                    item.thumbnail = image.getPreview();
                    items.add(item);
                    MyApplication.imageList.add(image.getPreview());
                }
            }
            maskCategory.items.addAll(items);
            MyApplication.maskCategories.add(maskCategory);
            MyApplication.itemList.addAll(items);
            MyApplication.itemMap.put(category.getCat_name(), items);
        }
    }

    private void showFailure() {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "Couldn't load the DP categories", Toast.LENGTH_SHORT).show();
        }
    }
}
