/*
 * End-of-list test that accepts null: a null list, or index 3 on a three-item list, counts as
 * exhausted, while negative indexes do not.
 */
package evvitra.cn.manager.util;

import java.util.List;

/**
 * 瀑布流位置
 */
public class AdListPosition {

    /**
     * 列表为空或下标已越过最后一条
     */
    public static boolean isExhausted(List<?> list, int index) {
        return list == null || index >= list.size();
    }
}
