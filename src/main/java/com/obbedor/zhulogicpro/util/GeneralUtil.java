package com.obbedor.zhulogicpro.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.City;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.District;
import com.obbedor.zhulogicpro.entity.Province;
import com.obbedor.zhulogicpro.entity.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Helpers shared by the screens: toasts, text and number formats, small caches in the
 * preferences, the login session, the location tree, permissions, customer service and sharing.
 */
public class GeneralUtil {

    /**
     * The last location reply (the province, city and district tree) of this run, or null until
     * one is read; screens reuse it instead of asking the server again.
     */
    public static String LOCATION;

    /**
     * The detail address the server keeps holds the region names and the street, split by this.
     */
    private static final String ADDRESS_SEPARATOR = "|";

    private static final int[] PLACEHOLDER_COLORS = {R.color.app_bg, R.color.gray_f1f1f1,
            R.color.color_e7, R.color.color_D3D0CB, R.color.color_BDBDBD};

    private static final String IMAGE_HOST = "http://oss.example/";

    private static Gson gson;
    private static final Random random = new Random();

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Gson getGsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /**
     * null reads as "".
     */
    public static String formatNull(String text) {
        return text == null ? "" : text;
    }

    // ---- numbers ----

    /**
     * Two decimals, rounded half up: 12.5 gives "12.50".
     */
    public static String FormatMoney(double money) {
        return format("0.00", money);
    }

    /**
     * Two decimals with thousands grouped: 12345.5 gives "12,345.50", -12.5 gives "-12.50".
     */
    public static String FormatMoney2(double money) {
        return format("#,##0.00", money);
    }

