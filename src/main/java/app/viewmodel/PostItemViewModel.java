/*
 * Adapts one post and its list position for a list row. It provides formatted day and month-year
 * date strings, counts, a topic-highlighted text and picture visibility. Dates go through
 * DateFormatUtil, and the highlight color comes from the application context.
 */
package app.viewmodel;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.PostListEntity;

import app.device.util.DateFormatUtil;

import android.view.View;

public class PostItemViewModel extends BaseObservable {
    public PostListEntity.PostEntity post;


    public int position;
    public PostItemViewModel(PostListEntity.PostEntity post, int position){
        this.post   = post;
        this.position=position;
    }


    public String getCommentCount() {//评论数
        return post.getComment_num()+"";
    }

    public String getDay() {//帖子时间
        return DateFormatUtil.formatDay(post.getCreated_at());
    }

    public String getLikeCount() {//点赞数
        return  post.getLike();
    }

    public SpannableStringBuilder getTopicText() {//帖子话题

        // The topic is put before the content, and only its length is colored. E.g. a topic of
        // length 4 colors characters 0 to 4.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(post.getTopic() + post.getContent());
        ForegroundColorSpan colSpan = new ForegroundColorSpan(WeatherApplication.getAppContext().getResources().getColor(R.color.blue1));

        //话题部分着色
        spannableString.setSpan(colSpan, 0, post.getTopic().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public String getPictureUrl() {//图片URL

        // With several pictures only the first URL is returned. With none, an empty string is
        // returned.
        if(post.getPicture().size() > 0)
        return post.getPicture().get(0);
        else return "";

    }

    public int getPosition() { return position; }//列表位置

    public PostListEntity.PostEntity getPost() {//帖子详情
        return post;
    }



    public Integer getPictureVisibility() {//是否有图
        if(post.getPicture().size() > 0)
            return View.VISIBLE;
        else  return View.GONE;

    }




    public String getMonthYear() {//帖子日期
        return DateFormatUtil.formatMonthYear(post.getCreated_at());
    }


    public Integer getContentVisibility() {//内容为空时隐藏

        // GONE only when topic and content are both empty strings.
        if(TextUtils.isEmpty(post.getContent()+post.getTopic()))
            return View.GONE;

        else  return View.VISIBLE;
    }

}
