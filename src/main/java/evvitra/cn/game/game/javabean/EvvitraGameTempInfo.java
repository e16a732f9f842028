/*
 * Plain holder that pairs a game id with its click URL; each field is null until its setter runs.
 */
package evvitra.cn.game.game.javabean;

/**
 * 游戏的 id 与点击地址，列表展示前从游戏数据中取下保存
 */
public class EvvitraGameTempInfo {
    private String id;
    private String clk_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClk_url() {
        return clk_url;
    }

    public void setClk_url(String clk_url) {
        this.clk_url = clk_url;
    }
}
