/*
 * Six callbacks: a post click passes the entity and its position, sharing a task type, id, path
 * and Bitmap, and image preview a list and position.
 */
package app.ui.callback;

import android.graphics.Bitmap;

import cn.teldero.xingyunweather.model.entity.PostListEntity;

import java.util.ArrayList;

public interface PostListCallback {
    void onLoginRequested();
    void openWritePost();
    void onPostClick(PostListEntity.PostEntity entity, int pos);
    void onSharePost(String taskType, String id, String path, Bitmap bitmap);
    void onPreviewImages(ArrayList<String> images, int pos);
    void onCloseRequested();
}
