// Stand-in for EasyPhotos (not served by any registry here): the settings of one album or camera request.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class AlbumBuilder {

    private final Object caller;
    private final boolean camera;
    private int count = 1;

    /** caller is the Activity or Fragment whose onActivityResult gets the answer. */
    AlbumBuilder(Object caller, boolean camera) {
        this.caller = caller;
        this.camera = camera;
    }

    /** Picks at most count files. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** The puzzle menu belongs to the album screen, which this stand-in does not have. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    /** A camera would save its shot through this provider; the device's shot is already a file. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /** Answers on the main thread once the caller's current work is done, as a result screen would. */
    public void start(int requestCode) {
        ArrayList<String> paths = new ArrayList<>();
        if (camera) {
            if (!EasyPhotos.CAMERA_FILES.isEmpty()) paths.add(EasyPhotos.CAMERA_FILES.get(0));
        } else {
            for (int i = 0; i < Math.min(count, EasyPhotos.ALBUM_FILES.size()); i++) {
                paths.add(EasyPhotos.ALBUM_FILES.get(i));
            }
        }
        Intent data = paths.isEmpty() ? null : new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths);
        int resultCode = paths.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(() -> deliver(requestCode, resultCode, data));
    }

    // onActivityResult is protected on Activity, so it is looked up and called by reflection.
    private void deliver(int requestCode, int resultCode, Intent data) {
        for (Class<?> c = caller.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(caller, requestCode, resultCode, data);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
