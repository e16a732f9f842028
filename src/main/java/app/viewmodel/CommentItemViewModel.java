/*
 * Wraps one comment entity for data binding, turning its raw fields into values a list row binds
 * to directly: text values pass straight through, while the is_like and is_self flags become a
 * drawable and two View visibility constants. Each getter reads the entity on every call and
 * caches nothing, so a row shows whatever the entity holds when binding runs. The position is
 * stored alongside for callers to use.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.CommentListEntity;

/**
 * 评论ViewModel
 */
public class CommentItemViewModel extends BaseObservable {

    public int position;
    public CommentListEntity.CommentEntity comment;

    /**
     * 生成评论的ViewModel
     *
     * @param comment  评论数据
     * @param position 评论位置
     */
    public CommentItemViewModel(CommentListEntity.CommentEntity comment, int position) {
        this.comment = comment;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public CommentListEntity.CommentEntity getComment() {
        return comment;
    }

    /**
     * 获取评论用户头像地址
     *
     * @return String 评论用户头像地址
     */
    public String getAvatarUrl() {
        return comment.getAvatar_url();
    }

    /**
     * 获取评论内容
     *
     * @return String 评论内容
     */
    public String getContent() {
        return comment.getContent();
    }

    /**
     * 获取评论点赞数量
     *
     * @return String 评论点赞数量
     */
    public String getLikeCount() {
        return comment.getLike();
    }

    /**
     * 获取评论点赞图标
     *
     * @return Drawable 评论点赞图标
     */
    public Drawable getLikeIcon() {
        // Only a value of exactly 1 selects the highlighted icon; 0 or any other value gives the
        // off icon. The drawable is loaded from the application context on each call.
        if (comment.getIs_like() == 1) {
            return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.
                    icon_like_sel);
        } else {
            return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.like_off);
        }

    }

    /**
     * 获取评论用户昵称
     *
     * @return String 评论用户昵称
     */
    public String getName() {
        return comment.getNickname();
    }

    /**
     * 获取自己评论相关控件的visibility
     *
     * @return Integer 自己评论相关控件的visibility
     */
    public Integer getSelfVisibility() {
        // The two visibility getters test is_self against different constants, so they are not
        // exact opposites: 1 shows only the self controls, 0 shows only the other-user controls,
        // and any other value, such as 2, hides both. INVISIBLE keeps the hidden views' layout
        // space.
        if (comment.getIs_self() == 1) {
            return View.VISIBLE;
        } else {
            return View.INVISIBLE;
        }
    }

    /**
     * 获取其他用户评论的visibility
     *
     * @return Integer 其他用户评论的visibility
     */
    public Integer getOtherVisibility() {
        if (comment.getIs_self() == 0) {
            return View.VISIBLE;
        } else {
            return View.INVISIBLE;
        }
    }

    /**
     * 获取评论时间
     *
     * @return String 评论时间
     */
    public String getCreateTime() {
        return comment.getCreate_time();
    }
}
