/*
 * Controls a card's open button and the request behind it. Tapping it either asks the listener to
 * sign in or starts a red-envelope request to the weather service. The loading flag and
 * loadingVisibility are set together when a request starts and cleared together in each of the
 * three response callbacks. Requests are added to a CompositeDisposable created on first use.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.databinding.BaseCardBinding;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.callback.OnPageStateListener;
import app.viewmodel.observer.ResponseObserver;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import java.util.TreeMap;

/**
 * Drives the red-envelope open button. Its background reflects the disabled flag, and a loading
 * indicator is shown while a red-envelope request runs.
 */
public class StatusButtonController {

    public OnPageStateListener presenter;

    /**
     * Null until the first request, then reused for every later one.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    public Context context;

    public ObservableField<Drawable> buttonBackground;

    public ObservableField<Integer> loadingVisibility;

    /**
     * Fixed at construction; it chooses the background and blocks requests.
     */
    public boolean disabled;

    /**
     * True from the start of a request until any of its callbacks runs.
     */
    public boolean loading;

    /**
     * The binding parameter is not stored. initViews has to run before the background is set,
     * because it creates buttonBackground.
     */
    public StatusButtonController(OnPageStateListener presenter, BaseCardBinding binding, Context context, boolean disabled) {
        this.context = context;
        this.presenter = presenter;
        initViews();
        this.disabled = disabled;
        if (disabled) {
            buttonBackground.set(context.getResources().getDrawable(R.drawable.button_disable));
        } else {
            buttonBackground.set(context.getResources().getDrawable(R.drawable.button_normal));
        }
    }

    public void onCloseClick(View view) {
        presenter.onCloseRequested();
    }

    /**
     * With no signed-in user, onLoginRequested is called. Otherwise taps are ignored while disabled
     * or while a request is in flight, so at most one request runs at a time.
     */
    public void onOpenClick(View view) {
        if (UserManager.getInstance(context).getUserInfo() == null) {
            presenter.onLoginRequested();
        } else {
            if (disabled || loading)
                return;
            requestRedEnvelope();
        }
    }

    public final void requestRedEnvelope() {

        // Set before subscribing, so a second tap during the request is ignored by onOpenClick.
        loading = true;
        loadingVisibility.set(View.VISIBLE);
        io.reactivex.Observable<BaseEntity<StatusEntity>> observable = ApiClient.getWeatherService().getRedEnvelope(
                JsonBodies.signParams(new TreeMap<String, String>()));
        if (disposables == null)
            disposables = new io.reactivex.disposables.CompositeDisposable();
        // The network call runs on the IO scheduler and the callbacks on the main thread, where
        // the bound fields and toasts are updated.
        disposables.add(observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> response) {
                        StatusEntity entity = response.getData();

                        // A successful response closes the page and hides the indicator.
                        presenter.onCloseRequested();
                        loadingVisibility.set(View.GONE);
                        loading = false;
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                .show();
                        loadingVisibility.set(View.GONE);
                        loading = false;

                        // Only failure code 5001 also calls onCloseRequested. Other failures leave
                        // the page as it is.
                        if (errorCode == 5001) {
                            presenter.onCloseRequested();
                        }
                    }

                    @Override
                    public void onLoginExpired() {
                        // An expired login only clears the loading state; no toast is shown and
                        // the page stays open.
                        loadingVisibility.set(View.GONE);
                        loading = false;
                    }
                }));
    }

    public final void initViews() {
        buttonBackground = new ObservableField<>();

        loadingVisibility = new ObservableField<>();
        loadingVisibility.set(View.GONE);
    }
}
