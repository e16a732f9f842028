package app.viewmodel;

import android.content.Context;
import android.view.View;

import app.ui.callback.OnAdLoadListener;

public class ActionViewModel {

    public OnAdLoadListener navigator;
    public Context context;

    public ActionViewModel(OnAdLoadListener navigator, Context context){
        this.navigator = navigator;
        this.context = context;

        init();
    }


    /**
     * A click only forwards to navigator.onCloseRequested(); init() has an empty body.
     */
    public void onClick(View view){ navigator.onCloseRequested();
    }

    /**
     * 供初始化各种对象的实例。
     */
    public final void init(){

    }
}
