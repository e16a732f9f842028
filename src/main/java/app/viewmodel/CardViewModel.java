/*
 * Backs a card dialog through data binding. The constructor chooses which of two side elements is
 * visible. For card type "C" it also builds the title from the name plus a string resource. A
 * close click is forwarded to the OnDataChangedListener.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ObservableField;

import cn.teldero.xingyunweather.R;

import app.databinding.CardBinding;
import app.ui.callback.OnDataChangedListener;

public class CardViewModel {

    public ObservableField<String> title;
    public Context context;
    public ObservableField<Integer> leftVisibility;
    public ObservableField<Integer> rightVisibility;
    public OnDataChangedListener navigator;
    /**
     * cardDigital must be non-null. The close button is hidden for 2000 ms and then shown. The
     * no-argument Handler needs a Looper on the calling thread.
     */
    public CardViewModel(OnDataChangedListener navigator, CardBinding binding, Context context, String name, String cardDigital) {
        this.context = context;
        this.navigator = navigator;
        // initFields must run before the branch below, because the branch writes to the fields it
        // creates.
        initFields();
        if(cardDigital.equals("C")){
            title.set(name+context.getResources().getString(R.string.suipian));
            leftVisibility.set(View.INVISIBLE);
            rightVisibility.set(View.VISIBLE);
        }  else{
            // Any other cardDigital value sets no title, so title keeps holding null.
            leftVisibility.set(View.VISIBLE);
            rightVisibility.set(View.INVISIBLE);
        }
        binding.closeButton.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.closeButton.setVisibility(View.VISIBLE);
            }
        },2000);
    }


    public void onClickClose(View view){
        navigator.onCloseRequested();
    }

    public final void initFields() {
        title = new ObservableField<>();
        rightVisibility = new ObservableField<>();
        leftVisibility = new ObservableField<>();
    }

}
