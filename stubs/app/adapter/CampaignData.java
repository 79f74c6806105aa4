// Stands for an internal of the iZooto NewsHub SDK (not served by any registry): one campaign (push
// notification payload) shown in the news hub list.
package app.adapter;

public class CampaignData {
    public String createdTime;
    public String fetchUrl;
    public String id;
    public String rid;
    public String link;
    public String title;
    public String message;
    public String icon;
    public int requireInteraction;
    public String tag;
    public String banner;
    public int badge;
    public String badgeIcon;
    public String badgeColor;
    public String subTitle;
    public int group;
    public int badgeCount;
    public String button1Name;
    public String button1Link;
    public String button1Data;
    public String button2Name;
    public String button2Link;
    public String button2Data;
    public int inApp;
    public String smallIcon;
    public String sound;
    public String ledColor;
    public int visibility;
    public String groupKey;
    public String groupMessage;
    public int priority;
    public String appParams;
    public int config;
    public String pushSource;
    public int maxNotifications;
    public String fallbackDomain;
    public String fallbackSubDomain;
    public String fallbackUrl;
    public int notificationType;
    public String notificationBgColor;

    /** The creation time in milliseconds, as text (the list shows it as a date). */
    public String getCreatedDate() {
        return createdTime;
    }
}
