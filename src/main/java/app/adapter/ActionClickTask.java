/*
 * Runnable that, when run, builds a map of string parameters for a click on a notification action,
 * records that map as a "clickData" event and then sends it to the stored URL. The values come
 * from the fields set in the constructor, from the shared TypedDelegate instance and from static
 * fields of NotificationActionReceiver, which are read at the moment run executes.
 */
package app.adapter;

import app.util.AppUtils;

import android.content.Context;

import com.izooto.NotificationActionReceiver;

import java.util.HashMap;

import app.network.HttpClient;
import app.tracking.App;
import app.webview.compat.TypedDelegate;

public final class ActionClickTask implements Runnable
{
    public final String campaignId;
    public final String receiptId;
    public final String pushType;
    public final String url;
    public final int buttonId;
    public final int sourceType;
    public final Context context;

    public ActionClickTask(int buttonId, int sourceType, Context context, String campaignId, String receiptId, String pushType, String url) {
        this.context = context;
        this.campaignId = campaignId;
        this.receiptId = receiptId;
        this.pushType = pushType;
        this.buttonId = buttonId;
        this.url = url;
        this.sourceType = sourceType;

    }

    @Override
    public final void run()
    {
        Context context = this.context;
        TypedDelegate typedDelegate = TypedDelegate.getInstance(context);
        HashMap<String, String> device = new HashMap<>();
        device.put("pid", typedDelegate.getPid());
        // ClickTrackTask sends the same literal, so keep the two in step.
        device.put("ver", "3.1.2");
        device.put("cid", this.campaignId);
        device.put("bKey", AppUtils.getBKey(context));
        device.put("rid", this.receiptId);
        device.put("push_type", this.pushType);
        device.put("op", "click");
        device.put("ln", NotificationActionReceiver.r);
        device.put("ap", NotificationActionReceiver.q);
        device.put("ti", NotificationActionReceiver.s);

        // A buttonId of 0 leaves out the "btn" key; any other value is sent as its decimal string,
        // so 2 becomes "2".
        if(this.buttonId != 0) device.put("btn", this.buttonId + "");
        // Recording happens before the request is sent, so the event is logged whatever the
        // request's outcome.
        App.recordEvent(context, device.toString(), "clickData");
        // The callback is handed the same map instance, along with this task, the delegate and the
        // constant 2.
        HttpClient.sendRequest(this.url, device, null, new ClickAckCallback( this, typedDelegate, device, 2));
    }

}
