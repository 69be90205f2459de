// Stand-in for EasyPhotos (not served by any registry here): the image loader handed to the album.
package com.huantansheng.easyphotos.engine;

/**
 * The album stand-in is a device with no screen, so it draws no thumbnails and calls nothing on
 * the engine; it only takes one, as createAlbum asks.
 */
public interface ImageEngine {
}
