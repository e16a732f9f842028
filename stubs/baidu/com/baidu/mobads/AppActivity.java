// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads;

public class AppActivity {
    public enum ActionBarColorTheme {
        ACTION_BAR_WHITE_THEME, ACTION_BAR_BLUE_THEME
    }

    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
    }
}
