/*
 * Shows one product list, loaded by the "id" intent extra, and lets the user select items, change
 * counts, rename the list, delete items or the whole list, add photos, share, request quotes and
 * place an order. Every network call passes the shared handler and a what code, and initData
 * dispatches on that code. For code 2 it also branches on the requestType field, which must be set
 * just before the request. Selection is held both in each item's selected flag and in
 * selectedIdList, which outlives reloads. setCount sorts the selected items into four lists that
 * ApplyOrBuy reads, and sumAmount asks the server for totals, which case 9 renders.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProductDetailListExpandableAdapter;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ApplyQuotedRequestVO;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.DetailedList;
import com.obbedor.zhulogicpro.entity.DetailedListItemProductRequestVO;
import com.obbedor.zhulogicpro.entity.DetailedListItems;
import com.obbedor.zhulogicpro.entity.DetailedListProductsRequestVO;
import com.obbedor.zhulogicpro.entity.DetailedPriceRequestVO;
import com.obbedor.zhulogicpro.entity.DetailedPriceResponseVO;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.entity.Vos;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.dialog.DeleteDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.dialog.SelectIdentityDialog;
import com.obbedor.zhulogicpro.view.dialog.ShareDialog;
import com.obbedor.zhulogicpro.view.popupWindow.ProductPopupWindow;
import com.obbedor.zhulogicpro.view.pullrefresh.PullToRefreshBase;
import com.obbedor.zhulogicpro.view.pullrefresh.PullToRefreshListView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activity itself is the listener for the adapter's item callbacks, every RemindDialog, the
 * list-delete dialog and pull-to-refresh, so every user action ends in a method of this class. The
 * unchecked suppression covers the raw lists from BaseBean, which are cast to DetailedList or
 * copied into typed lists without checks.
 */
