/*
 * Drives a two-sign pairing screen. It shows two sign names with icons, requests pairing text from
 * the mall service and publishes each result section through observable fields. The constructor
 * creates the fields, shows the passed names and icons, then calls refresh() with the second name.
 * refresh() uses the stored user's sex to choose which sign is sent as the man's and which as the
 * woman's, and the success callback maps the response back so the first slot holds the user's
 * side. The requesting flag is shared by refresh(), the callbacks and updateProgressVisibility().
 * It lets refresh() skip sending while a request is pending and decides when the progress
 * indicator hides.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.ConstellationPairEntity;

import app.service.ApiClient;
import app.service.UserManager;
import app.databinding.ScrollTitleBinding;
import app.device.util.JsonBodies;
import app.ui.callback.OnTextSubmitListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

public class ConstellationPairViewModel {


    /**
     * These are the sign names as displayed. The constructor stores the passed names, and a
     * successful response overwrites both with the names it returns plus the star_simple string.
     */
    public String firstName;
    public String secondName;
    public ObservableField<String> caution;
    public ObservableField<String> firstSign;
    public ObservableField<String> secondSign;
    public  ObservableField<Drawable> firstIcon;
    public  ObservableField<Drawable> secondIcon;
    //概要（指数）
    public ObservableField<String> overview;
    //星座分析
    public ObservableField<String> analysis;
    //配对建议
    public ObservableField<String> advice;
    //配对结果
    public ObservableField<String> result;
    //年度爱情要诀
    public ObservableField<String> loveTips;

    public ObservableField<Integer> progressVisibility;


    public Context context;
    public OnTextSubmitListener navigator;
    public boolean requesting = false;
    public CompositeDisposable disposables;
    public ConstellationPairEntity pairEntity;
    /**
     * True unless user info exists and its sex equals "男". The constructor and refresh() both
     * recompute it before it is used.
     */
    public boolean isFemale = true;//男、女
    public ConstellationPairViewModel(OnTextSubmitListener navigator, Context context, ScrollTitleBinding binding, String firstName, String secondName) {
        this.context = context;
        this.navigator = navigator;
        this.firstName=firstName;
        this.secondName=secondName;


        // Every ObservableField is null until initFields() runs, so it must come before the set
        // calls below.
        initFields();

        secondSign.set(secondName);
        firstSign.set(firstName);
        firstIcon.set(getStarDrawable(firstName));
        secondIcon.set(getStarDrawable(secondName));

        // Missing user info counts as female, so isFemale stays true and firstName is later sent
        // as the woman's sign.
        if (UserManager.getInstance(context).getUserInfo()!=null&&UserManager.getInstance(context).getUserInfo().getSex().equals("男"))
        {
            isFemale=false;
        }
        else
        {
            isFemale=true;
        }

        // The initial request passes secondName as the partner sign, and firstName stays the
        // user's own side.
        refresh(secondName);
    }

