/*
 * Sends HTTP requests through OkHttp for GET, JSON POST, PUT and DELETE, multipart file uploads
 * and file downloads, and reports each outcome to a caller's Handler as a Message whose what is
 * the caller-supplied code. Each request method first checks for a context and an active network,
 * then builds a fresh OkHttpClient and enqueues the call, so callbacks run on an OkHttp worker
 * thread; toasts and some dialog work are posted to the Handler from there. The request and upload
 * methods attach an Authorization header and a dark header taken from the static User fields,
 * while downloads send neither. Read response bodies go through checkMessage, which reads a status
 * code from the body and forwards the raw JSON, sends an empty message, or, for 401, starts the
 * logout flow. Two static fields are shared by every call: isCancel for the cancelable image
 * upload and loginSize for counting expired-login responses.
 */
package com.obbedor.zhulogicpro.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.MainActivity;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.view.dialog.DownloadDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 通过okhttp获取网络数据工具类
 */
public class OkHttpUtil {
    /**
     * Shared by every call of the cancelable upload: reset to false when such an upload starts,
     * set to true by the image click, then read and cleared on the Handler's thread when onFailure
     * picks its toast. A second cancelable upload started while one is pending resets the flag for
     * both.
     */
    private static boolean isCancel;
    /**
     * Counts 401 responses handled by checkMessage and only grows in this class. The first 401
     * makes it 1, the second makes it 2 and closes every activity, and the third and later ones
     * skip that step.
     */
    private static int loginSize;

    /**
     * With the system property "zhulogic.api" set (e.g. http://127.0.0.1:8080), a request's scheme,
     * host and port are replaced by its value, keeping the path and query; unset, the url stays.
     */
    private static String api(String url) {
        String api = System.getProperty("zhulogic.api");
        return api == null ? url : url.replaceFirst("^[A-Za-z]+://[^/?#]+", api);
    }
    /**
     * Get请求
     *
     * @param url
     * @param handler
     * @param what
     * @param context
     * @param isShow
     */
    public static void OkHttpGet(final String url, final Handler handler, final int what, final Context context,boolean isShow) {
        // Without a context no toast or dialog can be shown, but the caller still receives an
        // empty message for what, so it can stop waiting for a result.
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the system returns no ConnectivityManager, the network check is skipped and the
        // request is sent anyway.
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            // A null active network means no connection. In this method the check runs before the
            // dialog is created, so nothing needs to be dismissed on this path.
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                return;
            }
        }
        // The dialog is created even when isShow is false so that both callbacks can dismiss it
        // without checking the flag. Dismissing a dialog that was never shown does nothing.
        final ProgressDialog dialog = new ProgressDialog(context);
        if (isShow){
            dialog.setMessage("请稍候...");
            dialog.setCancelable(false);
            dialog.show();
        }

        // A new client is built for every request. Only the connect timeout is set, to 10 seconds,
        // and the read and write timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(10000, TimeUnit.MILLISECONDS).//请求延时设置
                build();
        //创建一个Request对象。Request代表一个请求对象。
