package free.video.downloader.statussaver;

import free.video.downloader.statussaver.dpcreater.model.MaskCategory;
import free.video.downloader.statussaver.dpcreater.model.MaskItem;
import free.video.downloader.statussaver.model.Creater_Model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the DP maker screens share while they run (the application class itself is MyApp).
 * DPTabsActivity empties them on each start and DPTabsSetupRunnable fills them from the
 * category answer; DPMainCreater_Activity reads them and keeps the chosen photo in
 * selectedImageUrl.
 */
public final class MyApplication {
    private MyApplication() {
    }

    /** The photo the user picked for the DP (a content or file address), null while none is picked. */
    public static String selectedImageUrl;
    /** One entry per DP category, with its masks; maskCategories and categoryList run in step. */
    public static ArrayList<MaskCategory> maskCategories = new ArrayList<>();
    /** Category names, same order as maskCategories. */
    public static ArrayList<String> categoryList = new ArrayList<>();
    /** Every mask picture address of every category. */
    public static ArrayList<String> imageList = new ArrayList<>();
    /** The categories as the server sent them, one tab each. */
    public static ArrayList<Creater_Model.Data> tabCategoryList = new ArrayList<>();
    /** Every mask of every category. */
    public static ArrayList<MaskItem> itemList = new ArrayList<>();
    /** Masks by category name. */
    public static HashMap<String, ArrayList<MaskItem>> itemMap = new HashMap<>();
}
