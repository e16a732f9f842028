/*
 * Wraps one post and its list position for data binding. It turns post fields into display
 * strings, drawables and visibility values. Two static Glide binding adapters load images:
 * imageUrl on a CircleImageView shows default_user while loading, and picUrl on a CustomImageView.
 * Drawables and colors come from the application context, so the getters need no view or Context
 * passed in.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.PostListEntity;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PostDetailViewModel2 extends BaseObservable {
    public PostListEntity.PostEntity post;
    public int position;
    public PostDetailViewModel2(PostListEntity.PostEntity post,int position){
        this.post   = post;
        this.position=position;

    }

    //加载头像
    @BindingAdapter("imageUrl")
    public static void loadAvatar(CircleImageView view, String url) {
        //给图片配置信息
        RequestOptions requestOptions=new RequestOptions().placeholder(R.drawable.default_user);
        //加载图片
        Glide.with(view.getContext()).load(url).apply(requestOptions).into(view);

    }

    //加载帖子图片
    @BindingAdapter("picUrl")
    public static void loadPicture(CustomImageView view, String url) {

        // Unlike the avatar adapter, no placeholder is applied here.
        Glide.with(view.getContext()).load(url)
                .into(view);

    }

    public String getCommentCount() {//评论数
        return post.getComment_num()+"";
    }

    public SpannableStringBuilder getTopicText() {//帖子话题
        // Topic and content are joined into one text, and only the first topic.length() characters
        // are colored blue1. E.g. topic "#rain#" with content "today" colors characters 0 to 6 and
        // leaves "today" plain.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(post.getTopic() + post.getContent());
        ForegroundColorSpan colSpan = new ForegroundColorSpan(WeatherApplication.getAppContext().getResources().getColor(R.color.blue1));
        //话题部分着色
        spannableString.setSpan(colSpan, 0, post.getTopic().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getAvatarUrl() {//帖子头像
        return post.getAvatar_url();
    }

    public Drawable getLikeDrawable() {//点赞图片
        // Any is_like value other than 1 shows the unliked icon.
        if(post.getIs_like() == 1)
        return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_like_sel);
        else
            return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.like_off);
    }

    public Drawable getSexDrawable() {//性别图标
        // Only the exact string "男" selects the male icon. Every other value, including an empty
        // one, gets the female icon.
        if(post.getSex().equals("男")){
            return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_square_male);
        }else {
            return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_square_female);
        }

    }

    public Integer getDeleteVisibility() {//删除按钮图标
        // Delete shows only for is_self 1 and report only for is_self 0, so a post shows at most
        // one of them. INVISIBLE keeps the hidden button's space.
        if(post.getIs_self() == 1)
            return View.VISIBLE;
        else  return View.INVISIBLE;

    }

    public String getName() {//名
        return post.getNickname();
    }

    public String getLikeCount() {//点赞数

            return  post.getLike();

    }

    public PostListEntity.PostEntity getPost() {//帖子详情
        return post;
    }

    public Integer getReportVisibility() {//举报按钮图标
        if(post.getIs_self() == 0)
            return View.VISIBLE;
        else  return View.INVISIBLE;

    }


    /**
     * Only the first picture is used. A post with no pictures gives an empty string, and
     * getPictureVisibility() returns GONE for it.
     */
    public String getPictureUrl() {//图片URL

        if(post.getPicture().size() > 0)
            return post.getPicture().get(0);
        else return "";

    }

    public int getPosition() { return position; }//列表位置
    public String getConstellation() {//星座
        return post.getConstellation();
    }

    public String getCreateTime() {//帖子时间
        return post.getCreate_time();
    }

    public Integer getPictureVisibility() {//是否有图
        if(post.getPicture().size() > 0)
            return View.VISIBLE;
        else  return View.GONE;

    }

    public Integer getContentVisibility() {//内容为空时隐藏

        // Hidden only when topic and content are both empty strings. Text in either part keeps the
        // content visible.
        if(TextUtils.isEmpty(post.getContent()+post.getTopic()))
            return View.GONE;

        else  return View.VISIBLE;
    }
}