//         .get()用于声明这是一个Get请求
//        token不为空，传真实token，否则传空
        String tokenData = (User.accessToken == null) ? "" : User.accessToken;

        // The Authorization value is the bare token, with no scheme prefix, or an empty string
        // when there is no token. The dark header carries the string form of User.dark.
        Request request = new Request.Builder().url(api(url)).get().addHeader("Authorization", tokenData).addHeader("dark", User.dark + "").build();
        //造一个Call对象（OkHttpClient的newCall方法.其中的参数就是我们创建的Request对象）
        //Call对象代表准备被执行的请求
        //然而Call对象是要开始执行请求，用Call对象的enqueue方法即可。
        //Call对象的enqueue方法需要一个Callback对象作为参数。
        client.newCall(request).enqueue(new Callback() {

            //            请求失败时执行(比如网络问题，请求超时)
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on an OkHttp worker thread, so the toast is posted to the
                // Handler. The empty message is queued after the posted runnable, so on the
                // Handler's thread the toast runs first and the failure message second.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试");
                    }
                });
                dialog.dismiss();
                handler.sendEmptyMessage(what);
            }


            //当服务器已返回响应时执行(只要服务器有返回就行，不管请求结果....)

            @Override
            public void onResponse(Call call, Response response) {
                String responseMessage = null;
                try {
                    // string() reads the whole body and closes it, so the body cannot be read
                    // again after this call.
                    responseMessage = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    // responseMessage stays null here; the failure is reported once, without checkMessage.
                    handler.sendEmptyMessage(what);
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                // The result is routed by the status code that ResponseUtil reads from the body
                // text, not by the HTTP status of the response.
                checkMessage(responseMessage, handler, context, what);

            }


        });
    }

    /**
     * POST请求
     *
     * @param json
     * @param url
     * @param handler
     * @param what
     * @param context
     * @param isShow
     */
    public static void OkHttpPostJson(final String json, final String url, final Handler handler, final int what, final Context context,boolean isShow) {
        // Same rule as the GET: a null context only sends an empty message and returns.
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }
        // Here the dialog is shown before the connectivity check, so the no-network branch below
        // has to dismiss it.
        final ProgressDialog dialog = new ProgressDialog(context);
        if (isShow){
            dialog.setMessage("请稍候...");
            dialog.setCancelable(false);
            dialog.show();
        }

        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                dialog.dismiss();
                return;
            }
        }

        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(10000, TimeUnit.MILLISECONDS).//请求延时设置
                build();

        // The JSON string is sent as a UTF-8 body, as declared by the charset in the media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String tokenData = (User.accessToken == null) ? "" : User.accessToken;
        Request request = new Request.Builder().url(api(url)).post(body).addHeader("Authorization", tokenData).addHeader("dark", User.dark + "").build();
        client.newCall(request).enqueue(new Callback() {
//            请求失败时执行(比如网络问题，请求超时)
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试");
                    }
                });
                dialog.dismiss();
                handler.sendEmptyMessage(what);
            }

//            当服务器已返回响应时执行(只要服务器有返回就行，不管请求结果....)
            @Override
            public void onResponse(Call call, Response response) {

                String responseMessage = null;
                try {
                    // Unlike the GET, a failed body read leaves responseMessage null and still
                    // calls checkMessage. Its null branch then shows the generic toast and sends
                    // an empty message.
                    responseMessage = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                checkMessage(responseMessage, handler, context, what);
            }
        });
    }

    /**
     * PUT without the progress dialog, the form four callers use.
     */
    public static void OkHttpPut(final String json, final String url, final Handler handler, final int what, final Context context) {
        // Passes false for isShow, so the dialog is created but never shown, and the later dismiss
        // calls do nothing.
        OkHttpPut(json, url, handler, what, context, false);
    }

    /**
     * PUT请求
     *
     * @param json
     * @param url
     * @param handler
     * @param what
     * @param context
     */
    public static void OkHttpPut(final String json, final String url, final Handler handler, final int what, final Context context,boolean isShow) {
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }

        // As in the POST, the dialog exists before the network check, and the no-network branch
        // dismisses it.
        final ProgressDialog dialog = new ProgressDialog(context);
        if (isShow){
            dialog.setMessage("请稍候...");
            dialog.setCancelable(false);
            dialog.show();
        }
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                dialog.dismiss();
                return;
            }
        }
        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(10000, TimeUnit.MILLISECONDS).//请求延时设置
                build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String tokenData = (User.accessToken == null) ? "" : User.accessToken;
        // put(body) sends the JSON with the PUT method. Everything else matches the POST,
        // including the headers and the base-url override.
        Request request = new Request.Builder().url(api(url)).put(body).addHeader("Authorization", tokenData).addHeader("dark", User.dark + "").build();
        client.newCall(request).enqueue(new Callback() {
//            请求失败时执行(比如网络问题，请求超时)
            @Override
            public void onFailure(Call call, IOException e) {
        handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试");
                    }
                });
                handler.sendEmptyMessage(what);
                dialog.dismiss();
            }

