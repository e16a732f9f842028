/*
 * Wraps a single PostListEntity.PostEntity in items, which is null until set.
 */
package cn.teldero.xingyunweather.model.entity;

public class PostOneEntity {

    public PostListEntity.PostEntity getItems() {
        return items;
    }

    public PostListEntity.PostEntity items;
}
