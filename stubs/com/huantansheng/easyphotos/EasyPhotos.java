// Stand-in for EasyPhotos (not served by any registry here): the album and the camera are a device that hands back the files put in place for it.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no album or camera here. A test (or the start command) puts the files in place first:
 * ALBUM_FILES is what the album holds, and CAMERA_FILES.get(0) is the picture the camera takes.
 * start(requestCode) then answers the caller's onActivityResult with RESULT_OK and the paths under
 * RESULT_PATHS, or with RESULT_CANCELED and no data when nothing is in place.
 */
public class EasyPhotos {

    /** Extra of the result intent holding the picked paths (ArrayList of String). */
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    /** Paths the album offers; a pick of count files takes the first count of them. */
    public static final List<String> ALBUM_FILES = new ArrayList<>();

    /** Paths the camera gives; a shot gives the first one. */
    public static final List<String> CAMERA_FILES = new ArrayList<>();

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createAlbum(androidx.fragment.app.Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment, false);
    }

    public static AlbumBuilder createAlbum(android.app.Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment, false);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    public static AlbumBuilder createCamera(androidx.fragment.app.Fragment fragment) {
        return new AlbumBuilder(fragment, true);
    }

    public static AlbumBuilder createCamera(android.app.Fragment fragment) {
        return new AlbumBuilder(fragment, true);
    }
}
