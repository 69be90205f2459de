/*
 * Shows a photo, asks a detection service for subject boxes, lets the user pick or adjust a crop,
 * and lists products that match the cropped region in a two-column grid inside a panel that slides
 * up from the bottom. onCreate sizes the panel and starts a Glide load into simpleTarget.
 * simpleTarget works out the display size, sets a full-image crop and posts the detect request.
 * Replies reach initData through handler: code 1 places box markers via addRectF or searches the
 * whole image, and code 2 refills productLists. The grid's touch listener drags the panel between
 * maxTop and maxBottom by its topMargin, snaps it on release, and opens the product detail screen
 * on a tap.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.CropProductAdapter;
import com.obbedor.zhulogicpro.adapter.WrapStaggeredGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.DetectedBoxes;
import com.obbedor.zhulogicpro.entity.ProductList;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.CropImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Crop touch-up reruns the product search, and an item click only records the position that a
 * later tap opens in the detail screen.
 */
public class PhotoProductActivity extends BaseActivity implements CropImageView.OnCropTouchUpListener,
        BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.crop_panel)
    CropImageView cropPanel;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * 屏幕高度
     */
    private int screenHeight;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 最大顶部距离
     */
    private int maxTop;
    /**
     * 最大底部距离
     */
    private int maxBottom;
    /**
     * 图片显示宽度
     */
    private int display_width;
    /**
     * 图片显示高度
     */
    private int display_height;

    /**
     * 图片宽度
     */
    private int imageWidth;
    /**
     * 图片高度
     */
    private int imageHeight;

    /**
     * 图片Key
     */
    private String imageKey;

    /**
     * 识别出来的主体图片
     */
    private List<DetectedBoxes> detectedBoxes = new ArrayList<>();
    /**
     * 商品列表
     */
    private List<ProductList> productLists = new ArrayList<>();
    /**
     * productAdapter is built over productLists and handed that list again after each search
     * reply.
     */
    private CropProductAdapter productAdapter;
    private Gson gson;
    /**
     * Kept current by the scroll listener from canScrollVertically; starts true because a list
     * that has not scrolled is at its top.
     */
    private boolean isTop = true;
    private boolean isBottom;
    /**
     * lastY is the raw Y of the previous touch event; down and up are the raw Y at press and
     * release, compared to tell a tap from a drag.
     */
    private double lastY;
    private double down;
    private double up;

    /**
     * Bounds of the whole displayed image (0, 0, display_width, display_height), set once the
     * bitmap is loaded and passed with every box to cropPanel.setImageRect.
     */
    private RectF cropRectF;
    /**
     * 选择的商品位置
     */
    private int selectPosition;

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity. It is
     * passed to OkHttpUtil with code 1 for detection and code 2 for search, and forwards each
     * reply to initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_product);
        ButterKnife.bind(this);

        gson = GeneralUtil.getGsonInstance();

        // Usable height excludes the status bar, so the panel positions below are measured within
        // the activity's own area.
        screenHeight = DensityUtil.getScreenSize(this).y - DensityUtil.getStatusHeight(this);

        maxTop = DensityUtil.dip2px(this, 50);
        // Integer division happens first, so 1800 gives 600 * 2 = 1200, and 1801 also gives 1200.
        maxBottom = screenHeight / 3 * 2;

        WrapStaggeredGridLayoutManager layoutManager = new WrapStaggeredGridLayoutManager(2, WrapStaggeredGridLayoutManager.VERTICAL);
        // No gap handling, so items are not rearranged between spans after scrolling.
        layoutManager.setGapStrategy(WrapStaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(layoutManager);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The image scroll area stops one third of the height above the bottom, matching the
        // collapsed panel top at maxBottom (1800 gives a 600 px margin).
        layoutParams.bottomMargin = screenHeight / 3;
        scrollView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The panel starts collapsed at maxBottom.
        params.topMargin = maxBottom;
        content.setLayoutParams(params);

        productAdapter = new CropProductAdapter(this, productLists);
        recycler.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(this);

        // The "photo" extra is used both as the Glide source and as the base of the detect and
        // search request parameters.
        imageKey = getIntent().getStringExtra("photo");

        screenWidth = DensityUtil.getScreenSize(this).x;
        //加载裁剪主题图像
        if (null != imageKey && !isDestroyed()) {
            Glide.with(this).load(imageKey).apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(simpleTarget);
        }

        cropPanel.setOnCropTouchUpListener(this);

        // Returns true on DOWN and MOVE to take the gesture for dragging the panel, and sets
        // status to 1. Returning false hands the event to the list so it scrolls or registers a
        // click.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                double top;
                double move;
                //用户点击屏幕时 先保存当前的点击的坐标点
                top = event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastY = top;
                    down = top;
                    //当手指移动时
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //移动中的坐标减去上一次记录的坐标
                    move = top - lastY;

                    // When the panel is fully expanded, the list gets the drag unless it is at the
                    // matching edge. An upward drag while the list is not at its bottom goes to
                    // the list, and so does a downward drag while it is not at its top. A downward
                    // drag at the top right after the list had the gesture (status 0) moves the
                    // panel by zero this event, so it does not jump.
                    if (content.getTop() == maxTop) {
                        if (move < 0 && !isBottom) {
                            status = 0;
                            return false;
                        } else if (move > 0 && !isTop) {
                            status = 0;
                            return false;
                        } else if (move > 0 && isTop && status == 0) {
                            lastY = 0;
                            move = 0;
                        }
                    }

                    // A positive delta (finger moving down) pushes the panel down, and a negative
                    // one pulls it up.
                    moveMethod1(move);
                    lastY = top;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Snap threshold example: maxBottom 1200 and maxTop 150 give 1050 / 3 * 2 =
                    // 700. A top at 650 snaps up to 150, and a top at 800 snaps down to 1200.
                    if (content.getTop() <= (maxBottom - maxTop) / 3 * 2) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                        layoutParams.topMargin = maxTop;
                        content.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                        layoutParams.topMargin = maxBottom;
                        content.setLayoutParams(layoutParams);
                    }
                    up = top;
                    // Travel of 10 px or less counts as a tap. The detail screen gets the ids of
                    // all products plus selectPosition, the position last set by onItemClick.
                    if (Math.abs(up - down) <= 10) {
                        List<Object> list = new ArrayList<>();
                        for (ProductList productList : productLists) {
                            list.add(productList.getId());
                        }
                        if(CollUtil.isNotEmpty(list)) {
                            Intent intent = new Intent(PhotoProductActivity.this,ProductDetailActivity.class);
                            intent.putExtra("position", selectPosition);
                            // The list is an ArrayList, so the cast to Serializable holds.
                            intent.putExtra("list", (Serializable) list);
                            startActivity(intent);
                        }
                    }
                    // Returning false on UP lets the list still get the release, so its own item
                    // click runs.
                    return false;
                }
                status = 1;
                return true;
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(-1) false means nothing above, and (1) false means nothing
                // below. Both flags are read by the touch listener while the panel is expanded.
                if (!recycler.canScrollVertically(-1)) {
                    isTop = true;
                } else {
                    isTop = false;
                }

                if (!recycler.canScrollVertically(1)) {
                    isBottom = true;
                } else {
                    isBottom = false;
                }
            }
        });
    }

    /**
     * Collapses the panel. TranslateAnimation moves only the drawing, so on end the animation is
     * cleared and topMargin is set to maxBottom to move the real layout. fillAfter keeps the panel
     * in place in between. Nothing happens when the panel top already equals maxBottom.
     */
    private void startAnimation() {
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        if (content.getTop() != maxBottom) {
            // Slides by the distance still left: topMargin 150 and maxBottom 1200 give 1050 px.
            TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, maxBottom - layoutParams1.topMargin);
            translateAnimation.setDuration(200);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    content.clearAnimation();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                    layoutParams.topMargin = maxBottom;
                    content.setLayoutParams(layoutParams);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            content.startAnimation(translateAnimation);
        }
    }

    @OnClick({R.id.close, R.id.relative})
    public void onViewClicked(View view) {
        // close ends the screen, and relative collapses the product panel.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.relative:
                startAnimation();
                break;
        }
    }

    /**
     * 1 after a DOWN or MOVE that the panel took, 0 after a MOVE handed to the list while
     * expanded.
     */
    private int status;

    /**
     * 方式一  移动View实现 通过不断的改变topMargin的值
     */
    private void moveMethod1(double move) {
        //如果移动之后marginLayoutParams.topMargin>放大的值
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        // Compound assignment casts the int-plus-double sum back to int, truncating: 500 + (-12.7)
        // gives 487. The result is then clamped into [maxTop, maxBottom].
        marginLayoutParams.topMargin += move;
        if (marginLayoutParams.topMargin <= maxTop) {
            marginLayoutParams.topMargin = maxTop;
        }

        if (marginLayoutParams.topMargin >= maxBottom) {
            marginLayoutParams.topMargin = maxBottom;
        }
        content.setLayoutParams(marginLayoutParams);
    }

    /**
     * 接口回调
     *
     * @param msg
     */
    private void initData(Message msg) {
        // Replies arriving after the activity is destroyed are dropped.
        if (!isDestroyed()) {
            switch (msg.what) {
                case 1:
                    if (null != msg.obj) {
                        // When no boxes come back, the crop stays on the full image and that whole
                        // area is searched.
                        detectedBoxes = ResponseUtil.readImage(msg.obj.toString());
                        if (CollUtil.isNotEmpty(detectedBoxes)) {
                            addRectF(detectedBoxes);
                        } else {
                            cropPanel.setVisibility(View.VISIBLE);
                            searchImage();
                        }
                    }
                    break;
                case 2:
                    if (null != msg.obj) {
                        // TypeToken keeps the nested generic types so Gson can build
                        // ApiResult<ApiListResult<ProductList>>.
                        Type type = new TypeToken<ApiResult<ApiListResult<ProductList>>>() {
                        }.getType();
                        ApiResult<ApiListResult<ProductList>> apiListResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiListResult != null) {
                            ApiListResult<ProductList> stringApiListResult = apiListResult.getData();
                            if (stringApiListResult != null) {
                                List<ProductList> stringList = stringApiListResult.getList();
                                // The list is cleared only when data is present, so a reply with
                                // null data leaves the previous results showing.
                                productLists.clear();
                                if (CollUtil.isNotEmpty(stringList)) {
                                    for (ProductList productList : stringList) {
                                        // Entries or ids that are null are skipped, because the
                                        // ids are passed to the detail screen.
                                        if (productList != null && productList.getId() != null) {
                                            productLists.add(productList);
                                        }
                                    }
                                }
                                productAdapter.setProductListList(productLists);
                                if (CollUtil.isNotEmpty(productLists)) {
                                    emptyLayout.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 设置图片裁剪区域
     *
     * @param detectedBoxes
     */
    private void addRectF(List<DetectedBoxes> detectedBoxes) {
        // Each box is read as [x, y, w, h] scaled by the display size. With a 1080x1440 display,
        // [0.25, 0.5, 0.5, 0.25] gives left 270, top 720, right 810 and bottom 1080. Boxes without
        // exactly four values are skipped.
        for (int i = 0; i < detectedBoxes.size(); i++) {
            if (null != detectedBoxes.get(i).getBox() && detectedBoxes.get(i).getBox().size() == 4) {
                float left = (float) (display_width * (double) detectedBoxes.get(i).getBox().get(0));
                float top = (float) (display_height * (double) detectedBoxes.get(i).getBox().get(1));
                float right = (float) (display_width * (double) detectedBoxes.get(i).getBox().get(0) + display_width * (double) detectedBoxes.get(i).getBox().get(2));
                float bottom = (float) (display_height * (double) detectedBoxes.get(i).getBox().get(1) + display_height * (double) detectedBoxes.get(i).getBox().get(3));

                RectF rectF = new RectF(left, top, right, bottom);
                ImageView dian = new ImageView(this);

                // A 24dp marker is centred on the box by subtracting 12dp from the centre. A
                // centre x of 540 with 12dp = 36 px gives leftMargin 504.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, (float) 24), DensityUtil.dip2px(this, (float) 24));
                params.leftMargin = (int) (left + (right - left) / 2) - DensityUtil.dip2px(this, (float) 12);
                params.topMargin = (int) (top + (bottom - top) / 2) - DensityUtil.dip2px(this, (float) 12);
                dian.setLayoutParams(params);

                dian.setBackgroundColor(ContextCompat.getColor(this, R.color.color_black_70));
                dian.setImageResource(R.mipmap.dist);
                dian.setPadding(DensityUtil.dip2px(this, (float) 2), DensityUtil.dip2px(this, (float) 2), DensityUtil.dip2px(this, (float) 2), DensityUtil.dip2px(this, (float) 2));
                // Tapping a marker moves the crop to its box, shows every child of layout again
                // (so the marker hidden earlier reappears), hides this one and searches.
                dian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cropPanel.setImageRect(cropRectF, rectF);
                        cropPanel.setVisibility(View.VISIBLE);
                        for (int i = 0; i < layout.getChildCount(); i++) {
                            View textView = layout.getChildAt(i);
                            textView.setVisibility(View.VISIBLE);
                        }
                        dian.setVisibility(View.GONE);
                        searchImage();
                    }
                });
                // Only index 0 is selected automatically. If the first box is skipped for having
                // the wrong size, no box is preselected.
                if (i == 0) {
                    cropPanel.setImageRect(cropRectF, rectF);
                    cropPanel.setVisibility(View.VISIBLE);
                    for (int x = 0; x < layout.getChildCount(); x++) {
                        View textView = layout.getChildAt(x);
                        textView.setVisibility(View.VISIBLE);
                    }
                    dian.setVisibility(View.GONE);
                    searchImage();
                }
                // layout has the same size and position as image, so marker margins line up with
                // the displayed picture.
                layout.addView(dian);
            }
        }
    }

    /**
     * 图片搜索相关
     */
    private void searchImage() {
        // Maps the crop rect from display coordinates to source bitmap pixels by ratio: imageWidth
        // 2160, display_width 1080 and crop left 270 give x 540. Width and height scale the same
        // way. It depends on the display size set in simpleTarget.
        String urls = imageKey + "?x-oss-process=image/crop,x_" + (int) (imageWidth * (cropPanel.getCropRect().left / display_width)) + ","
                + "y_" + (int) (imageHeight * (cropPanel.getCropRect().top / display_height)) + ",w_" + (int) (imageWidth * ((cropPanel.getCropRect().right - cropPanel.getCropRect().left) / display_width)) + ",h_" + (int) (imageHeight * ((cropPanel.getCropRect().bottom - cropPanel.getCropRect().top) / display_height));
        // The cropped image address goes out as the imageUrl query parameter with searchType 1,
        // and the reply comes back as code 2.
        OkHttpUtil.OkHttpPostJson("", "http://api.example/designer_api/product_ai/search_url?imageUrl=" + urls + "&searchType=1", handler, 2, this, true);
    }

    /**
     * Accepts either a Bitmap or a BitmapDrawable. Any other resource type is ignored and leaves
     * the screen unset.
     */
    SimpleTarget simpleTarget = new SimpleTarget() {
        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
            Bitmap bitmap = null;

            if (resource instanceof Bitmap) {
                bitmap = (Bitmap) resource;
            } else if (resource instanceof android.graphics.drawable.BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) resource;
                bitmap = bd.getBitmap();
            }

            if (bitmap != null) {
                image.setImageBitmap(bitmap);
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();

                display_width = screenWidth;
                // Keeps the aspect ratio at full screen width, multiplying before dividing: a
                // 1000x1500 bitmap on a 1080 px screen gives 1080 * 1500 / 1000 = 1620.
                display_height = screenWidth * bitmap.getHeight() / bitmap.getWidth();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(display_width, display_height);
                // Shorter images are centred above the panel: 1200 - 810 = 390, so topMargin is
                // 195.
                if (display_height < maxBottom) {
                    params.topMargin = (maxBottom - display_height) / 2;
                }
                image.setLayoutParams(params);

                // layout and cropPanel copy the image's params so all three overlay exactly.
                RelativeLayout.LayoutParams rmp = new RelativeLayout.LayoutParams(params);
                layout.setLayoutParams(rmp);
                RelativeLayout.LayoutParams crp = new RelativeLayout.LayoutParams(rmp);
                cropPanel.setLayoutParams(crp);

                //设置裁剪区域
                cropRectF = new RectF(0, 0, display_width, display_height);
                cropPanel.setCropRadius(DensityUtil.dip2px(PhotoProductActivity.this, (float) 10));
                cropPanel.setCropRect(cropRectF);
                //识别主体图片
                OkHttpUtil.OkHttpPostJson("", "http://api.example/designer_api/product_ai/detect_url?imageUrl=" + imageKey, handler, 1, PhotoProductActivity.this, true);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            GeneralUtil.showToast(PhotoProductActivity.this, "图片加载失败");
            finish();
        }
    };

    @Override
    public void onTouchUp() {
        searchImage();
    }

    @Override
    public void onItemClick(int position) {
        selectPosition = position;
    }
}
