/*
 * Describes one message: type, id, status and created_at as ints, with picture, comment_id,
 * post_id, message text and user_id as strings; status, comment_id and user_id have no getters.
 */
package cn.teldero.xingyunweather.model.entity;

/**
 * 消息Entity
 */
public class MsgEntity {
    public int type;
    public String picture;
    public int id;
    public String comment_id;
    public String post_id;
    public String message;
    public int status;
    public int created_at;
    public String user_id;

    public int getType() {
        return type;
    }

    public String getPicture() {
        return picture;
    }

    public int getId() {
        return id;
    }

    public int getCreatedAt() {
        return created_at;
    }

    public String getMessage() {
        return message;
    }

    public String getPostId() {
        return post_id;
    }
}
