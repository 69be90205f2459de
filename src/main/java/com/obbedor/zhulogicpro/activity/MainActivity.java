/*
 * Hosts a four-tab bottom bar that swaps fragments inside one container frame, plus a floating
 * button that fans out two upload shortcuts. setFragment is the single switching path: it hides
 * every known fragment and resets all tab icons and labels, then adds or shows the chosen one in
 * one transaction. Tab clicks, EventBus string events, the onNewIntent "login" extra and the login
 * activity result all route through it. The mall tab, mine tab and floating button need
 * User.accessToken and otherwise open LoginActivity. Two back presses within two seconds close all
 * activities through AppManager and exit the process.
 */
package com.obbedor.zhulogicpro.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.fragment.HomeFragment;
import com.obbedor.zhulogicpro.fragment.MallFragment;
import com.obbedor.zhulogicpro.fragment.MaterialBaseFragment;
import com.obbedor.zhulogicpro.fragment.MineFragment;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.material)
    ImageView material;
    @BindView(R.id.mall)
    ImageView mall;
    @BindView(R.id.mine)
    ImageView mine;
    /**
     * Reused for most activity launches; only the login launches from the mall and mine tabs build
     * a local intent instead.
     */
    private Intent intent;
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment stays null until it is first shown or picked up from the FragmentManager's
     * restored fragments, and hideFragment and setFragment both rely on that null check.
     */
    private Fragment homeFragment;
    private Fragment mineBaseFragment;
    private Fragment mallFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;
    /**
     * Kept so repeated back presses reuse one toast instead of queuing several.
     */
    private Toast cancel_toast;
    private Fragment materialFragment;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.produce)
    TextView produce;
    @BindView(R.id.inspiration)
    TextView inspiration;
    @BindView(R.id.bt)
    ImageView bt;
    @BindView(R.id.home_layout)
    LinearLayout homeLayout;
    @BindView(R.id.material_layout)
    LinearLayout materialLayout;
    @BindView(R.id.mall_layout)
    LinearLayout mallLayout;
    @BindView(R.id.mine_layout)
    LinearLayout mineLayout;
    @BindView(R.id.mainFrame)
    FrameLayout mainFrame;
    @BindView(R.id.home_text)
    TextView homeText;
    @BindView(R.id.material_text)
    TextView materialText;
    @BindView(R.id.mall_text)
    TextView mallText;
    @BindView(R.id.mine_text)
    TextView mineText;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.footer)
    LinearLayout footer;
    /**
     * These six animator sets are built on the first anim() call and reused on every later toggle.
     */
    private AnimatorSet produceOut;
    private AnimatorSet insOut;
    private AnimatorSet produceIn;
    private AnimatorSet insIn;
    private AnimatorSet btOut;
    private AnimatorSet btIn;
    /**
     * True while the shortcuts are fanned out and the backdrop is visible; anim() flips it on each
     * call.
     */
    private boolean isControl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must be paired with the unregister in onDestroy, or the destroyed activity would keep
        // receiving events.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager brings back fragments that were
        // already added; rebinding them here stops setFragment from adding a second instance of a
        // tab on top of the old one.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored instanceof HomeFragment) {
                homeFragment = restored;
            } else if (restored instanceof MaterialBaseFragment) {
                materialFragment = restored;
            } else if (restored instanceof MallFragment) {
                mallFragment = restored;
            } else if (restored instanceof MineFragment) {
                mineBaseFragment = restored;
            }
        }
        // Always opens on the home tab, even when fragments were restored.
        setFragment(0);
        // The "start" extra defaults to false. Only a start launch with no access token opens
        // login, and in that case the permission request is skipped for this creation.
        boolean start = getIntent().getBooleanExtra("start", false);
        if (start && User.accessToken == null) {
            intent = new Intent(this, LoginActivity.class);
            startActivity(intent);

        } else {
            GeneralUtil.initPermission(this);
        }
    }

    /**
     * @param info 切换到对应的界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String info) {
        // Runs on the main thread because of ThreadMode.MAIN. Only these three strings switch
        // tabs; any other string, including one for home, is ignored.
        if ("mine".equals(info)) {
            setFragment(3);
        } else if ("mall".equals(info)) {
            setFragment(2);
        } else if ("material".equals(info)) {
            setFragment(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "login" extra gives 0, so the activity returns to the home tab. A value
        // outside 0 to 3 matches no case in setFragment, so that commit only hides every fragment
        // and greys every tab.
        int login = intent.getIntExtra("login", 0);
        setFragment(login);
    }


    /**
     * Adds a hide for each fragment that exists and resets all four tabs to the inactive look, so
     * setFragment only has to highlight and show the one chosen tab.
     */
    private void hideFragment(FragmentTransaction beginTransaction) {
        if (materialFragment != null) {
            beginTransaction.hide(materialFragment);
        }
        if (homeFragment != null) {
            beginTransaction.hide(homeFragment);
        }
        if (mallFragment != null) {
            beginTransaction.hide(mallFragment);
        }
        if (mineBaseFragment != null) {
            beginTransaction.hide(mineBaseFragment);
        }

        home.setImageResource(R.mipmap.home_unable);
        material.setImageResource(R.mipmap.material_unable);
        mall.setImageResource(R.mipmap.mall_unable);
        mine.setImageResource(R.mipmap.mine_unable);

        homeText.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
        materialText.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
        mallText.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
        mineText.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
    }


    /**
     * Index mapping: 0 home, 1 material, 2 mall, 3 mine. A fragment is created and added on first
     * use, then only shown afterwards, so each tab keeps its state across switches.
     */
    private void setFragment(int i) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        hideFragment(beginTransaction);
        switch (i) {
            case 0:
                home.setImageResource(R.mipmap.home_enable);
                homeText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    beginTransaction.add(R.id.mainFrame, homeFragment);
                } else {
                    beginTransaction.show(homeFragment);
                }
                // The two shortcuts and the floating button appear only on the material tab; every
                // other case hides them.
                produce.setVisibility(View.GONE);
                inspiration.setVisibility(View.GONE);
                bt.setVisibility(View.GONE);

                break;
            case 1:
                material.setImageResource(R.mipmap.material_enable);
                materialText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                if (materialFragment == null) {
                    materialFragment = new MaterialBaseFragment();
                    beginTransaction.add(R.id.mainFrame, materialFragment);
                } else {
                    beginTransaction.show(materialFragment);
                }
                produce.setVisibility(View.VISIBLE);
                inspiration.setVisibility(View.VISIBLE);
                bt.setVisibility(View.VISIBLE);
                // The guide overlay appears only when GeneralUtil.isFirst returns true for the
                // "material" key; tapping the overlay hides it in onViewClicked.
                if (GeneralUtil.isFirst(MainActivity.this, "material")) {
                    guideLayout.setVisibility(View.VISIBLE);
                } else {
                    guideLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                mall.setImageResource(R.mipmap.mall_enable);
                mallText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                if (mallFragment == null) {
                    mallFragment = new MallFragment();
                    beginTransaction.add(R.id.mainFrame, mallFragment);
                } else {
                    beginTransaction.show(mallFragment);
                }
                produce.setVisibility(View.GONE);
                inspiration.setVisibility(View.GONE);
                bt.setVisibility(View.GONE);
                break;
            case 3:
                mine.setImageResource(R.mipmap.mine_enable);
                mineText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                if (mineBaseFragment == null) {
                    mineBaseFragment = new MineFragment();
                    beginTransaction.add(R.id.mainFrame, mineBaseFragment);
                } else {
                    beginTransaction.show(mineBaseFragment);
                }
                produce.setVisibility(View.GONE);
                inspiration.setVisibility(View.GONE);
                bt.setVisibility(View.GONE);
                break;
        }
        // commitAllowingStateLoss lets this commit even after state has been saved, for example
        // when onNewIntent or onActivityResult switch tabs. The hide and show changes may then be
        // lost if the activity is recreated.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the logged-out mine-tab tap, which starts login for a result.
        // A successful login lands on the mine tab; other codes and cancelled results change
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setFragment(3);
                    break;
            }
        }
    }


    @OnClick({R.id.bt, R.id.relative, R.id.produce, R.id.inspiration, R.id.home_layout, R.id.material_layout, R.id.mall_layout, R.id.mine_layout, R.id.guide_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                // When logged out, the button opens login and the menu stays closed.
                if (User.accessToken == null) {
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else
                    anim();
                break;
            // The backdrop is visible only while the menu is open, so tapping it toggles the menu
            // closed.
            case R.id.relative:
                anim();
                break;
            // Both shortcuts open UploadInspirationActivity, with type 1 for produce and 3 for
            // inspiration, then toggle the menu, which closes it when it was open.
            case R.id.produce:
                intent = new Intent(this, UploadInspirationActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                anim();
                break;
            case R.id.inspiration:
                intent = new Intent(this, UploadInspirationActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                anim();
                break;
            case R.id.home_layout:
                setFragment(0);
                break;
            case R.id.material_layout:
                setFragment(1);
                break;
            case R.id.mall_layout:
                // The mall login is started without a result, so this method does not switch tabs
                // afterwards. The mine login below uses request code 1, which onActivityResult
                // handles.
                if (User.accessToken == null) {
                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                    loginIntent.putExtra("main", "mall");
                    startActivity(loginIntent);
                } else
                    setFragment(2);
                break;
            case R.id.mine_layout:
                if (User.accessToken == null) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.putExtra("main", "mine");
                    startActivityForResult(loginIntent, 1);
                } else {
                    setFragment(3);
                }
                break;
            case R.id.guide_layout:
                guideLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles the shortcut menu. Produce moves up 128 dp and inspiration 64 dp, so they stack
     * above the button, and the button rotates 0 to 45 degrees; each animation lasts 300 ms and
     * the "In" sets run the same paths in reverse. Each animator starts from fixed values, so
     * toggling during an animation makes the views jump to the start value.
     */
    private void anim() {
        if (produceOut == null) {
            produceOut = new AnimatorSet();
            ObjectAnimator produceOutFloat = ObjectAnimator.ofFloat(produce, "translationY", 0, -DensityUtil.dip2px(this, 128));
            produceOut.play(produceOutFloat);
            produceOut.setDuration(300);
            produceOut.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (insOut == null) {
            insOut = new AnimatorSet();
            ObjectAnimator insOutFloat = ObjectAnimator.ofFloat(inspiration, "translationY", 0, -DensityUtil.dip2px(this, 64));
            insOut.play(insOutFloat);
            insOut.setDuration(300);
            insOut.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (produceIn == null) {
            produceIn = new AnimatorSet();
            ObjectAnimator produceInFloat = ObjectAnimator.ofFloat(produce, "translationY", -DensityUtil.dip2px(this, 128), 0);
            produceIn.play(produceInFloat);
            produceIn.setDuration(300);
            produceIn.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (insIn == null) {
            insIn = new AnimatorSet();
            ObjectAnimator insInFloat = ObjectAnimator.ofFloat(inspiration, "translationY", -DensityUtil.dip2px(this, 64), 0);
            insIn.play(insInFloat);
            insIn.setDuration(300);
            insIn.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (btOut == null) {
            btOut = new AnimatorSet();
            ObjectAnimator btOutFloat = ObjectAnimator.ofFloat(bt, "rotation", 0, 45);
            btOut.play(btOutFloat);
            btOut.setDuration(300);
            btOut.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (btIn == null) {
            btIn = new AnimatorSet();
            ObjectAnimator btInFloat = ObjectAnimator.ofFloat(bt, "rotation", 45, 0);
            btIn.play(btInFloat);
            btIn.setDuration(300);
            btIn.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        // If the menu is open, this plays the reverse animations and hides the backdrop. Otherwise
        // it plays the outward animations and shows the backdrop.
        if (isControl) {
            produceIn.start();
            insIn.start();
            isControl = false;
            relative.setVisibility(View.GONE);
            btIn.start();
        } else {
            produceOut.start();
            insOut.start();
            isControl = true;
            relative.setVisibility(View.VISIBLE);
            btOut.start();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is handled, and returning true stops the default back
        // action from finishing the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
            // gives 1500, which is not over 2000, so the app exits. A press at 12500 ms gives
            // 2500, so the toast shows again and the timer restarts.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                if (cancel_toast == null) {
                    cancel_toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
                    cancel_toast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    cancel_toast.setText("再按一次退出程序");
                }
                cancel_toast.show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
                // Finishing through AppManager closes the other activities first; System.exit then
                // ends the process without returning.
                System.exit(0);
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
