/*
 * Wraps one message entity for a list row. getDate() and getTime() both format the same creation
 * timestamp through DateFormatUtil, one as month-day and one as time. Title and picture pass
 * through unchanged.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.model.entity.MsgEntity;

import app.device.util.DateFormatUtil;

public class MessageItemViewModel extends BaseObservable {

    public MsgEntity message;

    public MessageItemViewModel(MsgEntity replyMessage){
        this.message = replyMessage;
    }

    public String getDate() {//消息日期
        return DateFormatUtil.formatMonthDay(message.getCreatedAt());
    }

    public String getPicture() {//消息图片
        return message.getPicture();
    }

    public String getTitle() {//消息标题
        return message.getMessage();
    }

    public MsgEntity getEntity() {
        return message;
    }

    public String getTime() {//消息时间
        return DateFormatUtil.formatTime(message.getCreatedAt());
    }
}
