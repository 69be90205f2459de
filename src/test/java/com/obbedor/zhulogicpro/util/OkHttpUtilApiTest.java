package com.obbedor.zhulogicpro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obbedor.zhulogicpro.AppDriver;
import com.obbedor.zhulogicpro.activity.MainActivity;
import com.obbedor.zhulogicpro.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

/** The "zhulogic.api" setting: the app's requests reach the stand-in with their path, query and body. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilApiTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        User.accessToken = null;
        app = new AppDriver().start();
        app.api.reply("POST", "/designer_api/home_page/app/activity_list", "{\"pages\":1,\"list\":[{\"title\":\"灯光如何分层\",\"releaseTime\":1735689600000}]}");
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    @Test
    public void theHomeTabsRequestsReachTheStandIn() throws Exception {
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("灯光如何分层")));

        ApiStandIn.Request news = find("POST", "/designer_api/home_page/app/news");
        assertEquals("{\"pageNum\": 1,\"pageSize\": 20}", news.body);
        assertEquals("", news.headers.get("Authorization"));
        ApiStandIn.Request version = find("GET", "/designer_api/app/version");
        assertTrue(version.query, version.query.startsWith("type=2&versionCode="));
    }

    private ApiStandIn.Request find(String method, String path) {
        for (ApiStandIn.Request request : app.api.requests()) {
            if (request.method.equals(method) && request.path.equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no " + method + " " + path + " in " + app.api.requests());
    }
}