    /**
     * Thousands grouped and at most two decimals, trailing zeros dropped: 12345.50 gives
     * "12,345.5", 100.0 gives "100".
     */
    public static String FormatMoney3(double money) {
        return format("#,##0.##", money);
    }

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Read counts: below 10000 as they are, from 10000 in tens of thousands with one decimal,
     * 12345 gives "1.2万".
     */
    public static String formatReadNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return new DecimalFormat("0.#").format(num / 10000.0) + "万";
    }

    // ---- times ----

    public static String FormatTimeDay(long time) {
        return FormatTimeDay(time, "yyyy-MM-dd");
    }

    /**
     * The epoch milliseconds in the given SimpleDateFormat pattern, in the device's zone.
     */
    public static String FormatTimeDay(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String FormatTimeMinute(long time) {
        return FormatTimeDay(time, "yyyy-MM-dd HH:mm");
    }

    public static String FormatTime(long time) {
        return FormatTimeDay(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * How long ago from is at now, in the largest whole unit: "5分钟", "3小时", "2天", "4个月",
     * "1年"; under a minute reads "1分钟". Callers append "前".
     */
    public static String FormatDifferentTime(long from, long now) {
        long minutes = Math.max(1, (now - from) / 60000);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时";
        }
        long days = hours / 24;
        if (days < 30) {
            return days + "天";
        }
        return days < 365 ? days / 30 + "个月" : days / 365 + "年";
    }

    /**
     * A countdown in seconds as "HH:mm:ss" (hours may pass 24); below 0 reads "00:00:00".
     */
    public static String formatLongToTimeStr(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /**
     * A countdown in seconds as "HH时mm分ss秒" (hours may pass 24); below 0 reads "00时00分00秒".
     */
    public static String formatLogTime(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", s / 3600, s / 60 % 60, s % 60);
    }

    // ---- coloured text ----

    /**
     * The text with the characters from start to end (exclusive) in the colour resource; a range
     * past the text's end stops at the end.
     */
    public static SpannableString tvChangeColor(Context context, String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        end = Math.min(end, text.length());
        start = Math.min(start, end);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * As above, also in the Typeface style given (1 is bold): the label of "规格：..." with
     * (1, 0, 3).
     */
    public static SpannableString tvChangeColor(Context context, String text, int color, int style, int start, int end) {
        SpannableString span = tvChangeColor(context, text, color, start, end);
        end = Math.min(end, text.length());
        start = Math.min(start, end);
        span.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Colours from the first start text through the first end text after it: "当前有3份..." with
     * "3" and "份" colours "3份". Unchanged if either is missing.
     */
    public static SpannableString tvChangeColor(Context context, String text, int color, String start, String end) {
        int from = text.indexOf(start);
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        if (to < 0) {
            return new SpannableString(text);
        }
        return tvChangeColor(context, text, color, from, to + end.length());
    }

    /**
     * Colours the first place of each of the words in the text.
     */
    public static SpannableString tvChangeColor(Context context, String text, int color, List<String> words) {
        SpannableString span = new SpannableString(text);
        for (String word : words) {
            int from = text.indexOf(word);
            if (from >= 0 && word.length() > 0) {
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), from,
                        from + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    // ---- images and files ----

    /**
     * One of a few light colours, at random, to stand in while a picture loads.
     */
    public static int randomColor() {
        return PLACEHOLDER_COLORS[random.nextInt(PLACEHOLDER_COLORS.length)];
    }

    /**
     * The address of the file's picture: its small copy (keyTwo) where there is one, else the
     * original; null without a file.
     */
    public static String getImagePath(CoverFile file) {
        if (file == null) {
            return null;
        }
        return IMAGE_HOST + (isNotEmpty(file.getKeyTwo()) ? file.getKeyTwo() : file.getKey());
    }

    /**
     * True for the suffixes of pictures (jpg, jpeg, png, gif, bmp, webp), with or without the dot.
     */
    public static boolean isImage(String suffix) {
        if (suffix == null) {
            return false;
        }
        String s = suffix.toLowerCase(Locale.ROOT);
        s = s.startsWith(".") ? s.substring(1) : s;
        return s.equals("jpg") || s.equals("jpeg") || s.equals("png") || s.equals("gif")
                || s.equals("bmp") || s.equals("webp");
    }

    /**
     * The MIME type of the file from its extension, the wildcard type when unknown, for opening
     * it in another app.
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    // ---- addresses and locations ----

    /**
     * The detail address for showing: the region names and the street run together.
     */
    public static String FormatAddress(String address) {
        return formatNull(address).replace(ADDRESS_SEPARATOR, "");
    }

    /**
     * The street part of the detail address, for editing (the region is picked apart).
     */
    public static String SplitAddress(String address) {
        String a = formatNull(address);
        return a.substring(a.lastIndexOf(ADDRESS_SEPARATOR) + 1);
    }

    public static void saveLocationMessage(Context context, String location) {
        LOCATION = location;
    }

    /**
     * The positions of the province, city and district whose id is locationId in the tree:
     * {province} for a province id, {province, city} for a city, {province, city, district} for a
     * district; empty when no place has that id.
     */
    public static int[] indexOfLocation(List<Province> provinces, int locationId) {
        for (int p = 0; p < provinces.size(); p++) {
            Province province = provinces.get(p);
            if (province.getId() == locationId) {
                return new int[]{p};
            }
            List<City> cities = province.getCities();
            for (int c = 0; cities != null && c < cities.size(); c++) {
                if (cities.get(c).getId() == locationId) {
                    return new int[]{p, c};
                }
                List<District> districts = cities.get(c).getDistricts();
                for (int d = 0; districts != null && d < districts.size(); d++) {
                    if (districts.get(d).getId() == locationId) {
                        return new int[]{p, c, d};
                    }
                }
            }
        }
        return new int[0];
    }

    /**
     * The names down to the place, split by spaces: "浙江省 杭州市 西湖区"; "" when not found.
     */
    public static String getLocationName(List<Province> provinces, int locationId) {
        int[] index = indexOfLocation(provinces, locationId);
        StringBuilder name = new StringBuilder();
        if (index.length > 0) {
            Province province = provinces.get(index[0]);
            name.append(province.getName());
            if (index.length > 1) {
                City city = province.getCities().get(index[1]);
                name.append(' ').append(city.getName());
                if (index.length > 2) {
                    name.append(' ').append(city.getDistricts().get(index[2]).getName());
                }
            }
        }
        return name.toString();
    }

    /**
     * The name of the city of the place (the province's for a province id); "" when not found.
     */
    public static String getLocationCityName(List<Province> provinces, int locationId) {
        int[] index = indexOfLocation(provinces, locationId);
        if (index.length == 0) {
            return "";
        }
        Province province = provinces.get(index[0]);
        return index.length == 1 ? province.getName() : province.getCities().get(index[1]).getName();
    }

    /**
     * The id of the place picked by its names, province first then city and district: the id of
     * the last level given. 0 when a name is not found.
     */
    public static int getLocationId(List<Province> provinces, String... names) {
        Province province = null;
        for (Province p : provinces) {
            if (p.getName().equals(names[0])) {
                province = p;
            }
        }
        if (province == null || names.length == 1) {
            return province == null ? 0 : province.getId();
        }
        for (City city : province.getCities()) {
            if (city.getName().equals(names[1])) {
                if (names.length == 2) {
                    return city.getId();
                }
                for (District district : city.getDistricts()) {
                    if (district.getName().equals(names[2])) {
                        return district.getId();
                    }
                }
            }
        }
        return 0;
    }

    // ---- preferences ----

    /**
     * Keeps a reply under the key so a screen can show it at once on its next start.
     */
    public static void cacheData(Context context, String key, String data) {
        context.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putString(key, data).apply();
    }

    /**
     * The reply kept under the key, or null.
     */
    public static String getCacheData(Context context, String key) {
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * True only the first time it is asked for this key (a guide is shown once).
     */
    public static boolean isFirst(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("first", Context.MODE_PRIVATE);
        if (sp.contains(key)) {
            return false;
        }
        sp.edit().putBoolean(key, false).apply();
        return true;
    }

    /**
     * The app's version name, "" if the system has none.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Remembers that the optional update was declined in this version, so it is not offered again
     * until the app's version changes.
     */
    public static void saveUpdateCode(Context context) {
        context.getSharedPreferences("update", Context.MODE_PRIVATE).edit()
                .putString("versionName", getAppVersionName(context)).apply();
    }

    /**
     * The version in which the update was last declined, or null.
     */
    public static String getUpdateCode(Context context) {
        return context.getSharedPreferences("update", Context.MODE_PRIVATE).getString("versionName", null);
    }

    // ---- session ----

    /**
     * Stores the session that ResponseUtil.readLogin put into User.
     */
    public static void saveUserMessage(Context context) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("accessToken", User.accessToken)
                .putString("tokenType", User.tokenType)
                .putInt("userId", User.userId)
                .putLong("expires", User.expires)
                .apply();
    }

    /**
     * Logs off: forgets the session in User (accessToken null means logged out) and in the
     * preferences, and signs out of customer service.
     */
    public static void loginOff(Context context) {
        User.accessToken = null;
        User.tokenType = null;
        User.userId = 0;
        User.expires = 0;
        User.userPhone = null;
        User.userType = 0;
        User.certification = 0;
        User.isVip = 0;
        User.isLoginUdesk = false;
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Signs the user in to customer service with the phone number as the customer. The Udesk
     * stand-in keeps no accounts, so this marks the chat open to the user once a number is known.
     */
    public static void initUdesk(String phone, Context context) {
        User.isLoginUdesk = isNotEmpty(phone);
    }

    /**
     * Asks for the storage and camera permissions not yet granted.
     */
    public static void initPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        }
    }

    // ---- sharing ----

    /**
     * Shares a web page (title, text, link and picture) to the platform named.
     */
    public static void Share(String platform, String text, String url, String title, String imagePath, Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImagePath(imagePath);
        share(platform, params, context);
    }

    /**
     * As above with a drawable of the app as the picture, written to the cache first.
     */
    public static void Share(String platform, String text, String url, String title, int image, Context context) {
        File file = new File(context.getCacheDir(), "share_" + image + ".png");
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), image);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Share(platform, text, url, title, file.getAbsolutePath(), context);
    }

    public static void ShareImage(String platform, String imagePath, Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(imagePath);
        share(platform, params, context);
    }

    public static void ShareText(String platform, String text, Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_TEXT);
        params.setText(text);
        share(platform, params, context);
    }

    /**
     * Shares and tells the user how it ended.
     */
    private static void share(String name, Platform.ShareParams params, final Context context) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                showToast(context, "分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                showToast(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                showToast(context, "取消分享");
            }
        });
        platform.share(params);
    }
}
