/*
 * Declares seven callbacks; a topic choice passes a SpreadEntity, a post click its entity and
 * position, and image sharing takes path, circle id, task type, then Bitmap, unlike
 * PostListCallback's order.
 */
package app.ui.callback;

import android.graphics.Bitmap;

import cn.teldero.xingyunweather.model.entity.PostListEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import java.util.ArrayList;

public interface TopicListCallback {
    void onLoginRequested();
    void onPublishClick();
    void onTopicSelected(SpreadEntity topic);
    void onPostClick(PostListEntity.PostEntity entity, int pos);
    void onPreviewImages(ArrayList<String> images, int pos);
    void onShareImage(String path, String fromCircleId, String taskType, Bitmap bitmap);
    void onMyPostsRequested();
}