//刷新
public void  refresh(String name )
{
    // Shows the progress indicator before deciding whether to send. If a request is already
    // pending, the indicator stays visible until that request finishes.
    progressVisibility.set(View.VISIBLE);
    if (UserManager.getInstance(context).getUserInfo()!=null&&UserManager.getInstance(context).getUserInfo().getSex().equals("男"))
    {
        isFemale=false;
    }
    else
    {
        isFemale=true;
    }
    // While a request is pending nothing is sent and the passed name is not kept, so the later
    // response still reflects the earlier pair.
    if (!requesting)
    {
        // requestPairs takes the man's sign first and the woman's second. For a female user the
        // partner name goes as the man's and firstName as the woman's; for a male user the order
        // flips. E.g. a female user with first "X座" and name "Y座" sends boy "Y" and girl "X".
        if (isFemale)
        {
            //请求时去掉名称中的“座”
            requestPairs(name.replace("座",""),firstName.replace("座",""));
        }
        else
        {
            //请求时去掉名称中的“座”
            requestPairs(firstName.replace("座",""),name.replace("座",""));
        }
    }
    // This runs right after requestPairs() has set requesting, so it leaves the indicator visible.
    // The indicator hides only once a callback has cleared the flag.
    updateProgressVisibility();
}

    //  星座合盘请求
    public final void requestPairs(String boy , String girl) {
        // Set before subscribing so that refresh() skips further sends until one of the three
        // callbacks clears it.
        this.requesting = true;
        // The request is signed over an empty parameter map. The sign names travel only as the
        // call's own arguments.
        Observable observable =
                ApiClient.getMallService().getConstellationPair(boy,girl, JsonBodies.signParams(new TreeMap<String, String>()));

        // The container is created lazily on the first request and reused for later ones.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Network work runs on the io scheduler and the callbacks run on the main thread, which
        // the Toast calls in them need.
        disposables.add((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // The response data is cast to ConstellationPairEntity and kept in
                        // pairEntity. The flag is cleared only after all fields have been filled.
                        pairEntity=(ConstellationPairEntity) entity.getData();
                        applyPairEntity(pairEntity);
                        requesting = false;
                        updateProgressVisibility();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Failure and expired login both show a toast and then call
                        // navigator.onCloseRequested().
                        requesting = false;
                        updateProgressVisibility();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        navigator.onCloseRequested();
                    }

                    @Override
                    public void onLoginExpired() {
                        requesting = false;
                        updateProgressVisibility();
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                        navigator.onCloseRequested();
                    }
                }));
    }



    public void empty(){

    }
    /**
     * 根据星座名称取对应图标
     */
    public final Drawable getStarDrawable(String name){
        // The name is compared in order with the sign strings star_1 through star_11. Any other
        // string, matching none of them, gets the star_12 icon.
        if (name.equals(context.getResources().getString(R.string.star_1)))
        {
            return context.getResources().getDrawable(R.drawable.star_1);
        }
        else if (name.equals(context.getResources().getString(R.string.star_2)))
        {
            return context.getResources().getDrawable(R.drawable.star_2);
        }
        else if (name.equals(context.getResources().getString(R.string.star_3)))
        {
            return context.getResources().getDrawable(R.drawable.star_3);
        }
        else if (name.equals(context.getResources().getString(R.string.star_4)))
        {
            return context.getResources().getDrawable(R.drawable.star_4);
        }
        else if (name.equals(context.getResources().getString(R.string.star_5)))
        {
            return context.getResources().getDrawable(R.drawable.star_5);
        }
        else if (name.equals(context.getResources().getString(R.string.star_6)))
        {
            return context.getResources().getDrawable(R.drawable.star_6);
        }
        else if (name.equals(context.getResources().getString(R.string.star_7)))
        {
            return context.getResources().getDrawable(R.drawable.star_7);
        }
        else if (name.equals(context.getResources().getString(R.string.star_8)))
        {
            return context.getResources().getDrawable(R.drawable.star_8);
        }
        else if (name.equals(context.getResources().getString(R.string.star_9)))
        {
            return context.getResources().getDrawable(R.drawable.star_9);
        }
        else if (name.equals(context.getResources().getString(R.string.star_10)))
        {
            return context.getResources().getDrawable(R.drawable.star_10);
        }
        else if (name.equals(context.getResources().getString(R.string.star_11)))
        {
            return context.getResources().getDrawable(R.drawable.star_11);
        }
        else
        {
            return context.getResources().getDrawable(R.drawable.star_12);
        }

    }

    public final void initFields(){
        progressVisibility = new ObservableField<>();
        // Starts hidden; refresh() switches it to VISIBLE when a request begins.
        progressVisibility.set(View.GONE);
        firstSign = new ObservableField<>();
        secondSign = new ObservableField<>();

        firstIcon=new ObservableField<>();
        secondIcon=new ObservableField<>();

        overview=new ObservableField<>();
        analysis=new ObservableField<>();
        advice=new ObservableField<>();
        result=new ObservableField<>();
        loveTips=new ObservableField<>();
        caution =new ObservableField<>();

    }

    public final void applyPairEntity(ConstellationPairEntity pairEntity){

        // Maps the response's men and women fields back to the screen slots using the same sex
        // rule as the request, so the first slot holds the user's sign. star_simple is appended to
        // each returned name, and the icons are then looked up from those suffixed names.
        if (isFemale)
        {
            firstName=pairEntity.getWomen()+context.getResources().getString(R.string.star_simple);
            secondName=pairEntity.getMen()+context.getResources().getString(R.string.star_simple);
        }
        else
        {
            firstName=pairEntity.getMen()+context.getResources().getString(R.string.star_simple);
            secondName=pairEntity.getWomen()+context.getResources().getString(R.string.star_simple);
        }

        secondSign.set(secondName);
        firstSign.set(firstName);

        firstIcon.set(getStarDrawable(firstName));
        secondIcon.set(getStarDrawable(secondName));
        //配对指数
        overview.set(pairEntity.getZhishu());
        //星座分析
        analysis.set(pairEntity.getXiangyue());
        //配对建议
        advice.set(pairEntity.getTcdj());
        //配对结果
        result.set(pairEntity.getJieguo());
        //年度爱情要诀
        loveTips.set(pairEntity.getLianai());

        //注意事项
        caution.set(pairEntity.getZhuyi());
    }

    public final void updateProgressVisibility(){
        if (!requesting) {
            // Uses INVISIBLE rather than GONE, so the indicator keeps its layout space after
            // hiding. This method never sets VISIBLE itself.
            progressVisibility.set(View.INVISIBLE);
        }
    }

    public void onCloseClick(View view) {
        navigator.onCloseRequested();
    }

    public void onChooseStarClick(View view){
        // Opens the star chooser only when the second sign is non-empty, and that text is what
        // onStarPickerRequested receives.
        if (!TextUtils.isEmpty(secondSign.get())){
            navigator.onStarPickerRequested(secondSign.get());
        }
    }
}
