/*
 * Exposes a title and subtitle as observable fields for data binding, and forwards clicks to an
 * OnVisibilityListener as a close request. The constructor's type argument is not stored.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import app.ui.callback.OnVisibilityListener;

public class CardViewModel2 {

    public ObservableField<String> title;
    public ObservableField<String> subtitle;

    public OnVisibilityListener navigator;

    public CardViewModel2(OnVisibilityListener navigator, String title, String subtitle, int type){
        this.navigator = navigator;
        /**
         * 供初始化各种对象的实例。
         */
        initFields();

        // initFields() must run first, because title and subtitle stay null until it creates them
        // and these set calls would otherwise throw.
        this.title.set(title);
        this.subtitle.set(subtitle);
    }

    /**
     * A click only calls navigator.onCloseRequested() and passes no data.
     */
    public void onClick(View view){
        navigator.onCloseRequested();
    }

    /**
     * 供初始化各种对象的实例。
     */
    public final void initFields(){
        title = new ObservableField<>();
        subtitle = new ObservableField<>();

    }
}
