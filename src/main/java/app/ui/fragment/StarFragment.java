/*
 * Runs the astrological sign page: it implements ConstellationCallback so its view model can ask
 * to open login, friends, sharing, the sign picker and sign pairing. onCreateView binds the
 * layout, takes the view's context, creates or rebinds the ConstellationViewModel, and offsets the
 * views by the status bar height. Every onResume refreshes, passing true only the first time.
 * Outside code drives the view model through updateStar and reloadData, and both need onCreateView
 * to have run first.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.ConstellationEntity;
import cn.teldero.xingyunweather.view.activity.ChooseStarActivity;
import cn.teldero.xingyunweather.view.activity.FriendListActivity;
import cn.teldero.xingyunweather.view.activity.LoginActivity;
import cn.teldero.xingyunweather.view.activity.LoverActivity;
import cn.teldero.xingyunweather.view.activity.ShareActivity;

import app.config.AdConstants;
import app.databinding.StarFragmentBinding;
import app.device.util.DeviceUtils;
import app.ui.callback.ConstellationCallback;
import app.viewmodel.ConstellationViewModel;

/**
 * The fragment that will host the view responsible for displaying
 * the astrological sign page.
 */
public class StarFragment extends Fragment implements ConstellationCallback {

    /**
     * Null until initPresenter runs from onCreateView.
     */
    public ConstellationViewModel presenter;
    /**
     * Generated binding for the fragment_star layout.
     */
    public StarFragmentBinding binding;
    /**
     * Context of the inflated view, set before the view model is created.
     */
    public Context context;
    /**
     * Cleared after the first resume so that only the first refresh passes true.
     */
    public boolean firstResume = true;

    /**
     * None of this fragment's callbacks are debounced, unlike those in ProfileFragment and
     * WeatherFragment.
     */
    @Override
    public void onLoginRequested() {
        Intent intent = new Intent(context, LoginActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onFriendListRequested() {
        // Uses the fragment's startActivity, while the other callbacks call it on the activity.
        startActivity(new Intent(getActivity(), FriendListActivity.class));
    }

    @Override
    public void onShareRequested(ConstellationEntity constellation) {
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        Bundle bundle = new Bundle();
        // Hands the whole sign entity over as a Parcelable under the key "star".
        bundle.putParcelable("star", constellation);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void onStarPickerRequested(String star) {
        Intent intent = new Intent(getActivity(), ChooseStarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("star", star);
        intent.putExtras(bundle);
        // Because this calls the activity's startActivityForResult, the result with request code
        // 101 arrives in the host activity's onActivityResult and not in this fragment's.
        getActivity().startActivityForResult(intent, 101);
    }

    /**
     * Forwards the sign name to requestByName. presenter is null before onCreateView, so calling
     * this earlier throws.
     */
    public void updateStar(String star) {
        presenter.requestByName(star);
    }

    @Override
    public void onStarPairingRequested(String myStar, String loverStar) {
        Intent intent = new Intent(getActivity(), LoverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("my_star", myStar);
        bundle.putString("lover_star", loverStar);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_star, container,
                false);
        binding = StarFragmentBinding.bind(view);
        context = view.getContext();
        // context and binding must be set first, since both go into the view model.
        initPresenter();
        // These margins either add AdConstants.statusBarHeight to a converted dp value or use it
        // alone.
        DeviceUtils.setViewMargins(binding.button, 0, 0, AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.titleText, 0, 0, DeviceUtils.dipToPx(context, 9.0F) + AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.footerPanel, 0, 0, AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.refreshLayout, 0, 0, DeviceUtils.dipToPx(context, 44.0F) + AdConstants.statusBarHeight, 0);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no debounce here, so every resume triggers a refresh.
        if (firstResume) {
            presenter.refresh(true);
            firstResume = false;
        } else {
            presenter.refresh(false);
        }
    }

    /**
     * Creates the view model once. After a view rebuild it only swaps in the new binding, then
     * sets it as the binding's viewModel.
     */
    public final void initPresenter() {
        if (presenter == null) {
            presenter = new ConstellationViewModel(this, context, binding);
        } else {
            presenter.setBinding(binding);
        }
        binding.setViewModel(presenter);
    }

    /**
     * Only calls disableAutoRefresh on the view model; it requests nothing itself.
     */
    public void reloadData() {
        presenter.disableAutoRefresh();
    }
}
