package cn.teldero.xingyunweather.model.entity;

/**
 * 收藏信息Entity
 */
public class CollectEntity {
    /**
     * These fields map to the collect columns op_code, module, logintype, module_from and
     * timestamp.
     */
    private String op_code;
    private String module;
    private String logintype;
    private String module_from;
    private String timestamp;

    /**
     * Leaves every field null.
     */
    public CollectEntity() {
        super();
    }

    /**
     * 构造方法
     *
     * @param op_code     操作
     * @param module      模块
     * @param logintype   登录类型
     * @param module_from 来源
     * @param timestamp   时间戳
     */
    public CollectEntity(String op_code, String module, String logintype, String module_from, String timestamp) {
        // Argument order matches the order in which CollectDataDao reads the columns.
        this.op_code = op_code;
        this.module = module;
        this.logintype = logintype;
        this.module_from = module_from;
        this.timestamp = timestamp;
    }

    /**
     * 获取登录类型
     *
     * @return String 登录类型
     */
    public String getLogintype() {
        return logintype;
    }

    /**
     * 获取模块
     *
     * @return String 模块
     */
    public String getModule() {
        return module;
    }

    /**
     * 获取来源
     *
     * @return String 来源
     */
    public String getModuleFrom() {
        return module_from;
    }

    /**
     * 获取操作
     *
     * @return String 操作
     */
    public String getOpCode() {
        return op_code;
    }

    /**
     * 打印对象时获取打印的内容
     *
     * @return String 打印的内容
     */

    @Override
    public String toString() {
        // timestamp has no getter, so this is the only place the class reads it.
        return "CollectEntity{" +
                "op_code='" + op_code + '\'' +
                ", module='" + module + '\'' +
                ", logintype='" + logintype + '\'' +
                ", module_from='" + module_from + '\'' +
                ", timestamp='" + timestamp + '}';
    }
}
