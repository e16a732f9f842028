/*
 * Hosts the post feed screen: onCreateView binds the layout and hands the binding to a
 * YuzhouPresenter, which is kept across view recreation and set as the binding's view model. As
 * the TopicListCallback, the fragment turns presenter events into activity launches, most of them
 * gated by a one-second click debounce, and it shares web pages to a WeChat chat. onResume
 * compares the stored token with the one seen last time to choose the kind of refresh. Requests
 * 102, 103 and 104 are started through the host activity, so their results arrive there and not in
 * this fragment.
 */
package app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.PostListEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.view.activity.LoginActivity;
import cn.teldero.xingyunweather.view.activity.MyYuzhouListActivity;
import cn.teldero.xingyunweather.view.activity.PostDetailActivity;
import cn.teldero.xingyunweather.view.activity.ShowImageActivity;
import cn.teldero.xingyunweather.view.activity.TopicActivity;
import cn.teldero.xingyunweather.view.activity.WritePostActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.PrefKeys;
import app.databinding.FragmentYuzhouBinding;
import app.device.util.DeviceUtils;
import app.device.util.PrefsUtil;
import app.ui.callback.TopicListCallback;
import app.viewmodel.YuzhouPresenter;

import java.util.ArrayList;

public class YuzhouFragment extends Fragment implements TopicListCallback {

    public FragmentYuzhouBinding binding;
    public Context context;
    public YuzhouPresenter presenter;

    /**
     * Uptime in milliseconds of the last click that checkClickInterval accepted; starts at 0, and
     * rejected clicks leave it unchanged.
     */
    public long lastClickTime;

    public IWXAPI wxApi;

    /**
     * Token seen at the previous onResume; it is null before the first resume, so the first resume
     * always differs and asks for a forced refresh.
     */
    public String lastToken;

    /**
     * Registered by the first share that finds WeChat installed and unregistered in onDestroy; the
     * null check in onShareImage keeps it to one registration.
     */
    private BroadcastReceiver wxRefreshReceiver;

    /**
     * Lets the receiver read wxApi when a broadcast arrives; each share stores a new instance in
     * that field, so the receiver registers the latest one.
     */
    public static IWXAPI getWxApi(YuzhouFragment fragment) {
        return fragment.wxApi;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yuzhou, container, false);
        binding = FragmentYuzhouBinding.bind(view);
        context = view.getContext();
        // initPresenter reads binding and context, so it must run after the two assignments above.
        initPresenter();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wxRefreshReceiver != null) {
            // Uses the context saved in onCreateView, the same one the receiver was registered
            // with in onShareImage.
            context.unregisterReceiver(wxRefreshReceiver);
            wxRefreshReceiver = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        String userName = PrefsUtil.getString(context, PrefKeys.tokenKey, "");
        // An unchanged token (for example "" on both resumes) asks for a normal refresh; any
        // change of token passes true to force one.
        if (userName.equals(lastToken)) {
            presenter.refreshIfStale(false);
        } else {
            presenter.refreshIfStale(true);

        }

        lastToken = userName;
    }

    @Override
    public void onLoginRequested() {
        if (checkClickInterval()) {
            Intent intent = new Intent(context, LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onPublishClick() {
        if (checkClickInterval()) {
            Intent intent = new Intent(context, WritePostActivity.class);
            // Started on the activity, so the result for request 102 goes to the activity's
            // onActivityResult.
            getActivity().startActivityForResult(intent, 102);
        }
    }

    public void openMyPosts() {
        presenter.onMyPostsClick();

    }

    public void loadFirstPage() {
        presenter.loadPosts(1, null);
    }

    @Override
    public void onMyPostsRequested() {
        if (checkClickInterval()) {
            Intent intent = new Intent(context, MyYuzhouListActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onShareImage(String url, String title, String desc, Bitmap bitmap) {

        // A new IWXAPI is created on every share and kept in wxApi, where the refresh receiver
        // picks it up.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (DeviceUtils.isWeChatInstalled(context, wxApi)) {

            wxApi.registerApp("YOUR_WX_APP_ID");

            IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");

            // The filter is built on each call, but the receiver is created and registered only on
            // the first share; later shares reuse it.
            if (wxRefreshReceiver == null) {
                wxRefreshReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        getWxApi(YuzhouFragment.this).registerApp("YOUR_WX_APP_ID");
                    }
                };
                context.registerReceiver(wxRefreshReceiver, filter);
            }


            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;

            // A missing thumbnail falls back to the launcher icon, so the message still gets
            // thumbData.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            }

            msg.thumbData = DeviceUtils.bitmapToSquareJpeg(bitmap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Gives "webpage" followed by the current time in milliseconds.
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            // WXSceneSession sends the page to a chat rather than to moments or favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            wxApi.sendReq(req);
        } else {
            // Without WeChat the share stops here with only a toast, and no receiver is
            // registered.
            Toast.makeText(context, R.string.not_install_wx, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A null type gives just the millisecond count; two calls in the same millisecond return the
     * same id.
     */
    public final String createTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    /**
     * Accepts a click only when more than 1000 ms have passed since the last accepted one.
     * Example: accepted at 5000; a click at 5800 fails (5000 < 4800 is false); a click at 6200
     * passes (5000 < 5200) and stores 6200.
     */
    public boolean checkClickInterval() {
        boolean canClick;
        if (lastClickTime < SystemClock.uptimeMillis()
                - 1000L) {
            canClick = true;
            lastClickTime = SystemClock.uptimeMillis();
        } else {
            canClick = false;
        }
        return canClick;
    }

    @Override
    public void onPreviewImages(ArrayList<String> images, int index) {

        // Not debounced, unlike the login, publish, my-posts and topic launches, and started from
        // the fragment rather than the activity.
        startActivity(ShowImageActivity.createIntent(getActivity(), images, index));

    }

    @Override
    public void onPostClick(PostListEntity.PostEntity post, int index) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post", post);
        bundle.putInt("index", index);
        intent.putExtras(bundle);
        // The index travels with the post so that updateLikeState can later match the list slot;
        // the result for request 104 goes to the activity.
        getActivity().startActivityForResult(intent, 104);

    }

    public void updateLikeState(int index, String postId, int isLike, String likeListString, int commentNum) {

        presenter.updatePostState(index, postId, isLike, likeListString, commentNum);

    }

    @Override
    public void onTopicSelected(SpreadEntity topic) {
        if (checkClickInterval()) {
            Intent intent = new Intent(context, TopicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", topic.getName());
            bundle.putString("id", topic.getId());
            bundle.putString("pic", topic.getPicture());
            intent.putExtras(bundle);
            // Passes the topic's name, id and picture under the keys title, id and pic, with
            // request code 103.
            getActivity().startActivityForResult(intent, 103);
        }

    }

    /**
     * Keeps one presenter for the fragment's life: when onCreateView runs again, only the new
     * binding is handed over, so presenter state survives the view being rebuilt.
     */
    public final void initPresenter() {
        if (presenter == null) {
            presenter = new YuzhouPresenter(this, context, binding, getActivity());
        } else {
            presenter.bindView(binding);
        }
        binding.setViewModel(presenter);
    }


}
