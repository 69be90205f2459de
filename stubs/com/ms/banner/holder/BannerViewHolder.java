// Stand-in for the com.ms.banner banner (not served by any registry here): makes and fills one page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * The banner calls createView and then onBind for each page it makes.
 */
public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
