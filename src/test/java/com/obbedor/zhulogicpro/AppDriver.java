package com.obbedor.zhulogicpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiStandIn;

/**
 * Drives the app under Robolectric for the start command and the tests: starts the API stand-in
 * and points OkHttpUtil at it, starts activities as Android would, waits for the app's handlers,
 * and reads or draws what a screen shows. As a test's rule it starts before each test with the
 * session token it was given (null: signed out) and stops after it.
 */
public class AppDriver extends ExternalResource {

    public final ApiStandIn api = new ApiStandIn();
    private final String token;

    public AppDriver() {
        this(null);
    }

    public AppDriver(String token) {
        this.token = token;
    }

    @Override
    protected void before() throws Throwable {
        User.accessToken = token;
        start();
    }

    @Override
    protected void after() {
        try {
            stop();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            User.accessToken = null;
        }
    }

    /** Starts the stand-in and sets "zhulogic.api" to it. */
    public AppDriver start() throws IOException {
        api.start();
        System.setProperty("zhulogic.api", api.url());
        return this;
    }

    /**
     * Lets the app's last requests come back, then leaves nothing of this test to the next: the
     * screens it opened and their EventBus subscriptions (app-wide, so they would still answer the
     * next test's events), and ButterKnife's click guard, which the main looper re-arms.
     */
    public void stop() throws Exception {
        settle();
        AppManager.getAppManager().finishAllActivity();
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        System.clearProperty("zhulogic.api");
        api.shutdown();
    }

    /** The intent Android starts the app with: the MAIN/LAUNCHER activity of the manifest. */
    public static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Creates, starts and resumes the activity that intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app asked to start that is of the given type, or null. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Clicks v as a user would, then runs the main looper: ButterKnife takes one click per pass of
     * the looper and drops a second one made before it.
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root, outside hidden views, that shows text (trimmed), or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view that shows text, or the nearest view around it that takes clicks. */
    public static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Waits for the app's own dialog and returns it: a request sent with isShow shows a
     * ProgressDialog first, which a test looking for the app's dialog passes over.
     */
    public static Dialog dialog() throws InterruptedException {
        if (!waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog))) {
            throw new AssertionError("no dialog shows");
        }
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper (100 ms of clock at a time) until done() holds, for up to 10 s, then once more. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                // a reply whose request made done() true is let in before the test goes on
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper until the stand-in has had no new request for half a second. */
    public void settle() throws InterruptedException {
        int[] seen = {-1};
        int[] quiet = {0};
        waitFor(() -> {
            int n = api.requests().size();
            quiet[0] = n == seen[0] ? quiet[0] + 1 : 0;
            seen[0] = n;
            return quiet[0] >= 4;
        });
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        return texts(view, null);
    }

    /**
     * The texts of the TextViews laid out within view with a height that no parent up to view cuts
     * off (a scroll view at least a text line tall shows its content whole): a list squeezed to a few
     * pixels shows no rows.
     */
    public static List<String> onScreen(View view) {
        return texts(view, view);
    }

    private static List<String> texts(View view, View root) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0 && (root == null || laidOut(view, root))) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), root));
            }
        }
        return texts;
    }

    private static boolean laidOut(View v, View root) {
        int top = 0, bottom = v.getHeight();
        for (View c = v; c != root && bottom > top; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            boolean scrolls = p instanceof ScrollView || p instanceof NestedScrollView;
            top = scrolls ? 0 : Math.max(top + c.getTop() - p.getScrollY(), 0);
            bottom = scrolls ? (p.getHeight() >= ((TextView) v).getLineHeight() ? p.getHeight() : 0) : Math.min(bottom + c.getTop() - p.getScrollY(), p.getHeight());
        }
        return bottom > top;
    }

    /** A small PNG picture in the app's cache, as a photo picked from the album. */
    public static File picture(String name) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Prints a screen's visible texts and saves its drawing as target/screens/name.png. */
    public static void show(String name, View root) throws IOException {
        System.out.println("== " + name + " ==");
        System.out.println(String.join(" | ", texts(root)));
        if (root.getWidth() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + file.getPath());
    }

    /** The guide's last page, the one page image (R.id.iv) that LoadingPagerAdapter makes clickable. */
    public static View clickablePage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.iv);
            if (image != null && image.hasOnClickListeners()) {
                return image;
            }
        }
        throw new AssertionError("the guide's last page is not shown");
    }
}
