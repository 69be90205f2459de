// Stand-in for Udesk customer service (not served by any registry here): there is no chat service; the calls are recorded and no chat opens.
package cn.udesk;

import android.content.Context;

import cn.udesk.model.UdeskCommodityItem;

public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskCommodityItem commodity;
    private int chatEntries;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    /** The card to send when the chat opens. */
    public void setCommodity(UdeskCommodityItem commodity) {
        this.commodity = commodity;
    }

    public UdeskCommodityItem getCommodity() {
        return commodity;
    }

    /** Would open the chat screen; here it only counts the call. */
    public void entryChat(Context context) {
        chatEntries++;
    }

    public int getChatEntries() {
        return chatEntries;
    }
}
