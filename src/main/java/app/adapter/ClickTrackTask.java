/*
 * Runnable that builds the same click parameter map as ActionClickTask, records it as a
 * "clickData" event and sends it to the stored URL. It differs in three ways: the "ln", "ap" and
 * "ti" values come from static fields of TargetActivity, the event is recorded against
 * SdkState.appContext, and the callback is ClickTrackCallback, which gets the constant 3 but not
 * the map.
 */
package app.adapter;

import app.util.AppUtils;

import android.content.Context;

import com.izooto.TargetActivity;

import java.util.HashMap;

import app.network.HttpClient;
import app.tracking.App;
import app.webview.compat.TypedDelegate;

public final class ClickTrackTask implements Runnable
{
    public final String campaignId;
    public final String receiptId;
    public final String pushType;
    public final String url;
    public final int buttonId;
    public final Context context;

    public ClickTrackTask(int buttonId, Context context, String campaignId, String receiptId, String pushType, String url) {
        this.context = context;
        this.campaignId = campaignId;
        this.receiptId = receiptId;
        this.pushType = pushType;
        this.buttonId = buttonId;
        this.url = url;
    }

    @Override
    public final void run()
    {
        Context context = this.context;
        TypedDelegate typedDelegate = TypedDelegate.getInstance(context);
        HashMap<String, String> device = new HashMap<>();
        device.put("pid", typedDelegate.getPid());
        device.put("ver", "3.1.2");
        device.put("cid", this.campaignId);
        device.put("bKey", AppUtils.getBKey(context));
        device.put("rid", this.receiptId);
        device.put("push_type", this.pushType);
        device.put("op", "click");
        device.put("ln", TargetActivity.L);
        device.put("ap", TargetActivity.K);
        device.put("ti", TargetActivity.N);

        // A buttonId of 0 means no "btn" key is sent; otherwise its decimal string is sent.
        if(this.buttonId != 0) device.put("btn", this.buttonId + "");
        // Unlike the delegate and bKey lookups, which use the stored context, recording uses
        // SdkState.appContext.
        App.recordEvent(SdkState.appContext, device.toString(), "clickData");
        HttpClient.sendRequest(this.url, device, null, new ClickTrackCallback( this, typedDelegate, 3));
    }
}