//            当服务器已返回响应时执行(只要服务器有返回就行，不管请求结果....)
            @Override
            public void onResponse(Call call, Response response) {
                String responseMessage = null;
                try {
                    responseMessage = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                checkMessage(responseMessage, handler, context, what);

            }
        });
    }

    /**
     * Delete请求
     *
     * @param json
     * @param url
     * @param handler
     * @param what
     * @param context
     */
    public static void OkHttpDelete(final String json, final String url, final Handler handler, final int what, final Context context) {
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }

        // DELETE has no isShow flag: the waiting dialog is always shown and then dismissed by
        // whichever path ends the call.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        dialog.setCancelable(false);
        dialog.show();
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                dialog.dismiss();
                return;
            }
        }
        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(10000, TimeUnit.MILLISECONDS).//请求延时设置
                build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String tokenData = (User.accessToken == null) ? "" : User.accessToken;
        // delete(body) sends the JSON as the body of the DELETE request.
        Request request = new Request.Builder().url(api(url)).delete(body).addHeader("Authorization", tokenData).addHeader("dark", User.dark + "").build();
        client.newCall(request).enqueue(new Callback() {
            //            请求失败时执行(比如网络问题，请求超时)
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试");
                    }
                });
                handler.sendEmptyMessage(what);
                dialog.dismiss();
            }

            //当服务器已返回响应时执行(只要服务器有返回就行，不管请求结果....)
            @Override
            public void onResponse(Call call, Response response) {
                String responseMessage = null;
                try {
                    responseMessage = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                checkMessage(responseMessage, handler, context, what);

            }
        });
    }

    /**
     * 上传文件
     *
     * @param files
     * @param url
     * @param handler
     * @param what
     * @param type
     * @param context
     */
    public static void OkHttpPostFile(List<File> files, final String url, final Handler handler, final int what, int type, final Context context) {
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                return;
            }
        }
        // A type of -1 means no "uploading image" dialog and no "type" form field. Any other value
        // turns on both.
        final ProgressDialog loadingDialog = new ProgressDialog(context);
        if (type != -1){
            loadingDialog.setMessage("图片上传中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

        }
        // Uploads use a 30-second connect timeout instead of the 10 seconds used by the JSON
        // requests.
        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(30000, TimeUnit.MILLISECONDS).//请求延时设置
                build();


//        token不为空，传真实token，否则传空
        String tokenData = (User.accessToken == null) ? "" : User.accessToken;
        // The try covers building the multipart body and the request. If anything throws there,
        // the stack trace is printed and the dialog is dismissed.
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            //遍历所有文件到builder，并约定key如“file”作为文件类型的参数

            for (int i = 0; i < files.size(); i++) {
                File file1 = files.get(i);
                // A null media type leaves the part without a Content-Type. The file contents are
                // read when OkHttp writes the request, not here.
                builder.addFormDataPart("file", file1.getName(), RequestBody.create(null, file1));
                if (type != -1){
                    builder.addFormDataPart("type", type+"");
                }
            }

            MultipartBody multipartBody = builder.build();

            Request request = new Request.Builder().
                    url(api(url))
                    .addHeader("Authorization", tokenData)
                    .addHeader("dark", User.dark + "")
                    .post(multipartBody)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试");
                            // On failure the dialog is dismissed inside the posted runnable, on
                            // the Handler's thread. On success it is dismissed directly on the
                            // worker thread.
                            loadingDialog.dismiss();
                        }
                    });
                    handler.sendEmptyMessage(what);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String responseMessage = null;
                    try {
                        responseMessage = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    loadingDialog.dismiss();
                    // Any body that was read goes through checkMessage, the same as the JSON
                    // requests.
                    checkMessage(responseMessage, handler, context, what);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }

    }

    /**
     * 上传文件2
     *
     * @param files
     * @param url
     * @param handler
     * @param what
     * @param type
     * @param context
     */
    public static void OkHttpUploadFile(List<File> files, final String url, final Handler handler, final int what, int type, final Context context) {
        // Same multipart upload as OkHttpPostFile but with no progress dialog at all, even when
        // type is not -1.
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                return;
            }
        }

        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(30000, TimeUnit.MILLISECONDS).//请求延时设置
                build();


//        token不为空，传真实token，否则传空
        String tokenData = (User.accessToken == null) ? "" : User.accessToken;
        try {


            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            //遍历所有文件到builder，并约定key如“file”作为文件类型的参数

            for (int i = 0; i < files.size(); i++) {
                File file1 = files.get(i);
                builder.addFormDataPart("file", file1.getName(), RequestBody.create(null, file1));
                if (type != -1){
                    builder.addFormDataPart("type", type+"");
                }
            }

            MultipartBody multipartBody = builder.build();

            Request request = new Request.Builder().
                    url(api(url))
                    .addHeader("Authorization", tokenData)
                    .addHeader("dark", User.dark + "")
                    .post(multipartBody)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试");
                        }
                    });
                    handler.sendEmptyMessage(what);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String responseMessage = null;
                    try {
                        responseMessage = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // With no dialog to close, the body goes straight to checkMessage.
                    checkMessage(responseMessage, handler, context, what);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 上传文件
     *
     * @param file
     * @param url
     * @param handler
     * @param what
     * @param type
     * @param context
     */
    public static void OkHttpUploadFile(File file, final String url, final Handler handler, final int what, int type, final Context context) {
        // Uploads one file. Apart from the part's media type, this builds the same multipart form
        // as the list versions, with no dialog.
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                return;
            }
        }


        OkHttpClient okHttpClient = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(30000, TimeUnit.MILLISECONDS).//请求延时设置
                build();


