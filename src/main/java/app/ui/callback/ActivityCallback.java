package app.ui.callback;

import cn.teldero.xingyunweather.model.entity.ActivityEntity;

public interface ActivityCallback {
    void onTop();

    void onOpenSignUp();

    void onShowEmpty();

    void onActivityClick(ActivityEntity entity);

    /**
     * Seven positional strings; swapping any two still compiles, so keep the caller's order
     * exactly.
     */
    void onSubmit(String circle_name, String user_name, String website, String phone, String massage, String issueId, String s);

    void onJoin();

    void onShareActivity(String taskType, String id, String path);

    void onCancel2();
}