@SuppressWarnings("unchecked")
public class ProductListActivity extends BaseActivity implements View.OnClickListener,
        ProductDetailListExpandableAdapter.OnChangeClickListener, RemindDialog.OnReminderClickListener,
        DeleteDialog.OnDeleteClickListener, PullToRefreshBase.OnRefreshListener {
    private ImageView option, back, share, edit, complete, select_all, sign, camera;
    private TextView apply, buy, total_size, totalPrice, select_all_price, service_money, tax_money,
            price_description, takeCamera, takeClose, takePhoto, takeCollection, delete, listSize;
    private LinearLayout select_all_layout, footer, normal_footer, edit_footer, open_layout;
    /**
     * With maxValue, these are the bounds editCount clamps typed counts to: an empty field becomes
     * "0" and "12000" becomes "9999".
     */
    private int minValue = 0;//限制输入的最小值
    private int maxValue = 9999;//限制输入的最大值
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    /**
     * Filled by the delete button from the selected items. It is sent as the JSON body of the
     * batch delete in onReminderCommit, and read again in case 2 / requestType 3 to drop the same
     * items locally once the server confirms.
     */
    private List<Integer> deleteId_list = new ArrayList<>();
    /**
     * These four lists are cleared and rebuilt by every setCount call from the selected items. One
     * item can sit in more than one list: a status-2 item whose quote is no longer valid goes into
     * both quoteList and cantList.
     */
    private List<ProductClass> quoteList = new ArrayList<>();
    private List<ProductClass> cantList = new ArrayList<>();
    private List<ProductClass> quotingList = new ArrayList<>();
    private List<ProductClass> productList = new ArrayList<>();
    private EditText listName;
    private ProductDetailListExpandableAdapter productListExpandableAdapter;
    /**
     * Passed to the adapter on every refresh. onItemClick reads it to choose between the product
     * detail screen and the edit screen for type-1 items.
     */
    private boolean isEdit;
    private Toast toast;
    /**
     * 已选择的商品数量
     */
    private int selectSize;
    /**
     * applyType is 1 for the apply button, 2 for buy and 0 after a list load; case 4 goes on to
     * ApplyOrBuy only for 1 or 2. delete_position is the row index for a single-item delete.
     * requestType picks the branch case 2 runs. points is the per-quote cost loaded by case 5.
     */
    private int applyType, delete_position, requestType, points;
    /**
     * All seven dialogs share this activity as their listener, so onReminderCommit works out which
     * one was confirmed by testing isShowing in a fixed order.
     */
    private RemindDialog remindDialog, applyDialog, registerDialog, noApplyDialog, verifyDialog, buyDialog, buyIntegralDialog;
    /**
     * isOpen records whether the footer's breakdown rows (count, product price, service fee, tax)
     * are visible; the footer click flips it.
     */
    private boolean isSelectAll, isOpen;
    private DeleteDialog deleteDialog;
    /**
     * Ids of the selected rows. setData re-applies them to freshly loaded items, and sumAmount
     * prices only the items whose id appears here, not the items whose flag is set.
     */
    private List<Integer> selectedIdList = new ArrayList<>();
    private ShareDialog shareDialog;
    /**
     * Stays null until the share request in case 8 returns a link. After that, share clicks reuse
     * it without asking the server again.
     */
    private String shareUrl;
    private ProductPopupWindow productPopupWindow;
    private ListBroadcast listBroadcast;
    private SelectIdentityDialog selectIdentityDialog;
    private Gson gson = new Gson();
    private Intent intent;
    private UserInfo userInfo;
    /**
     * Cleared by sumAmount while a price request is outstanding and set again by case 9. While it
     * is false, plusCount and minusCount ignore taps, so counts cannot change under a price
     * response that is still on its way.
     */
    private boolean lastClick = true;
    private boolean hasList = false;
    /**
     * Null until the first successful load in case 1. Most click handlers guard on it before
     * reading items.
     */
    private DetailedList detailedList;

    /**
     * The receiver is registered before init starts any request. It catches "edit" broadcasts from
     * other screens and the ones this activity sends itself in case 2, and each one triggers a
     * reload.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoplist);
        listBroadcast = new ListBroadcast();
        registerReceiver(listBroadcast, new IntentFilter("edit"));
        init();
    }

    /**
     * Page and session reporting to the analytics SDK; onPause closes the same page name, so the
     * two calls stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("清单详情");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("清单详情");
        MobclickAgent.onPause(this);
    }

    /**
     * Looks up the views, builds the dialogs, list header and add-product popup, and wires the
     * click listeners. It ends with two GETs: the list itself (what 1) and the egg cost of one
     * quote (what 5). The adapter starts on an empty list, so rows appear only once case 1 calls
     * setData.
     */
    private void init() {
        back = (ImageView) findViewById(R.id.back);
        apply = (TextView) findViewById(R.id.apply);
        buy = (TextView) findViewById(R.id.buy);
        sign = (ImageView) findViewById(R.id.sign);
        total_size = (TextView) findViewById(R.id.total_size);
        totalPrice = (TextView) findViewById(R.id.totalPrice);
        service_money = (TextView) findViewById(R.id.service_money);
        price_description = (TextView) findViewById(R.id.price_description);
        open_layout = (LinearLayout) findViewById(R.id.open_layout);
        footer = (LinearLayout) findViewById(R.id.footer);
        tax_money = (TextView) findViewById(R.id.tax_money);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.productList);
        // Pull-up and scroll-to-end loading are turned off, which leaves only pull-down refresh,
        // handled in onPullDownToRefresh.
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(false);
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        listView.setDividerHeight(DensityUtil.dip2px(this, 0));
        // The 150dp bottom padding leaves room below the last row. With clipToPadding off, rows
        // still draw inside that padding while they scroll.
        listView.setPadding(0, 0, 0, DensityUtil.dip2px(this, 150));
        listView.setClipToPadding(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setSelector(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        normal_footer = (LinearLayout) findViewById(R.id.normal_footer);
        edit_footer = (LinearLayout) findViewById(R.id.edit_footer);
        delete = (TextView) findViewById(R.id.delete);
        select_all_layout = (LinearLayout) findViewById(R.id.select_all_layout);
        select_all = (ImageView) findViewById(R.id.select_all);
        select_all_price = (TextView) findViewById(R.id.select_all_price);
        price_description = (TextView) findViewById(R.id.price_description);

        //认证提示弹出框
        registerDialog = new RemindDialog(ProductListActivity.this, true,
                "需要先去认证设计师才能使用下单功能", "您还不是认证设计师",
                "暂不认证", "立即认证");
        registerDialog.setOnReminderClickListener(this);

        //恐龙蛋不足时去购买
        buyIntegralDialog = new RemindDialog(ProductListActivity.this, true,
                "请在我的清单中查看", "智能报价", "取消", "去购买");
        buyIntegralDialog.setOnReminderClickListener(this);

        //审核弹出框
        verifyDialog = new RemindDialog(ProductListActivity.this, true,
                "请等待审核完成后操作", "认证审核中",
                "我知道了", null);
        verifyDialog.setOnReminderClickListener(this);
        shareDialog = new ShareDialog(ProductListActivity.this);
        selectIdentityDialog = new SelectIdentityDialog(this, R.style.remind_dialog);

        complete = (ImageView) findViewById(R.id.complete);
        edit = (ImageView) findViewById(R.id.edit);
        option = (ImageView) findViewById(R.id.option);
        share = (ImageView) findViewById(R.id.share);
        //删除弹出框
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setOnDeleteClickListener(this);

        // The header that holds the name field, the item count and the camera icon scrolls as the
        // first list row. The name field cannot take focus until edit mode turns focus on.
        View view = View.inflate(this, R.layout.shoplist_header, null);
        listName = (EditText) view.findViewById(R.id.listName);
        listName.setFocusable(false);
        listSize = (TextView) view.findViewById(R.id.listSize);
        camera = (ImageView) view.findViewById(R.id.camera);
        listView.addHeaderView(view);

        View popupView = View.inflate(this, R.layout.edit_list_pop, null);
        // The popup is as wide as the screen and its content sets its height. The four option
        // views live inside it, so they are looked up from popupView rather than from the
        // activity.
        productPopupWindow = new ProductPopupWindow(popupView, DensityUtil.getScreenSize(this).x, FrameLayout.LayoutParams.WRAP_CONTENT,
                true, R.style.popStyle, this);
        takeCamera = (TextView) popupView.findViewById(R.id.takeCamera);
        takeClose = (TextView) popupView.findViewById(R.id.close);
        takePhoto = (TextView) popupView.findViewById(R.id.takePhoto);
        takeCollection = (TextView) popupView.findViewById(R.id.takeCollection);

        remindDialog = new RemindDialog(ProductListActivity.this, true,
                "已获取过报价的单品删除后可以在“历史报价”中找回。", "是否删除该单品", "取消", "删除");
        remindDialog.setOnReminderClickListener(this);

        //立即申请报价确认弹出框
        applyDialog = new RemindDialog(ProductListActivity.this, true, "是否立即申请报价？",
                "智能报价", "取消", "确定");
        applyDialog.setOnReminderClickListener(this);

        buyDialog = new RemindDialog(ProductListActivity.this, true,
                "您勾选的产品没有报价，\n需要先去报价", "立即下单", "我知道了", null);
        buyDialog.setOnReminderClickListener(this);

        noApplyDialog = new RemindDialog(ProductListActivity.this, true, "都有价格无需报价了", "智能报价",
                "我知道了", null);
        noApplyDialog.setOnReminderClickListener(this);
        // Glide image loads are paused while the list flings and resumed when it comes to rest, so
        // images are not fetched for rows that only fly past. A touch-driven scroll leaves the
        // current state unchanged. The try blocks catch any exception Glide.with throws.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        try {
                            Glide.with(ProductListActivity.this).resumeRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case SCROLL_STATE_FLING:
                        try {
                            Glide.with(ProductListActivity.this).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        apply.setOnClickListener(this);
        back.setOnClickListener(this);
        buy.setOnClickListener(this);
        delete.setOnClickListener(this);
        edit.setOnClickListener(this);
        option.setOnClickListener(this);
        camera.setOnClickListener(this);
        select_all_layout.setOnClickListener(this);
        takeClose.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        takeCollection.setOnClickListener(this);
        takeCamera.setOnClickListener(this);
        complete.setOnClickListener(this);
        share.setOnClickListener(this);
        footer.setOnClickListener(this);
        pullToRefreshListView.setOnRefreshListener(this);
        ArrayList<ProductClass> arrayList = new ArrayList<>();
        productListExpandableAdapter = new ProductDetailListExpandableAdapter(this, arrayList);
        productListExpandableAdapter.setIsEdit(isEdit);
        listView.setAdapter(productListExpandableAdapter);
        productListExpandableAdapter.setOnChangeClickListener(this);
        OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/detailed_lists/" + getIntent().getIntExtra("id", 0), handler, 1, this, false);
        //获取单次报价所需的恐龙蛋数
        OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/points/increase_consume_points?type=quote", handler, 5, this, false);
    }

    /**
     * Created on the main thread with the default constructor, so it runs on the main looper.
     * Every HTTP response is posted here, and initData can touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * Copies the list's name, count and location into the header and footer text. It then re-marks
     * items whose id is still in selectedIdList: with selected ids [7, 9] and loaded items 7 and
     * 8, only item 7 is marked, and 9 is ignored. It feeds the adapter, works out the select-all
     * icon, and finishes with setCount and sumAmount, so totals are fetched again after every
     * reload.
     */
    private void setData(DetailedList detailedList) {
        listName.setText(detailedList.getName());
        listSize.setText(detailedList.getNum() + "个内容");

        // A null location and the literal text "null" both count as missing, and either one falls
        // back to the default-address text.
        if ((detailedList.getLocation() != null) && (!"null".equals(detailedList.getLocation()))) {
            price_description.setText("项目所在地：" + detailedList.getLocation() + "(变更地址将重新计算供应链服务费)");
        } else {
            price_description.setText("地址默认上海(变更地址将重新计算供应链服务费)");
        }

        if (detailedList.getList() != null) {
            if (selectedIdList.size() > 0) {
                for (int i = 0; i < detailedList.getList().size(); i++) {
                    for (int j = 0; j < selectedIdList.size(); j++) {
                        if (selectedIdList.get(j) != null && selectedIdList.get(j).equals(
                                detailedList.getList().get(i).getDetailedListItemId())) {
                            detailedList.getList().get(i).setIsSelected(true);
                        }
                    }
                }
            }
            // The adapter is created in init, so the first branch runs only if it has been
            // cleared. The usual path swaps in the new list and the edit flag.
            if (productListExpandableAdapter == null) {
                productListExpandableAdapter = new ProductDetailListExpandableAdapter(this, detailedList.getList());
                productListExpandableAdapter.setIsEdit(isEdit);
                listView.setAdapter(productListExpandableAdapter);
            } else {
                productListExpandableAdapter.setIsEdit(isEdit);
                productListExpandableAdapter.setData(detailedList.getList());
            }
            productListExpandableAdapter.setOnChangeClickListener(this);
            if (detailedList.getList().size() > 0) {
                isSelectAll = true;
                for (int i = 0; i < detailedList.getList().size(); i++) {

                    // Only rows whose visible value is 1 can clear select-all, so an unselected
                    // row with any other visible value still leaves the box checked.
                    if (!detailedList.getList().get(i).isSelected() && (detailedList.getList().get(i).getVisible() == 1)) {
                        isSelectAll = false;
                        break;
                    }
                }

                if (isSelectAll) {
                    select_all.setImageResource(R.mipmap.selected);
                } else {
                    select_all.setImageResource(R.mipmap.unselect);
                }
            }
        }

        setCount();
        sumAmount();
    }

    /**
     * Takes a response posted by OkHttpUtil and picks the branch by msg.what. A null msg.obj skips
     * the parsing in every branch, though some branches still re-enable their button.
     */
    private void initData(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // On status 200 with a non-empty list, the first element becomes the shared
                    // detailedList and is rendered. applyType is reset to 0 before the user-info
                    // request, so that response only adjusts the adapter and does not repeat an
                    // earlier apply or buy.
                    BaseBean baseBean = ResponseUtil.readListProduct(msg.obj.toString());
                    if (baseBean != null) {
                        if ((baseBean.getStatus_code() == 200)) {
                            if ((baseBean.getList() != null) && (baseBean.getList().size() > 0)) {
                                detailedList = (DetailedList) baseBean.getList().get(0);
                                setData(detailedList);
                                applyType = 0;
                                OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/user/info", handler, 4, this, false);
                            }
                        } else {
                            // Status 400 closes the screen. Other failure codes leave the current
                            // content as it is.
                            if (baseBean.getStatus_code() == 400) {
                                finish();
                            }
                        }
                    }
                }
                break;
            // Handles the plain status reply shared by every mutation: deleting the list, deleting
            // one or several items, renaming, updating counts, adding products and applying for
            // quotes. requestType, set just before the request, picks the follow-up.
            case 2:
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null) {
                        if (status.getStatus_code() == 200) {
                            switch (requestType) {
                                // The whole list was deleted: listeners of "deleteList" are told,
                                // and the screen closes.
                                case 1:
                                    sendBroadcast(new Intent("deleteList"));
                                    ProductListActivity.this.finish();
                                    break;
                                case 2:
                                    // The index check guards against a reload shrinking the list
                                    // between the confirmation and the reply. The id is taken out
                                    // of selectedIdList before the row is removed, so sumAmount no
                                    // longer prices it.
                                    if (productListExpandableAdapter != null && delete_position < detailedList.getList().size()) {
                                        Iterator<Integer> iterator = selectedIdList.iterator();
                                        while (iterator.hasNext()) {
                                            if (iterator.next().equals(detailedList.getList().get(delete_position).getDetailedListItemId())) {
                                                iterator.remove();
                                            }
                                        }
                                        detailedList.getList().remove(delete_position);
                                        productListExpandableAdapter.setData(detailedList.getList());
                                        setCount();
                                        sumAmount();
                                        sendBroadcast(new Intent("deleteList"));
                                        listSize.setText(detailedList.getList().size() + "个内容");
                                    }
                                    break;
                                // Batch delete: every row whose id is in deleteId_list is removed,
                                // and its id is dropped from the selection. Counts, totals and the
                                // header text are then refreshed, as in the single-delete branch.
                                case 3:
                                    if (productListExpandableAdapter != null) {
                                        for (int i = 0; i < deleteId_list.size(); i++) {
                                            for (int j = 0; j < detailedList.getList().size(); j++) {
                                                if (deleteId_list.get(i).equals(detailedList.getList().get(j).getDetailedListItemId())) {
                                                    Iterator<Integer> iterator = selectedIdList.iterator();
                                                    while (iterator.hasNext()) {
                                                        if (iterator.next().equals(detailedList.getList().get(j).getDetailedListItemId())) {
                                                            iterator.remove();
                                                        }
                                                    }
                                                    detailedList.getList().remove(j);
                                                }
                                            }
                                        }
                                        productListExpandableAdapter.setData(detailedList.getList());
                                        setCount();
                                        sumAmount();

                                        sendBroadcast(new Intent("deleteList"));
                                        listSize.setText(detailedList.getList().size() + "个内容");
                                    }
                                    break;
                                // Rename, count updates and added photos all use requestType 4.
                                // The "edit" broadcast reaches this activity's own receiver too,
                                // so the list is fetched again with the server's values.
                                case 4:
                                    sendBroadcast(new Intent("edit"));
                                    break;
                                // The quote application went through. A single Toast is reused for
                                // every message here, so a new text replaces the old one instead
                                // of stacking. The "edit" broadcast reloads the list with the new
                                // item statuses.
                                case 5:
                                    if (toast == null) {
                                        toast = Toast.makeText(this, "申请成功", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        toast.setText("申请成功");
                                        toast.show();
                                    }
                                    sendBroadcast(new Intent("edit"));
                                    break;
                            }
                        }
                    }
                }
                break;
            case 3:
                if (msg.obj != null) {
                    // Chooses the address for the order. The last entry with isDefault == 1 wins;
                    // with none flagged, the first address is used. With no addresses at all, the
                    // user is sent to create one. productList from the last setCount call goes
                    // along as the products to order.
                    BaseBean baseBean = ResponseUtil.readAddressList(msg.obj.toString());
                    if (baseBean != null) {
                        if (baseBean.getStatus_code() == 200) {
                            if (baseBean.getList() != null && baseBean.getList().size() != 0) {
                                List<Address> list = new ArrayList<>();
                                list.addAll(baseBean.getList());
                                Address address = null;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getIsDefault() == 1) {
                                        address = list.get(i);
                                    }
                                }
                                if (address != null) {
                                    intent = new Intent(ProductListActivity.this, OrderMessageActivity.class);
                                    intent.putExtra("address", address);
                                    intent.putExtra("detailedId", getIntent().getIntExtra("id", 0));
                                    intent.putExtra("product", (Serializable) productList);
                                    startActivity(intent);
                                } else {
                                    Address addressTemp = list.get(0);
                                    intent = new Intent(ProductListActivity.this, OrderMessageActivity.class);
                                    intent.putExtra("address", addressTemp);
                                    intent.putExtra("detailedId", getIntent().getIntExtra("id", 0));
                                    intent.putExtra("product", (Serializable) productList);
                                    startActivity(intent);
                                }
                            } else {
                                intent = new Intent(ProductListActivity.this, CreateOrEditAddressActivity.class);
                                intent.putExtra("create", "");
                                intent.putExtra("detailedId", getIntent().getIntExtra("id", 0));
                                intent.putExtra("product", (Serializable) productList);
                                startActivity(intent);
                            }
                        }
                    }
                }
                // Re-enabled whatever the response, undoing the setClickable(false) set before the
                // address request.
                buy.setClickable(true);
                break;
            // Both buttons are re-enabled whatever the reply, because apply and buy each disable
            // their own button before this request. userInfo is kept for the share gate and the
            // certification routing in onReminderCommit.
            case 4:
                buy.setClickable(true);

                if (msg.obj != null) {
                    userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                    if (userInfo != null) {
                        if (userInfo.getStatus_code() == 200) {
                            // Non-VIP users of types 1, 4 or 5 get the adapter's normal mode. The
                            // rows are then re-bound so the mode shows at once.
                            if ((userInfo.getIsVip() == 0) && ((userInfo.getType() == 1) || (userInfo.getType() == 4) || (userInfo.getType() == 5))) {
                                if (productListExpandableAdapter != null) {
                                    productListExpandableAdapter.setIsNormal(true);
                                    productListExpandableAdapter.setData(detailedList.getList());
                                }
                            }
                            if (applyType == 1 || applyType == 2) {
                                ApplyOrBuy();
                            }
                        }
                    }
                }
                apply.setClickable(true);
                break;
            // Stores how many eggs one item's quote costs. Case 7 multiplies it by the number of
            // items to quote.
            case 5:
                if (msg.obj != null) {
                    points = ResponseUtil.responseData(msg.obj.toString());
                }
                break;
            // Each uploaded photo becomes one new list product with fixed defaults, a quantity of
            // 1 and that photo as its only file. A photo with no name is saved as "其它". The batch
            // is posted with requestType 4, so the case 2 reply broadcasts "edit" and the list
            // reloads with the new rows.
            case 6:
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                    if (baseBean != null) {
                        if (baseBean.getStatus_code() == 200) {
                            if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                                List<Photo> list = new ArrayList<>();
                                list.addAll(baseBean.getList());
                                List<DetailedListProductsRequestVO> detailedListProductsRequestVOS = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    DetailedListProductsRequestVO detailedListProductsRequestVO = new DetailedListProductsRequestVO();
                                    detailedListProductsRequestVO.setColorId(279);
                                    detailedListProductsRequestVO.setArea("客厅");
                                    detailedListProductsRequestVO.setDetailedListId(getIntent().getIntExtra("id", 0));
                                    detailedListProductsRequestVO.setMaterial("常规");
                                    if (list.get(i).getName() == null) {
                                        detailedListProductsRequestVO.setName("其它");
                                    } else {
                                        detailedListProductsRequestVO.setName(list.get(i).getName());
                                    }

                                    detailedListProductsRequestVO.setNum(1);
                                    detailedListProductsRequestVO.setRemark("");
                                    detailedListProductsRequestVO.setSize("常规");
                                    detailedListProductsRequestVO.setType(0);
                                    List<Photo> list1 = new ArrayList<>();
                                    list1.add(list.get(i));
                                    detailedListProductsRequestVO.setPartFiles(list1);
                                    detailedListProductsRequestVOS.add(detailedListProductsRequestVO);
                                }
                                if (detailedListProductsRequestVOS.size() > 0) {
                                    requestType = 4;
                                    OkHttpUtil.OkHttpPostJson(gson.toJson(detailedListProductsRequestVOS), PrimaryBean.LIST_ADD_PRODUCT_URL(getIntent().getIntExtra("id", 0)), handler, 2, this, true);
                                }
                            }
                        }
                    }
                }
                break;
            // Compares the account balance with the cost of quoting every item in quoteList. For
            // example, 3 items at 10 eggs each need 30: a balance of 31 opens the confirm dialog,
            // while 30 opens the buy-eggs dialog, because the test is strictly greater.
            // isDestroyed is checked because a dialog cannot be shown on a destroyed activity.
            case 7:
                if (msg.obj != null) {
                    int points1 = ResponseUtil.responseData(msg.obj.toString());
                    int needDeductPoints = Math.abs(quoteList.size() * points);
                    if (!isDestroyed()) {
                        if (points1 > needDeductPoints) {
                            applyDialog.show();
                            // When every selected item needs a quote, the short message is shown.
                            // Otherwise the text says how many of the selected items can be
                            // quoted.
                            if (quoteList.size() == selectSize) {
                                applyDialog.setContent("此次报价需要" + needDeductPoints + "个恐龙蛋\n（此报价有效期限为3个月）");
                            } else {
                                applyDialog.setContent("您勾选的产品中，有" + quoteList.size() + "款产品可以报价\n此次报价需要" + needDeductPoints + "个恐龙蛋\n（此报价有效期限为3个月）");
                            }
                            // Colours the cost figure and the unit that follows it orange inside
                            // the dialog text.
                            applyDialog.setContentColor(R.color.orange, needDeductPoints + "", "个恐龙蛋");
                        } else {
                            buyIntegralDialog.show();
                            buyIntegralDialog.setContent("此次报价需要" + needDeductPoints + "个恐龙蛋，\n您账户中的恐龙蛋不足");
                            buyIntegralDialog.setContentColor(R.color.orange, needDeductPoints + "", "个恐龙蛋");
                        }
                    }
                }
                break;
            // Caches the returned link and opens the share dialog, using the list name and the
            // adapter's first image as the preview. The share button is re-enabled even when the
            // link comes back empty.
            case 8:
                if (msg.obj != null) {
                    shareUrl = ResponseUtil.paymentData(msg.obj.toString());
                    if (shareUrl != null && !"".equals(shareUrl)) {
                        shareDialog.setData("share.furnishing.example", shareUrl, detailedList.getName(), productListExpandableAdapter.getFirstImagePath());
                        shareDialog.show();
                    }
                }
                share.setClickable(true);
                break;
            case 9:
                if (msg.obj != null) {
                    // The body is parsed straight with Gson into a typed ApiResult. A TypeToken is
                    // needed because the generic list type would otherwise be erased.
                    Type type = new TypeToken<ApiResult<List<DetailedPriceResponseVO>>>() {
                    }.getType();
                    ApiResult<List<DetailedPriceResponseVO>> apiResult = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult != null) {
                        List<DetailedPriceResponseVO> priceItems = apiResult.getData();
                        // Only the element at index 1 is rendered, so a reply with fewer than two
                        // entries leaves the previous totals on screen.
                        if (priceItems != null && priceItems.size() > 1) {
                            DetailedPriceResponseVO detailedPriceResponseVO = priceItems.get(1);
                            if (detailedPriceResponseVO != null) {
                                totalPrice.setText("产品总价：¥ " + GeneralUtil.FormatMoney3(detailedPriceResponseVO.getProductTotalPrice()));
                                total_size.setText("数量：共" + detailedPriceResponseVO.getProductTypes() + "款 共" + detailedPriceResponseVO.getProductNum() + "件");
                                tax_money.setText("税金：¥ " + GeneralUtil.FormatMoney3(detailedPriceResponseVO.getTaxCost()));
                                service_money.setText("供应链服务费：¥ " + GeneralUtil.FormatMoney3(detailedPriceResponseVO.getServiceCost()));
                                totalPrice.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.five));
                                service_money.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.five));
                                tax_money.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.five));
                                select_all_price.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.simplePrice_red));
                                // When the priced items include unquoted ones, the headline total
                                // says it is waiting for quotes. Otherwise the location text is
                                // restored, with the same null and "null" rule as setData.
                                if (detailedPriceResponseVO.isContainUnQuote()) {
                                    price_description.setText("不包含未报价产品");
                                    select_all_price.setText("订单总价(等待报价)：¥ " + GeneralUtil.FormatMoney3(detailedPriceResponseVO.getTotalPrice()));
                                } else {
                                    if ((detailedList != null) && (detailedList.getLocation() != null) && (!"null".equals(detailedList.getLocation()))) {
                                        price_description.setText("项目所在地：" + detailedList.getLocation() + "(变更地址将重新计算供应链服务费)");
                                    } else {
                                        price_description.setText("地址默认上海(变更地址将重新计算供应链服务费)");
                                    }
                                    select_all_price.setText("订单总价：¥ " + GeneralUtil.FormatMoney3(detailedPriceResponseVO.getTotalPrice()));
                                }
                            }
                        }
                    }
                    // Set only when a body arrived, which unlocks the plus and minus buttons
                    // again.
                    lastClick = true;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // setCount runs first so selectSize reflects the current rows. A non-empty selection
            // does not start the quote at once: it fetches user info, and case 4 calls ApplyOrBuy
            // because applyType is 1. The button stays disabled until that reply comes back.
            case R.id.apply:
                if (detailedList != null && detailedList.getList() != null) {
                    setCount();
                    if (selectSize == 0) {
                        if (toast == null) {
                            toast = Toast.makeText(this, "请勾选需要报价的产品", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                        } else {
                            toast.setText("请勾选需要报价的产品");
                        }
                        toast.show();
                    } else {
                        applyType = 1;
                        OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/user/info", handler, 4, this, false);
                        apply.setClickable(false);
                    }
                }
                break;
            case R.id.back:
                this.finish();
                break;
            // Same route as apply, with applyType 2. Case 4 then takes ApplyOrBuy's ordering
            // branch.
            case R.id.buy:
                if (detailedList != null && detailedList.getList() != null) {
                    setCount();
                    if (selectSize == 0) {
                        if (toast == null) {
                            toast = Toast.makeText(this, "请勾选需要下单的产品", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                        } else {
                            toast.setText("请勾选需要下单的产品");
                        }
                        toast.show();
                    } else {
                        applyType = 2;
                        OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/user/info", handler, 4, this, false);
                        buy.setClickable(false);
                    }
                }
                break;
            // Anchors the add-product popup to the parent of one of its option views, at the
            // bottom, and hides the keyboard so it does not cover the popup.
            case R.id.camera:
                productPopupWindow.showPop((View) takePhoto.getParent(), Gravity.BOTTOM, 0, 0);
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                break;
            case R.id.close:
                productPopupWindow.dismiss();
                break;
            // Leaves edit mode. An empty name only shows a toast, and nothing is sent. Otherwise
            // the rename is sent only if the name changed, and then the count of every row is
            // sent. A count of 0 is raised to 1 both on the row and in the request. Both PUTs use
            // requestType 4, so each reply broadcasts "edit" and causes a reload.
            case R.id.complete:
                listName.setFocusable(false);
                edit.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                option.setVisibility(View.VISIBLE);
                complete.setVisibility(View.GONE);
                normal_footer.setVisibility(View.VISIBLE);
                edit_footer.setVisibility(View.GONE);
                listName.setFocusable(false);
                isEdit = false;
                //隐藏键盘
                InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                if (listName.getText().length() == 0) {
                    if (toast == null) {
                        toast = Toast.makeText(this, "请输入清单名称", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("请输入清单名称");
                    }
                    toast.show();
                } else {
                    if (detailedList != null) {
                        if (!listName.getText().toString().equals(detailedList.getName())) {
                            // gson.toJson on the name yields a quoted, escaped JSON string, so a
                            // name such as a"b is sent as "a\"b" and cannot break the hand-built
                            // object.
                            String jsonEdit = "{\"name\": " + gson.toJson(listName.getText().toString()) + "}";
                            requestType = 4;
                            OkHttpUtil.OkHttpPut(jsonEdit, "https://api.furnishing.example/designer_api/detailed_lists/" + detailedList.getId(), handler, 2, this);
                        }
                    }
                    if (detailedList != null) {
                        if (detailedList.getList() != null && detailedList.getList().size() > 0) {
                            DetailedListItemProductRequestVO detailedListItemProductRequestVO = new DetailedListItemProductRequestVO();
                            detailedListItemProductRequestVO.setDetailedListId(detailedList.getId());
                            List<DetailedListItems> detailedListItems = new ArrayList<>();

                            for (int i = 0; i < detailedList.getList().size(); i++) {
                                DetailedListItems detailedListItems1 = new DetailedListItems();
                                detailedListItems1.setDetailedListItemId(detailedList.getList().get(i).getDetailedListItemId());
                                if (detailedList.getList().get(i).getCount() == 0) {
                                    detailedList.getList().get(i).setCount(1);
                                    detailedListItems1.setNum(1);
                                } else {
                                    detailedListItems1.setNum(detailedList.getList().get(i).getCount());
                                }

                                detailedListItems.add(detailedListItems1);
                            }
                            detailedListItemProductRequestVO.setDetailedListItems(detailedListItems);
                            String json = gson.toJson(detailedListItemProductRequestVO);
                            requestType = 4;
                            OkHttpUtil.OkHttpPut(json, PrimaryBean.EDIT_PRODUCT_COUNT_URL(detailedList.getId()), handler, 2, this);
                        }
                    }
                }
                // Re-binds the rows with edit mode off. When there is no loaded list, the adapter
                // is given an empty list.
                if (productListExpandableAdapter != null && detailedList != null && detailedList.getList() != null) {
                    productListExpandableAdapter.setIsEdit(isEdit);
                    productListExpandableAdapter.setData(detailedList.getList());
                } else {
                    productListExpandableAdapter.setIsEdit(isEdit);
                    ArrayList<ProductClass> productClasses = new ArrayList<>();
                    productListExpandableAdapter.setData(productClasses);
                }
                break;
            // Collects the ids of the selected rows. A non-empty set opens the confirm dialog, and
            // requestType 3 makes onReminderCommit send the batch delete instead of the single-row
            // delete.
            case R.id.delete:
                deleteId_list.clear();
                if (detailedList != null) {
                    if (detailedList.getList() != null) {
                        for (int j = 0; j < detailedList.getList().size(); j++) {
                            if (detailedList.getList().get(j).isSelected()) {
                                deleteId_list.add(detailedList.getList().get(j).getDetailedListItemId());
                            }
                        }
                    }
                }

                if (deleteId_list.size() == 0) {
                    if (toast == null) {
                        toast = Toast.makeText(this, "您还没有选择任何产品", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("您还没有选择任何产品");
                    }
                    toast.show();
                } else {
                    remindDialog.show();
                    remindDialog.setContent("已获取过报价的单品删除后可以在“历史报价”中找回。");
                    requestType = 3;
                }
                break;
            // Enters edit mode: the name becomes editable, the complete button and delete footer
            // replace the normal actions, and the adapter re-binds with isEdit set.
            case R.id.edit:
                listName.setFocusable(true);
                listName.setFocusableInTouchMode(true);
                edit.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
                option.setVisibility(View.GONE);
                complete.setVisibility(View.VISIBLE);
                normal_footer.setVisibility(View.GONE);
                edit_footer.setVisibility(View.VISIBLE);
                isEdit = true;
                if (productListExpandableAdapter != null && detailedList != null) {
                    if (detailedList.getList() != null) {
                        productListExpandableAdapter.setIsEdit(isEdit);
                        productListExpandableAdapter.setData(detailedList.getList());
                    }
                }
                break;
            // Expands or collapses the four breakdown rows above the total and flips the arrow
            // icon to match.
            case R.id.footer:
                if (isOpen) {
                    isOpen = false;
                    total_size.setVisibility(View.GONE);
                    totalPrice.setVisibility(View.GONE);
                    service_money.setVisibility(View.GONE);
                    tax_money.setVisibility(View.GONE);
                    sign.setImageResource(R.mipmap.open_up);
                } else {
                    isOpen = true;
                    total_size.setVisibility(View.VISIBLE);
                    totalPrice.setVisibility(View.VISIBLE);
                    service_money.setVisibility(View.VISIBLE);
                    tax_money.setVisibility(View.VISIBLE);
                    sign.setImageResource(R.mipmap.close_down);
                }
                break;

            // Opens the whole-list delete dialog; confirming it leads to onDelete.
            case R.id.option:
                deleteDialog.show();
                break;
            // Clearing empties every flag and selectedIdList. Selecting all marks a row only if
            // one of its productClassList entries has the row's selected spec id and a visible
            // value of 1. For example, a row whose spec 5 entry has visible 0 stays unselected.
            // Totals are then fetched again through sumAmount.
            case R.id.select_all_layout:
                if (detailedList != null) {
                    if (detailedList.getList() != null) {
                        if (isSelectAll) {
                            isSelectAll = false;
                            for (int j = 0; j < detailedList.getList().size(); j++) {
                                detailedList.getList().get(j).setIsSelected(false);
                            }
                            select_all.setImageResource(R.mipmap.unselect);
                            selectedIdList.clear();
                        } else {
                            isSelectAll = true;
                            selectedIdList.clear();
                            for (int j = 0; j < detailedList.getList().size(); j++) {
                                if (detailedList.getList().get(j).getProductClassList() != null) {
                                    for (int k = 0; k < detailedList.getList().get(j).getProductClassList().size(); k++) {
                                        if ((detailedList.getList().get(j).getSelectedProductSpecId() == detailedList.getList().get(j).getProductClassList().get(k).getId()) && (detailedList.getList().get(j).getProductClassList().get(k).getVisible() == 1)) {
                                            detailedList.getList().get(j).setIsSelected(true);
                                            selectedIdList.add(detailedList.getList().get(j).getDetailedListItemId());
                                        }
                                    }
                                }
                            }
                            select_all.setImageResource(R.mipmap.selected);
                        }
                        if (productListExpandableAdapter != null) {
                            productListExpandableAdapter.setData(detailedList.getList());
                        }
                        sumAmount();
                    }
                }
                break;
            case R.id.share:
                // Non-VIP type 1 users are sent toward certification and non-VIP types 4 and 5 see
                // the pending-review dialog. Everyone else can share a list that is not empty. The
                // link is fetched once, through case 8, and reused afterwards.
                if (userInfo != null && userInfo.getIsVip() == 0 && (userInfo.getType() == 1)) {
                    registerDialog.show();
                    registerDialog.setContent("需要先去认证设计师才能使用分享功能");
                } else if (userInfo != null && userInfo.getIsVip() == 0 && ((userInfo.getType() == 4) || (userInfo.getType() == 5))) {
                    verifyDialog.show();
                } else {
                    if (detailedList != null && detailedList.getList() != null && detailedList.getList().size() > 0 && productListExpandableAdapter != null) {
                        if (shareUrl == null) {
                            share.setClickable(false);
                            OkHttpUtil.OkHttpGet(PrimaryBean.DETAILE_SHARE_URL(getIntent().getIntExtra("id", 0)), handler, 8, this, false);
                        } else {
                            shareDialog.setData("share.furnishing.example", shareUrl, detailedList.getName(), productListExpandableAdapter.getFirstImagePath());
                            shareDialog.show();
                        }
                    } else {
                        if (toast == null) {
                            toast = Toast.makeText(this, "此清单为空，暂不可分享", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                        } else {
                            toast.setText("此清单为空，暂不可分享");
                        }
                        toast.show();
                    }
                }
                break;
            // Needs both camera and storage permissions. Permission request code 1 matches the
            // camera branch of onRequestPermissionsResult, and camera request code 1 delivers the
            // photo to onActivityResult.
            case R.id.takeCamera:
                productPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(1);
                } else {
                    ActivityCompat.requestPermissions(ProductListActivity.this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            // Opens the product picker for this list. If the list has not loaded yet, the picker
            // gets no id extra.
            case R.id.takeCollection:
                productPopupWindow.dismiss();
                intent = new Intent(ProductListActivity.this, PickProductActivity.class);
                if (detailedList != null) {
                    intent.putExtra("id", detailedList.getId());
                }
                startActivity(intent);
                break;
            // Opens the album for up to five images, with no camera button and no puzzle menu.
            // Permission request code 2 re-opens the same album once storage is granted.
            case R.id.takePhoto:
                productPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(ProductListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ProductListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                            .setPuzzleMenu(false)
                            .setCount(5)
                            .start(1);//请求码
                }
                break;
        }
    }

    /**
     * Only grantResults[0] is read. For code 1 that is the camera result, so the camera opens on a
     * camera grant without looking at the storage result. A denial does nothing, and the user must
     * tap again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(1);
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                            .setPuzzleMenu(false)
                            .setCount(5)
                            .start(1);//请求码
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The camera and the album both report back with request code 1, so both share this path. Each
     * returned path is passed through PictureUtil.bitmapToPath; a path that throws is skipped.
     * Whatever files remain are uploaded in one request, handled as what 6.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) { // 判断请求是否成功
            switch (requestCode) {
                case 1:
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths != null && resultPaths.size() > 0) {
                        List<File> fileList = new ArrayList<>();
                        for (String resultPath : resultPaths) {
                            try {
                                fileList.add(new File(PictureUtil.bitmapToPath(resultPath)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fileList.size() > 0) {
                            OkHttpUtil.OkHttpPostFile(fileList, "https://api.furnishing.example/designer_api/files/upload", handler, 6, 1, ProductListActivity.this);
                        }
                    }
            }
        }
    }


    /**
     * Called by the adapter for a single row. The parameter shadows the field and is copied into
     * it, because the delete is sent only once onReminderCommit sees the dialog confirmed. A
     * status-2 row shows the recoverable-history note; other rows show no message.
     */
    @Override
    public void deleteItem(final int delete_position) {
        remindDialog.show();
        if (detailedList.getList().get(delete_position).getStatus() == 2) {
            remindDialog.setContent("已获取过报价的单品删除后可以在“历史报价”中找回。");
        } else {
            remindDialog.setContent(null);
        }
        this.delete_position = delete_position;
        requestType = 2;
    }


    /**
     * 勾选或取消勾选商品
     *
     * @param position
     * @param view
     */
    @Override
    public void selectItem(int position, View view) {
        ImageView selectImage = (ImageView) view;
        if (detailedList.getList().get(position).isSelected()) {
            detailedList.getList().get(position).setIsSelected(false);
            selectImage.setImageResource(R.mipmap.unselect);
            Iterator<Integer> iterator = selectedIdList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(detailedList.getList().get(position).getDetailedListItemId())) {
                    iterator.remove();
                }
            }
        } else {
            detailedList.getList().get(position).setIsSelected(true);
            selectImage.setImageResource(R.mipmap.selected);
            selectedIdList.add(detailedList.getList().get(position).getDetailedListItemId());
        }
        isSelectAll = true;
        for (int j = 0; j < detailedList.getList().size(); j++) {
            if (!detailedList.getList().get(j).isSelected()) {
                isSelectAll = false;
            }
        }
        if (isSelectAll) {
            select_all.setImageResource(R.mipmap.selected);
        } else {
            select_all.setImageResource(R.mipmap.unselect);
        }

        sumAmount();
    }

    /**
     * Ignored while a price request is outstanding. The field's text is parsed, reduced by one and
     * written back to the row, so "3" becomes "2". Totals are fetched again only when the row is
     * selected, because unselected rows do not enter the price request.
     */
    @Override
    public void minusCount(int position, View view) {
        if (lastClick) {
            EditText count = (EditText) view;
            int currentValue = Integer.parseInt(count.getText().toString());
            currentValue--;
            count.setText(String.valueOf(currentValue));
            detailedList.getList().get(position).setCount(Integer.parseInt(count.getText().toString()));
            if (detailedList.getList().get(position).isSelected()) {
                sumAmount();
            }
        }
    }

    /**
     * Same as minusCount but adds one, so "3" becomes "4". The same lastClick lock applies, and
     * totals are fetched again only for selected rows.
     */
    @Override
    public void plusCount(int position, View view) {
        if (lastClick) {
            EditText count = (EditText) view;
            int currentValue = Integer.parseInt(count.getText().toString());
            currentValue++;
            count.setText(String.valueOf(currentValue));
            detailedList.getList().get(position).setCount(Integer.parseInt(count.getText().toString()));
            if (detailedList.getList().get(position).isSelected()) {
                sumAmount();
            }
        }
    }

    /**
     * Clamps typed input: an empty field becomes "0", negatives become 0 and values above 9999
     * become 9999. Inside the range, minus is enabled only above 1 and plus only below 9999. The
     * cursor moves to the end, and one leading zero is stripped, so "05" becomes "5". The row's
     * stored count is not changed here.
     */
    @Override
    public void editCount(int position, View view, ImageView plus, ImageView minus) {
        EditText count = (EditText) view;
        if (TextUtils.isEmpty(count.getText().toString())) {
            count.setText(String.valueOf(minValue));
        } else {
            int currentValue = Integer.parseInt(count.getText().toString());
            if (currentValue < minValue) {
                count.setText(String.valueOf(minValue));
            } else if (currentValue > maxValue) {
                count.setText(String.valueOf(maxValue));
            } else {
                //输入的数字正常是不需要对此按钮判断是否可用的，除非录入的值为边界值
                if (currentValue > 1) {
                    minus.setEnabled(true);
                } else {
                    minus.setEnabled(false);
                }
                if (currentValue < maxValue) {
                    plus.setEnabled(true);
                } else {
                    plus.setEnabled(false);
                }
                //设置光标所在位置
                count.setSelection(count.getText().length());
                /**
                 * 以下代码都是为了过滤以0开头的情况
                 */
                if (count.getText().toString().startsWith("0") && count.getText().toString().length() > 1) {
                    count.setText(count.getText().toString().substring(1));
                }
            }
        }
    }

    /**
     * A field reading 0 is bumped to 1; any other number is written back unchanged. Totals are
     * fetched again only when the position is still inside the list and the row is selected.
     */
    @Override
    public void layoutChangeListener(int position, View view) {
        EditText editText = (EditText) view;
        if (!"".equals(editText.getText().toString())) {
            if (Integer.parseInt(editText.getText().toString()) == 0) {
                editText.setText("1");
            } else {
                editText.setText(editText.getText().toString());
            }
        }
        if (position < detailedList.getList().size() && detailedList.getList().get(position).isSelected()) {
            sumAmount();
        }
    }

    /**
     * Type-1 rows open a read-only detail view outside edit mode and the cloud-product editor
     * inside it. Every other row opens the local-product editor, unless its status is 1, which
     * only shows a toast. Rows with status 2 or 3 also pass status 2 to the editor.
     */
    @Override
    public void onItemClick(int position) {
        if ((detailedList.getList().get(position).getType() == 1)) {
            if (isEdit == false) {
                Intent intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
                ArrayList<ProductClass> productClasses = new ArrayList<>();
                if (detailedList.getList().get(position).getType() == 1) {
                    productClasses.add(detailedList.getList().get(position));
                }
                intent.putExtra("list", (Serializable) productClasses);
                intent.putExtra("position", position);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ProductListActivity.this, EditCloudProductActivity.class);
                intent.putExtra("id", detailedList.getId());
                intent.putExtra("count", detailedList.getList().get(position).getCount());
                intent.putExtra("productId", detailedList.getList().get(position).getId());
                intent.putExtra("detailedListItemId", detailedList.getList().get(position).getDetailedListItemId());
                startActivity(intent);
            }
        } else {
            if (detailedList.getList().get(position).getStatus() == 1) {
                if (toast == null) {
                    toast = Toast.makeText(this, "报价中的产品不可更改", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    toast.setText("报价中的产品不可更改");
                }
                toast.show();
            } else {
                Intent intent = new Intent(ProductListActivity.this, EditLocalProductActivity.class);
                intent.putExtra("id", detailedList.getId());
                intent.putExtra("count", detailedList.getList().get(position).getCount());
                intent.putExtra("productId", detailedList.getList().get(position).getId());
                intent.putExtra("detailedListItemId", detailedList.getList().get(position).getDetailedListItemId());
                if (detailedList.getList().get(position).getStatus() == 2 || detailedList.getList().get(position).getStatus() == 3) {
                    intent.putExtra("status", 2);
                }
                startActivity(intent);
            }
        }
    }

    /**
     * 查看报价失败和商品下架原因
     *
     * @param position
     */
    @Override
    public void toDetail(int position) {
        Intent intent = new Intent(ProductListActivity.this, RejectDetailActivity.class);
        intent.putExtra("time", detailedList.getList().get(position).getStatusChangeTime());
        intent.putExtra("reason", detailedList.getList().get(position).getReason());
        startActivity(intent);
    }

    /**
     * The shared cancel button closes whichever of the dialogs are showing, so no state is needed
     * to know which one fired.
     */
    @Override
    public void onReminderCancel() {
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
        }
        if (applyDialog.isShowing()) {
            applyDialog.dismiss();
        }
        if (buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        if (noApplyDialog.isShowing()) {
            noApplyDialog.dismiss();
        }

        if (verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        }

        if (registerDialog.isShowing()) {
            registerDialog.dismiss();
        }

        if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
        }
    }

    /**
     * The first showing dialog in this order decides the action. For the delete dialog,
     * requestType 2 deletes delete_position's row and any other value sends deleteId_list as a
     * batch. Apply posts the selected rows from quoteList with requestType 5, so case 2 shows the
     * success toast. The certification dialog routes on the certification value 1 or 2 and
     * otherwise opens the identity picker.
     */
    @Override
    public void onReminderCommit() {
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
            if (requestType == 2) {
                OkHttpUtil.OkHttpDelete("", PrimaryBean.EDIT_LIST_PRODUCT_URL(detailedList.getId(), detailedList.getList().get(delete_position).getDetailedListItemId()),
                        handler, 2, this);
            } else {
                OkHttpUtil.OkHttpDelete(gson.toJson(deleteId_list), PrimaryBean.DELETE_LIST_PRODUCT_URL(detailedList.getId()),
                        handler, 2, this);
            }
        } else if (applyDialog.isShowing()) {
            applyDialog.dismiss();
            ApplyQuotedRequestVO applyQuotedRequestVO = new ApplyQuotedRequestVO();
            applyQuotedRequestVO.setDetailedListId(detailedList.getId());
            List<Integer> detailedListItemIds = new ArrayList<>();
            for (ProductClass productClass : quoteList) {
                if (productClass.isSelected()) {
                    detailedListItemIds.add(productClass.getDetailedListItemId());
                }
            }
            applyQuotedRequestVO.setDetailedListItemIds(detailedListItemIds);
            String json = gson.toJson(applyQuotedRequestVO);
            requestType = 5;
            OkHttpUtil.OkHttpPostJson(json, "https://api.furnishing.example/designer_api/detailed_lists/apply_quoted_deduct", handler, 2, ProductListActivity.this, true);
        } else if (buyDialog.isShowing()) {
            buyDialog.dismiss();
            OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/delivery_addresses", handler, 3, this, true);
        } else if (registerDialog.isShowing()) {
            registerDialog.dismiss();
            if ((userInfo != null) && (userInfo.getCertification() == 1)) {
                Intent intent = new Intent(ProductListActivity.this, DesignerCertificationActivity.class);
                intent.putExtra("certification", "");
                startActivity(intent);
            } else if ((userInfo != null) && (userInfo.getCertification() == 2)) {
                Intent intent = new Intent(ProductListActivity.this, CompanyCertificationActivity.class);
                intent.putExtra("certification", "");
                startActivity(intent);
            } else {
                selectIdentityDialog.show();
            }
        } else if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
            intent = new Intent(ProductListActivity.this, BuyIntegralActivity.class);
            startActivity(intent);
        }
    }

    //删除清单
    @Override
    public void onDelete() {
        deleteDialog.dismiss();
        requestType = 1;
        OkHttpUtil.OkHttpDelete("", "https://api.furnishing.example/designer_api/detailed_lists/" + getIntent().getIntExtra("id", 0), handler, 2, this);
    }

    /**
     * Waits 1.5 seconds, then asks for the list again. The refresh indicator is closed right after
     * the request is queued, not when the reply arrives.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pullToRefreshListView.postDelayed(new Runnable() {
            public void run() {
                OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/detailed_lists/" + getIntent().getIntExtra("id", 0), handler, 1, ProductListActivity.this, false);
                pullToRefreshListView.onPullDownRefreshComplete();
            }
        }, 1500);
    }

    /**
     * Pull-up loading is disabled in init, so this only closes the indicator after the same delay.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pullToRefreshListView.postDelayed(new Runnable() {
            public void run() {
                pullToRefreshListView.onPullUpRefreshComplete();
            }
        }, 1500);
    }

    /**
     * Any "edit" broadcast, including the ones this activity sends after a successful rename,
     * count change, photo add or quote application, re-fetches the list through case 1.
     */
    private class ListBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/detailed_lists/" + getIntent().getIntExtra("id", 0), handler, 1, ProductListActivity.this, false);
        }
    }

    /**
     * Unregisters the receiver registered in onCreate and drops the handler's queued messages, so
     * a response already waiting is not applied to a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(listBroadcast);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 显示总价
     */
    private void sumAmount() {
        DetailedPriceRequestVO detailedPriceRequestVO = new DetailedPriceRequestVO();
        List<Vos> vosList = new ArrayList<>();
        if (detailedList != null) {
            if (detailedList.getList() != null) {
                for (int i = 0; i < detailedList.getList().size(); i++) {
                    for (int j = 0; j < selectedIdList.size(); j++) {
                        if (selectedIdList.get(j) != null && selectedIdList.get(j).equals(
                                detailedList.getList().get(i).getDetailedListItemId())) {
                            Vos vos = new Vos();
                            vos.setProductSpecId(detailedList.getList().get(i).getSelectedProductSpecId());
                            vos.setNum(detailedList.getList().get(i).getCount());
                            vos.setType(detailedList.getList().get(i).getType());
                            vosList.add(vos);
                        }
                    }
                }
                detailedPriceRequestVO.setDetailedListProducts(vosList);
                if (detailedList.getLocationId() != 0) {
                    detailedPriceRequestVO.setLocationId(detailedList.getLocationId());
                }
                if (vosList.size() > 0) {
                    lastClick = false;
                    hasList = true;
                    OkHttpUtil.OkHttpPostJson(gson.toJson(detailedPriceRequestVO), PrimaryBean.DETAILED_PRICE_URL(detailedList.getId()), handler, 9, ProductListActivity.this, false);
                } else {
                    hasList = false;
                    defaultValue();
                }
            }
        }
    }

    /**
     * Shows zero totals and resets colours and the location text. It does nothing before the first
     * list has loaded.
     */
    private void defaultValue() {
        if (detailedList != null) {
            total_size.setText("数量：共0款 共0件");
            totalPrice.setText("产品总价：¥ 0.00");
            select_all_price.setText("订单总价：¥ 0.00");
            service_money.setText("供应链服务费：¥ 0.00");
            tax_money.setText("税金：¥ 0.00");
            totalPrice.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.five));
            service_money.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.five));
            tax_money.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.five));
            select_all_price.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.simplePrice_red));
            if ((detailedList.getLocation() != null) && (!"null".equals(detailedList.getLocation()))) {
                price_description.setText("项目所在地：" + detailedList.getLocation() + "(变更地址将重新计算供应链服务费)");
            } else {
                price_description.setText("地址默认上海(变更地址将重新计算供应链服务费)");
            }
        }
    }

    /**
     * Needs detailedList and its list loaded, since neither is null-checked here. Each selected
     * row is tested separately for each bucket. Status 0 or an invalid quote goes to quoteList,
     * status 1 to quotingList, status 3 or an invalid quote to cantList, and status 2 with a valid
     * quote to productList. So a status-1 row with an invalid quote lands in three lists.
     */
    private void setCount() {
        quoteList.clear();
        productList.clear();
        quotingList.clear();
        cantList.clear();
        selectSize = 0;
        for (int i = 0; i < detailedList.getList().size(); i++) {
            if (detailedList.getList().get(i).isSelected()) {
                if ((detailedList.getList().get(i).getStatus() == 0) || !detailedList.getList().get(i).isQuotePriceIsValid()) {
                    quoteList.add(detailedList.getList().get(i));
                }
                if (detailedList.getList().get(i).getStatus() == 1) {
                    quotingList.add(detailedList.getList().get(i));
                }
                if ((detailedList.getList().get(i).getStatus() == 3) || !detailedList.getList().get(i).isQuotePriceIsValid()) {
                    cantList.add(detailedList.getList().get(i));
                }
                if ((detailedList.getList().get(i).getStatus() == 2) && detailedList.getList().get(i).isQuotePriceIsValid()) {
                    productList.add(detailedList.getList().get(i));
                }
                selectSize++;
            }
        }
    }

    /**
     * 根据用户身份和所选产品的报价状态，申请报价或下单
     */
    private void ApplyOrBuy() {
        if ((userInfo != null) && (userInfo.getIsVip() == 0) && (userInfo.getType() == 1)) {
            if (!isDestroyed()) {
                registerDialog.show();
            }
            if (applyType == 1) {
                registerDialog.setContent("需要先去认证设计师才能使用智能报价功能");
            } else {
                registerDialog.setContent("需要先去认证设计师才能使用立即下单功能");
            }
        } else if ((userInfo != null) && (userInfo.getIsVip() == 0) && ((userInfo.getType() == 4) || (userInfo.getType() == 5))) {
            if (!isDestroyed()) {
                verifyDialog.show();
            }
        } else {
            if (applyType == 1) {
                setCount();
                //没有需要报价或无法报价的产品
                if ((quoteList.size() == 0) && (cantList.size() == 0)) {
                    if (productList.size() > 0) {
                        if (!isDestroyed()) {
                            noApplyDialog.show();
                        }
                    } else {
                        if (toast == null) {
                            toast = Toast.makeText(this, "没有需要报价的产品", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                        } else {
                            toast.setText("没有需要报价的产品");
                        }
                        toast.show();
                    }
                } else {
                    //所选产品没有报价
                    if (quoteList.size() > 0) {
                        if (!isDestroyed()) {
                            OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/points/balance", handler, 7, ProductListActivity.this, false);
                        }
                    } else if (cantList.size() > 0) {
                        if (toast == null) {
                            toast = Toast.makeText(this, "报价失败，请完善产品信息", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                        } else {
                            toast.setText("报价失败，请完善产品信息");
                        }
                        toast.show();
                    } else {
                        OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/points/balance", handler, 7, ProductListActivity.this, false);
                    }
                }
            } else {
                setCount();
                // With no priced row, the dialog text depends on whether rows still need a quote
                // or are already being quoted. Otherwise a toast says nothing can be ordered.
                if (productList.size() == 0) {
                    if (quoteList.size() > 0) {
                        buyDialog.setContent("您勾选的产品没有报价，\n需要先去报价");
                        buyDialog.show();
                    } else if (quotingList.size() > 0) {
                        buyDialog.setContent("您下单的产品暂未完成报价\n报价成功后可一键定制");
                        buyDialog.show();
                    } else {
                        if (toast == null) {
                            toast = Toast.makeText(this, "没有可以下单的产品", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                        } else {
                            toast.setText("没有可以下单的产品");
                        }
                        toast.show();
                    }
                } else if (productList.size() < selectSize) {
                    // Counts the selected rows without a usable quote: 5 selected with 3 priced
                    // shows "有2件". The order is started only when every selected row is priced.
                    int i = selectSize - productList.size();
                    buyDialog.setContent("您勾选的产品中，有" + i + "件没有报价，需要先去报价（如“报价中”需等待报价完成）");
                    buyDialog.show();
                } else {
                    // Fetches the delivery addresses; case 3 opens the order or address screen and
                    // re-enables the button.
                    OkHttpUtil.OkHttpGet("https://api.furnishing.example/designer_api/delivery_addresses", handler, 3, ProductListActivity.this, true);
                    buy.setClickable(false);
                }
            }
        }
    }
}
