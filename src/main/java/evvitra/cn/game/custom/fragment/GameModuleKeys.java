/*
 * Holds the string keys that tag module types in the game list data. Each key is a public static
 * String, and a module entry is matched by comparing its type with one of these values.
 */
package evvitra.cn.game.custom.fragment;

//数据的key
public class GameModuleKeys {
        // 顶部拉起
    public static String KEY_TOP_PULL = "m_top_pull";
    /**
     * This key holds the same text as KEY_TOP_PULL, so comparing a type with either one gives the
     * same result; RewardCustomFragment compares against this one.
     */
    public static String KEY_TOP_PULL_ALT = "m_top_pull";

    // 图标游戏按钮
    public static String KEY_ICON = "m_icon";
    // 用户信息栏
    public static String KEY_USER = "m_user";
    // 图片游戏按钮
    public static String KEY_IMAGE = "m_image";
    // 最近游玩
    public static String KEY_RECENT = "m_recent";
    // 游戏呈现方式：横向列表
    public static String KEY_MULTI_GAMES_H = "m_multi_games_h";
    // 游戏呈现方式：竖向列表
    public static String KEY_MULTI_GAMES_V = "m_multi_games_v";
    // 游戏呈现方式: 顶部列表
    public static String KEY_MULTI_GAMES_TOP = "m_multi_games_top";
    // 游戏呈现方式: 一整行一个游戏
    public static String KEY_ONE_GAME = "m_one_game";

    // 全部游戏分类
    public static String KEY_ALL_CATEGORY = "m_all_category";


}
