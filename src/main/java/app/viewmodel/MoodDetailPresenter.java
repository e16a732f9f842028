/*
 * Shows one month's mood notes in a list, reloads them from the feedback service and deletes one
 * after a confirmation box. The constructor wires the adapter and shows the notes passed in at
 * once. refresh replaces moods, spreads and hasSendMood with the server's data. deleteMood removes
 * the row locally, marks the shared list as stale and calls the view's onCancel. Both requests
 * share one CompositeDisposable created on first use, and both show progressVisible for as long as
 * they run.
 */
package app.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.MoodCalendarEntity;
import cn.teldero.xingyunweather.model.entity.MoodEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import app.config.AdConstants;
import app.databinding.ListBinding;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.ui.adapter.NoteAdapter;
import app.ui.callback.OnItemActionListener;
import app.ui.callback.OnSheetListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 情绪列表: one month's mood notes, deleting one after a confirmation box. The view's onSelect
 * closes the list, onOpen writes today's mood, onCancel shows the deleted page.
 */
public class MoodDetailPresenter {

    /**
     * VISIBLE only while the current moods list is empty; each showMoods call sets it again.
     */
    public ObservableField<Integer> emptyVisible;
    /**
     * Starts GONE and is set VISIBLE when a load or delete starts. Every outcome of that request
     * (success, failure or expired login) sets it back to GONE.
     */
    public ObservableField<Integer> progressVisible;

    public OnSheetListener view;
    public Context context;
    public ListBinding binding;
    public OnItemActionListener itemListener;
    public ArrayList<MoodEntity> moods;
    public ArrayList<SpreadEntity> spreads;
    public int year, month;
    /**
     * While true, the write button only shows a toast, because one mood may be written per day.
     * refresh sets it from the server's flag, where 1 means written.
     */
    public boolean hasSendMood;

    public NoteAdapter adapter;
    public AlertDialog dialog;
    /**
     * Stays null until the first request, then holds the subscriptions of both refresh and
     * deleteMood.
     */
    public CompositeDisposable disposables;

    public MoodDetailPresenter(OnSheetListener view, Context context, ListBinding binding, OnItemActionListener itemListener,
                               ArrayList<MoodEntity> moods, ArrayList<SpreadEntity> spreads, int year, int month, boolean hasSendMood) {
        this.view = view;
        this.context = context;
        this.binding = binding;
        this.itemListener = itemListener;
        // A null list becomes empty, so showMoods can always read its size.
        this.moods = moods == null ? new ArrayList<MoodEntity>() : moods;
        this.spreads = spreads;
        this.year = year;
        this.month = month;
        this.hasSendMood = hasSendMood;

        emptyVisible = new ObservableField<>();
        progressVisible = new ObservableField<>();
        progressVisible.set(View.GONE);

        adapter = new NoteAdapter(itemListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Fills the list from the constructor's data, so the screen has content before any
        // refresh.
        showMoods();
    }

    public final void showMoods() {
        adapter.setItems(moods);
        // For example, an empty month shows the empty view, and a month with two notes hides it.
        emptyVisible.set(moods.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public void onCloseClick(View v) {
        view.onSelect();
    }

    // 写今天的心情, 一天一条
    public void onWriteMoodClick(View v) {
        if (hasSendMood) {
            Toast.makeText(context, R.string.mood_written, Toast.LENGTH_SHORT).show();
        } else {
            view.onOpen();
        }
    }

    /**
     * Reloads the month's notes; moods are added or edited elsewhere.
     */
    public void refresh() {
        progressVisible.set(View.VISIBLE);
        // Whichever of refresh or deleteMood runs first creates the set, and the other reuses it.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Year and month are sent as plain decimal strings without padding, so month 3 goes as
        // "3". The signed parameter map is empty.
        disposables.add(ApiClient.getFeedbackService().getMoodCalendar(year + "", month + "", JsonBodies.signParams(new TreeMap<>()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<MoodCalendarEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<MoodCalendarEntity> entity) {
                        progressVisible.set(View.GONE);
                        // The server's lists replace the local ones outright, and showMoods then
                        // redraws from the new list.
                        moods = entity.getData().getItems();
                        spreads = entity.getData().getTopicInfo();
                        hasSendMood = entity.getData().getHasSendMood() == 1;
                        showMoods();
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
                }));
    }

    public void showDeleteDialog(final String id, final int position) {
        // Uses the dialogNoBg style, so the inflated two-button layout is what the user sees.
        dialog = new AlertDialog.Builder(context, R.style.dialogNoBg).create();
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_two_choose, null);
        TextView textView = (TextView) layout.findViewById(R.id.dialog_text);
        textView.setText(R.string.confirm_del_mood);
        Button noButton = (Button) layout.findViewById(R.id.dialog_no_button);
        Button yesButton = (Button) layout.findViewById(R.id.dialog_yes_button);
        // The box is shown before setContentView, because an AlertDialog builds its own content
        // when it is first shown. Setting the layout afterwards puts the custom layout in its
        // place.
        dialog.show();
        // Back presses and outside taps do nothing, so the box closes only through its two
        // buttons.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first and then starts the delete, so the progress indicator, not the
                // box, shows the request.
                deleteMood(id, position);
            }
        });
        // Fixes the width at 320 dp converted to this device's pixels; the height wraps the text
        // and buttons.
        dialog.getWindow().setLayout(DeviceUtils.dipToPx(context, 320.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void deleteMood(final String id, final int position) {
        progressVisible.set(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);
        // The id is sent twice: once as a multipart form-data body and once inside the signed
        // parameter map.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(ApiClient.getFeedbackService().deleteMood(idBody, JsonBodies.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> entity) {
                        progressVisible.set(View.GONE);
                        // Removed only if that row still holds this mood.
                        if (position < moods.size() && moods.get(position).getId().equals(id)) {
                            // For example, with position 2 but only two rows left, or with another
                            // id now at row 2, nothing is removed locally. showMoods still redraws
                            // in either case.
                            moods.remove(position);
                        }
                        showMoods();
                        // 返回列表时刷新 (今天可以重新写)
                        AdConstants.isMoodListStale = true;
                        // Reached only on success. On failure or an expired login the row stays
                        // and a toast explains why.
                        view.onCancel();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        progressVisible.set(View.GONE);
                        // Shows the server's own message text.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        // On an expired login the user is asked to log in again.
                        progressVisible.set(View.GONE);
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
