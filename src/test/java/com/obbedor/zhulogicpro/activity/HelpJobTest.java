/*
 * Robolectric tests for the help screens, opened from the mine tab and from login, using JSON
 * replies scripted on the rule's API. The static fields User.isLoginUdesk and User.accessToken
 * outlive a test, so setUp and tearDown reset the sign-in flag. tearDown first idles the main
 * looper so that queued work finishes before the flag is cleared.
 */
package com.obbedor.zhulogicpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Helper questions and customer service from the mine tab; the protocol and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    /**
     * This rule gets no token. The one test that needs a signed-in user sets User.accessToken
     * itself.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The flag is static, so a value left by another test could otherwise make customer
        // service open without a sign-in.
        User.isLoginUdesk = false;
    }

    @After
    public void tearDown() throws Exception {
        // Queued main-looper tasks run first, so none of them can set the flag back to true after
        // the reset below.
        shadowOf(Looper.getMainLooper()).idle();
        User.isLoginUdesk = false;
    }

    @Test
    public void helperQuestionsAndCustomerServiceFromTheMineTab() throws Exception {
        // The token is set before MainActivity opens, so the mine tab fetches user info and shows
        // the login name "小林".
        User.accessToken = "t1";
        // There are three question types. Only order and pay get a question reply, so the third
        // type exercises the empty case.
        app.api.reply("GET", "/designer_api/user/info", "{\"loginName\":\"小林\",\"phone\":\"13800000000\"}")
                .reply("GET", "/designer_api/questions/names", "[{\"type\":\"order\",\"typeDisplay\":\"订单\"},{\"type\":\"pay\",\"typeDisplay\":\"支付\"},{\"type\":\"other\",\"typeDisplay\":\"其他\"}]")
                .reply("GET", "/designer_api/questions/order", "{\"name\":\"如何下单\",\"content\":\"<p>先选商品</p><p><br></p>\"}")
                .reply("GET", "/designer_api/questions/pay", "{\"name\":\"如何付款\",\"content\":\"<p>线下转账</p>\"}");
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.click(main.findViewById(R.id.mine_layout));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("小林")));
        FragmentActivity tabs = (FragmentActivity) main;
        // The custom entry lives in MineFragment's view, so the test finds that fragment among the
        // tab fragments and clicks there. nextStarted then hands over the HelperActivity intent it
        // launched.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) AppDriver.click(fragment.getView().findViewById(R.id.custom));
        }
        Activity helper = AppDriver.open(AppDriver.nextStarted(HelperActivity.class));
        View root = helper.getWindow().getDecorView();
        // The first type's question loads on its own. The trailing empty paragraph with a break
        // must not hide the answer text.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("如何下单")));
        assertTrue(AppDriver.texts(root).contains("先选商品"));

        RecyclerView types = helper.findViewById(R.id.recycler);
        AppDriver.click(types.getChildAt(1).findViewById(R.id.text));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("线下转账")));
        List<String> texts = AppDriver.texts(root);
        // In the collected texts, a question's name comes directly before its answer.
        assertEquals("如何付款", texts.get(texts.indexOf("线下转账") - 1));
        // Selecting the second type hides the underline of the first.
        assertEquals(View.GONE, ((ViewGroup) types.getChildAt(0)).findViewById(R.id.underLine).getVisibility());
        AppDriver.click(types.getChildAt(2).findViewById(R.id.text)); // a type with no question clears the answer
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(root).contains("线下转账") && !AppDriver.texts(root).contains("如何付款")));

        // The flag turns true in the background. Only then does right_text open service with no
        // login toast and no finish.
        assertTrue(AppDriver.waitFor(() -> User.isLoginUdesk));
        AppDriver.click(helper.findViewById(R.id.right_text));
        assertFalse(ShadowToast.showedToast("请先登录"));
        assertFalse(helper.isFinishing());
    }

    @Test
    public void customerServiceWaitsForTheSignIn() throws Exception {
        // Without the flag set, right_text shows the login toast.
        Activity helper = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class));
        AppDriver.click(helper.findViewById(R.id.right_text));
        assertTrue(ShadowToast.showedToast("请先登录"));
    }

    @Test
    public void loginOpensTheProtocolAndPrivacyPages() throws Exception {
        // The protocol title comes from the key magHelpName and the privacy title from name. The
        // privacy text must read "收集信息" with no trace of the &nbsp; entity.
        app.api.reply("GET", "/designer_api/questions/protocol", "{\"magHelpName\":\"用户服务协议\",\"content\":\"<p>第一条</p><p><br></p>\"}")
                .reply("GET", "/designer_api/questions/privacy", "{\"name\":\"隐私政策\",\"content\":\"<p>收集&nbsp;信息<br></p>\"}");
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppDriver.click(login.findViewById(R.id.protocol));
        Activity protocol = AppDriver.open(AppDriver.nextStarted(ProtocolActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(protocol.getWindow().getDecorView()).contains("第一条")));
        assertTrue(AppDriver.texts(protocol.getWindow().getDecorView()).contains("用户服务协议"));
        AppDriver.click(protocol.findViewById(R.id.know));
        // The know button finishes the protocol page at once, so no wait is needed.
        assertTrue(protocol.isFinishing());

        AppDriver.click(login.findViewById(R.id.private_policy));
        Activity privacy = AppDriver.open(AppDriver.nextStarted(PrivateActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(privacy.getWindow().getDecorView()).contains("收集信息")));
        assertTrue(AppDriver.texts(privacy.getWindow().getDecorView()).contains("隐私政策"));
    }
}
