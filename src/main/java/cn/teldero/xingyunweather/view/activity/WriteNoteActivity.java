/*
 * Hosts the write and edit mood screen, where the view model built from the intent extras drives
 * the UI and calls back through OnPhotoActionListener. Picking a picture goes from the gallery to
 * onActivityResult and then to loadImagePath. There the file path is read from MediaStore,
 * compressed on an io thread and handed to presenter.addPicture on the main thread. Saving sets
 * RESULT_OK before finishing.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.MainScreenBinding;
import app.ui.callback.OnPhotoActionListener;
import app.viewmodel.AwardViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import lib.statusbar.StatusBarUtils;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 写心情 / 编辑心情. Extras: the weather snapshot (air_quality_text, temperature_low,
 * temperature_high, total_index, weather_code) and date; when editing also id, mood, topic_id and
 * pic. Returns RESULT_OK once the mood is saved.
 */
public class WriteNoteActivity extends BaseActivity implements OnPhotoActionListener {

    public MainScreenBinding binding;

    public AwardViewModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_note);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.edit_note_black_bg));
        // Built after setContentView so the binding already exists; the view model is then
        // attached to the layout.
        presenter = new AwardViewModel(this, this, binding, getIntent().getExtras());
        binding.setViewModel(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onPrev() {
        finish();
    }

    // 从相册选图
    @Override
    public void onNext() {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 6663 is matched again in onActivityResult, so the two must change together.
        startActivityForResult(gallery, 6663);
    }

    @Override
    public void onSave() {
        // The result must be set before finish, or the caller would not receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    // 这个页面没有删除, 删除在心情列表里
    @Override
    public void onDelete() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6663 && resultCode == RESULT_OK) {
            loadImagePath(data.getData());
        }
    }

    /**
     * The picked picture's file path from MediaStore, compressed by Luban off the main thread.
     */
    public final void loadImagePath(Uri uri) {
        // "cropped" is appended to the cache path with no separator, so a cache dir ending in
        // /cache yields a sibling directory ending in /cachecropped.
        String targetDir = getCacheDir() + "cropped";
        File targetFile = new File(targetDir);
        if (!targetFile.isDirectory()) {
            // mkdir creates only this last level, which is enough since the cache dir's parent
            // already exists.
            targetFile.mkdir();
        }
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Reads the file path from the DATA column; any failure here, such as a null cursor or
            // an empty result, is caught below and only printed, and no picture is added.
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            cursor.close();
            List<String> paths = new ArrayList<>();
            paths.add(picturePath);
            Flowable.just(paths)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            // Luban's get() compresses synchronously, which is why this runs on
                            // the io scheduler; the output files land in targetDir.
                            return Luban.with(WriteNoteActivity.this).load(list).setTargetDir(targetDir).get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> list) throws Exception {
                            // The list holds a single path, so the first compressed file is the
                            // picked picture.
                            presenter.addPicture(list.get(0).getAbsolutePath());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
