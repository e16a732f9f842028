package app.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.TreeMap;

import app.config.AdConstants;
import app.databinding.ListBinding;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.ui.adapter.NoteAdapter;
import app.ui.callback.OnItemActionListener;
import app.ui.callback.OnSheetListener;
import app.viewmodel.observer.ResponseObserver;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.MoodCalendarEntity;
import cn.teldero.xingyunweather.model.entity.MoodEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The month's mood notes: the list, deleting one (MoodApi.deleteMood) and reloading the month
 * (MoodApi.getMoodCalendar).
 */
public class MoodDetailPresenter {

    public Context context;
    public OnSheetListener navigator;
    public ListBinding binding;
    public NoteAdapter adapter;
    public ArrayList<MoodEntity> moods;
    public ArrayList<SpreadEntity> spreads;
    public int year;
    public int month;
    public boolean hasSendMood;
    public io.reactivex.disposables.CompositeDisposable disposables;

    public ObservableField<Integer> emptyVisible = new ObservableField<>();
    public ObservableField<Integer> progressVisible = new ObservableField<>();

    public MoodDetailPresenter(OnSheetListener navigator, Context context, ListBinding binding, OnItemActionListener listener,
                               ArrayList<MoodEntity> moods, ArrayList<SpreadEntity> spreads, int year, int month, boolean hasSendMood) {
        this.navigator = navigator;
        this.context = context;
        this.binding = binding;
        this.moods = moods != null ? moods : new ArrayList<>();
        this.spreads = spreads;
        this.year = year;
        this.month = month;
        this.hasSendMood = hasSendMood;
        emptyVisible.set(View.GONE);
        progressVisible.set(View.GONE);
        adapter = new NoteAdapter(listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        showMoods();
    }

    public final void showMoods() {
        adapter.setItems(moods);
        emptyVisible.set(moods.isEmpty() ? View.VISIBLE : View.GONE);
        // Today's note can be written once.
        binding.submitButton.setVisibility(hasSendMood ? View.GONE : View.VISIBLE);
    }

    public void onCloseClick(View view) {
        navigator.onSelect();
    }

    public void onShareClick(View view) {
        navigator.onOpen();
    }

    public void showDeleteDialog(String id, int position) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialogNoBg).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_two_choose, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.btn_delete);
        ((TextView) view.findViewById(R.id.dialog_text)).setText(R.string.btn_delete);
        Button no = view.findViewById(R.id.dialog_no_button);
        Button yes = view.findViewById(R.id.dialog_yes_button);
        dialog.show();
        dialog.setContentView(view);
        no.setOnClickListener(v -> dialog.dismiss());
        yes.setOnClickListener(v -> {
            dialog.dismiss();
            deleteMood(id, position);
        });
        dialog.getWindow().setLayout(DeviceUtils.dipToPx(context, 320), -2);
    }

    public final void deleteMood(String id, int position) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        progressVisible.set(View.VISIBLE);
        subscribe(ApiClient.getFeedbackService().deleteMood(body, JsonBodies.signParams(params)), new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                progressVisible.set(View.GONE);
                moods.remove(position);
                showMoods();
                // The calendar reloads its month when it shows again.
                AdConstants.isAdConfigLoaded = true;
                navigator.onCancel();
            }

            @Override
            public void onFailure(String message, int code) {
                progressVisible.set(View.GONE);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoginExpired() {
                progressVisible.set(View.GONE);
                Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reloads the month's notes.
     */
    public void refresh() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("year", year + "");
        params.put("month", month + "");
        progressVisible.set(View.VISIBLE);
        subscribe(ApiClient.getFeedbackService().getMoodCalendar(year + "", month + "", JsonBodies.signParams(params)), new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                progressVisible.set(View.GONE);
                MoodCalendarEntity calendar = (MoodCalendarEntity) entity.getData();
                moods = calendar.getItems() != null ? calendar.getItems() : new ArrayList<>();
                spreads = calendar.getTopicInfo();
                hasSendMood = calendar.getHasSendMood() == 1;
                showMoods();
            }

            @Override
            public void onFailure(String message, int code) {
                progressVisible.set(View.GONE);
            }

            @Override
            public void onLoginExpired() {
                progressVisible.set(View.GONE);
            }
        });
    }

    public final void subscribe(io.reactivex.Observable observable, ResponseObserver observer) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