//        token不为空，传真实token，否则传空
        String tokenData = (User.accessToken == null) ? "" : User.accessToken;
        try {


            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            // This is the only upload that labels its file part, and it always uses image/png
            // whatever the file actually contains.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            if (type != -1){
                builder.addFormDataPart("type", type+"");
            }


            MultipartBody multipartBody = builder.build();

            Request request = new Request.Builder().
                    url(api(url))
                    .addHeader("Authorization", tokenData)
                    .addHeader("dark", User.dark + "")
                    .post(multipartBody)
                    .build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // 失败时提示并通知调用方
                    handler.post(() -> GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试"));
                    handler.sendEmptyMessage(what);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String responseMessage = null;
                    try {
                        responseMessage = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    checkMessage(responseMessage, handler, context, what);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * 上传文件
     *
     * @param file
     * @param url
     * @param handler
     * @param what
     * @param type
     * @param context
     */
    public static void OkHttpUploadFile(File file, final String url, final Handler handler, final int what, int type, final Context context, ImageView imageView, Dialog dialog) {
        // Cleared before any early return, so a true left by an earlier cancel cannot make this
        // upload's network failure show the cancel toast.
        isCancel = false;
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                return;
            }
        }


        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(30000, TimeUnit.MILLISECONDS).//请求延时设置
                build();


//        token不为空，传真实token，否则传空
        String tokenData = (User.accessToken == null) ? "" : User.accessToken;
        try {


            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            builder.addFormDataPart("file", file.getName(), RequestBody.create(null, file));
            if (type != -1){
                builder.addFormDataPart("type", type+"");
            }


            MultipartBody multipartBody = builder.build();

            Request request = new Request.Builder().
                    url(api(url))
                    .addHeader("Authorization", tokenData)
                    .addHeader("dark", User.dark + "")
                    .post(multipartBody)
                    .build();
            // The Call is kept in a final local so that the click listener below can cancel this
            // exact request.
            final Call call = client.newCall(request);
            // 点击图片取消上传
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCancel = true;
                    dialog.dismiss();
                    call.cancel();
                }
            });
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // isCancel is true only after the click, so a cancel shows its own
                            // toast and a network error shows the retry toast. The flag is cleared
                            // here so the next failure is reported as a network error.
                            if (isCancel){
                                GeneralUtil.showToast(context, "取消上传");
                                isCancel = false;
                            }else {
                                GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试");
                            }
                        }
                    });
                    // The caller receives the same empty message whether the upload was cancelled
                    // or failed, so it cannot tell the two apart from the message.
                    handler.sendEmptyMessage(what);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String responseMessage = null;
                    try {
                        responseMessage = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    checkMessage(responseMessage, handler, context, what);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * OKHTTP3下载文件
     *
     * @param url
     * @param savePath
     */

    public static void downloadFile(String url, String savePath, final Handler handler, final int what, final DownloadDialog dialog, final Context context) {
        // Downloads check for a context and a network the same way as the other requests.
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                return;
            }
        }

        // Downloads allow 180 seconds to connect.
        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(180000, TimeUnit.MILLISECONDS).//请求延时设置
                build();
        // A plain GET with no Authorization or dark header, though the base-url override still
        // applies.
        Request request = new Request.Builder().url(api(url)).build();
        Call call = client.newCall(request);

        String myfilename = savePath;
        // Only the first "/" is cut: "img/b.png" gives "b.png", "a/b/c.png" gives "b/c.png", and a
        // name with no "/" is used as it is.
        if(savePath.indexOf("/") != -1){
            myfilename = savePath.substring((savePath.indexOf("/") + 1));
        }

        final String finalMyfilename = myfilename;

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试"));

                handler.sendEmptyMessage(what);
            }

            @Override
            public void onResponse(Call call, Response response) {

                try {
                    String savePath1 = "";
                    // Files are saved in a fixed folder under the external storage root. The
                    // folder is created on first use.
                    savePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhulogic";
                    File file = new File(savePath1);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file1 = new File(savePath1, finalMyfilename);
                    // If a file with this name already exists, nothing is written and that file is
                    // delivered as the result. A file saved once is therefore reused by later
                    // calls with the same name.
                    if (!file1.exists()) {
                        if (dialog != null) {
                            // show() is posted to the Handler because onResponse runs on a worker
                            // thread.
                            handler.post(() -> dialog.show());
                        }
                        byte[] bytes = new byte[2048];
                        int len = 0;
                        int count = 0;
                        if (dialog != null) {
                            // contentLength() is -1 when the server sends no length. The value is
                            // cast to int and used as the progress bar's maximum.
                            int max = (int) response.body().contentLength();
                            dialog.getProgressBar().setMax(max);
                        }
                        // The HTTP status is checked before any file is created. An error response
                        // jumps to the catch, which closes the response, dismisses the dialog and
                        // sends an empty message.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // Written under a temporary name and renamed when complete, so an
                        // interrupted download leaves no file under the final name.
                        File tmpFile = new File(savePath1, finalMyfilename + ".tmp");
                        // try-with-resources closes both streams, even when a read fails, before
                        // the temporary file is renamed.
                        try (InputStream fis = response.body().byteStream();
                             FileOutputStream fos = new FileOutputStream(tmpFile)) {
                            while ((len = fis.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                                // count is the running number of bytes written and is what the
                                // progress bar shows. For example, after three full 2048-byte
                                // reads it is 6144.
                                count += len;
                                if (dialog != null) {
                                    dialog.getProgressBar().setProgress(count);
                                }
                            }
                            fos.flush();
                        }
                        // renameTo reports failure by returning false. Throwing here sends that
                        // case through the same catch as any other download error.
                        if (!tmpFile.renameTo(file1)) {
                            throw new IOException("rename failed");
                        }
                        // The media-scanner broadcast asks the system to index the new file so
                        // other apps can see it. It is sent only for freshly downloaded files.
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file1));
                        context.sendBroadcast(intent);
                        // A successful download puts the File in obj. The branch below does the
                        // same for an existing file, so the caller cannot tell a new download from
                        // a reused file.
                        Message message = new Message();
                        message.obj = file1;
                        message.what = what;
                        handler.sendMessage(message);
                    } else if (file1.exists()) {
                        Message message = new Message();
                        message.obj = file1;
                        message.what = what;
                        handler.sendMessage(message);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    response.close();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    handler.sendEmptyMessage(what);
                }
            }
        });
    }
    /**
     * OKHTTP3下载文件
     *
     * @param url
     * @param savePath
     */

    public static void downloadImpFile(String url, String savePath, final Handler handler, final int what, final DownloadDialog dialog, final Context context) {
        // Has the same flow as downloadFile but saves into a different folder under external
        // storage, writes straight to the final name with no temporary file, and sends no
        // media-scanner broadcast.
        if (context == null) {
            handler.sendEmptyMessage(what);
            return;
        }
        //先判断是否有网络
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();//没有网络
            if (activeNetworkInfo == null) {
                GeneralUtil.showToast(context, "网络无法访问，请检查网络连接");
                handler.sendEmptyMessage(what);
                return;
            }
        }

        OkHttpClient client = new OkHttpClient.Builder().//创建客户端实例，用它可以进行Http请求
                connectTimeout(180000, TimeUnit.MILLISECONDS).//请求延时设置
                build();
        Request request = new Request.Builder().url(api(url)).build();
        Call call = client.newCall(request);

        String myfilename = savePath;
        if(savePath.indexOf("/") != -1){
            myfilename = savePath.substring((savePath.indexOf("/") + 1));
        }

        final String finalMyfilename = myfilename;

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> GeneralUtil.showToast(context, "逻辑君提示您切换网络后重试"));

                handler.sendEmptyMessage(what);
            }

            @Override
            public void onResponse(Call call, Response response) {

                try {
                    String savePath1 = "";
                    // Files are saved in a fixed folder under the external storage root, separate
                    // from the one downloadFile uses.
                    savePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImgTmp";
                    File file = new File(savePath1);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file1 = new File(savePath1, finalMyfilename);
                    // As in downloadFile, an existing file with this name is delivered as it is,
                    // without reading the response body.
                    if (!file1.exists()) {
                        if (dialog != null) {
                            handler.post(() -> dialog.show());
                        }
                        byte[] bytes = new byte[2048];
                        int len = 0;
                        int count = 0;
                        if (dialog != null) {
                            int max = (int) response.body().contentLength();
                            dialog.getProgressBar().setMax(max);
                        }
                        // An error status is turned into an exception before the output file is
                        // opened, so a failed response does not create a file.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // The stream is copied 2048 bytes at a time, and the progress bar is set
                        // to the running byte count.
                        InputStream fis = response.body().byteStream();
                        FileOutputStream fos = new FileOutputStream(file1);
                        while ((len = fis.read(bytes)) != -1) {
                            fos.write(bytes, 0, len);
                            count += len;
                            if (dialog != null) {
                                dialog.getProgressBar().setProgress(count);
                            }
                        }
                        fos.flush();
                        fis.close();
                        fos.close();
                        // obj holds the saved File, as in downloadFile.
                        Message message = new Message();
                        message.obj = file1;
                        message.what = what;
                        handler.sendMessage(message);
                    } else if (file1.exists()) {
                        Message message = new Message();
                        message.obj = file1;
                        message.what = what;
                        handler.sendMessage(message);
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Turns a response body into one Handler outcome: obj is the raw body text for status 200 and
     * for errors that carry a readable message, or an empty message otherwise. The 401 case is the
     * only one that sends the caller nothing.
     */
    private static void checkMessage(final String responseMessage, final Handler handler, final Context context, final int what) {
        // A null body means the read failed upstream. It goes to the final else: generic toast
        // plus an empty message.
        if (responseMessage != null) {
            // The status code comes from the JSON body parsed by ResponseUtil, so an HTTP 200
            // response whose body says 401 is treated as an expired login.
            final Status sendCodeMessage = ResponseUtil.responseMessage(responseMessage);
            // On success the caller receives the unparsed JSON string in obj and has to parse it
            // itself.
            if (sendCodeMessage.getStatus_code() == 200) {
                Message message = new Message();
                message.obj = responseMessage;
                message.what = what;
                handler.sendMessage(message);
            } else {
                // Every non-200 body is logged in full under this tag before it is handled below.
                Log.e("zhuloigcErrorMsg", responseMessage);
                //token过期
                if (sendCodeMessage.getStatus_code() == 401) {
                    handler.post( () -> {

                            GeneralUtil.showToast(context, "登录已过期，请重新登录");
                            // loginSize is only touched inside this posted runnable, so the
                            // increments happen on the Handler's thread, one at a time.
                            loginSize++;

                            //处理多网络同时请求导致弹出多次登录activity
                            if (loginSize == 2) {

                                //关闭所有的activity
                                AppManager.getAppManager().finishAllActivity();
                            }
                            // The logout, closing of MainActivity and start of LoginActivity
                            // happen only while a token is present. A 401 that arrives with no
                            // token only shows the toast and counts.
                            if (User.accessToken != null) {
                                 GeneralUtil.loginOff(context);
                                //关闭MainActivity
                                 AppManager.getAppManager().finishAllActivity(MainActivity.class);

                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }

                    });
                    } else if (sendCodeMessage.getStatus_code() == 500) {

                        // Status 500 shows the generic retry toast and sends an empty message,
                        // whatever the body's message says.
                        handler.post( () -> GeneralUtil.showToast(context, "逻辑君提醒您刷新页面后重试"));
                        handler.sendEmptyMessage(what);
                    } else if (sendCodeMessage.getStatus_code() != 200 && !"null".equals(sendCodeMessage.getMessage()) && sendCodeMessage.getMessage() != null) {
                        handler.post( () -> {
                            // Messages longer than 30 characters are replaced by the generic
                            // toast. A 31-character message shows the generic text, while a
                            // 30-character one is shown as it is.
                            if (sendCodeMessage.getMessage().length() > 30){
                                GeneralUtil.showToast(context, "逻辑君提醒您刷新页面后重试");
                            }else {
                                GeneralUtil.showToast(context, sendCodeMessage.getMessage());
                            }
                        });
                        Message message = new Message();
                        message.obj = responseMessage;
                        message.what = what;
                        handler.sendMessage(message);
                    } else {

                        // Reached when the message is null or the text "null": generic toast and
                        // an empty message.
                        handler.post( () -> GeneralUtil.showToast(context, "逻辑君提醒您刷新页面后重试"));
                        handler.sendEmptyMessage(what);
                    }
                }
            } else {

                // Handles a body that could not be read: generic toast and an empty message, the
                // same as the last error case.
                handler.post( () -> GeneralUtil.showToast(context, "逻辑君提醒您刷新页面后重试"));

                handler.sendEmptyMessage(what);
            }
        }

    }
