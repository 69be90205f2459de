// Stand-in for Udesk customer service (not served by any registry here): there is no chat service; the calls do nothing and no chat opens.
package cn.udesk;

import android.content.Context;

import cn.udesk.model.UdeskCommodityItem;

public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    /** Would set the card to send when the chat opens. */
    public void setCommodity(UdeskCommodityItem commodity) {
    }

    /** Would open the chat screen. */
    public void entryChat(Context context) {
    }
}
