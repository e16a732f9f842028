/*
 * Lists the user's friends. FriendListViewModel gets this activity as its tab listener plus an
 * inline menu listener. Editing a friend opens PersonDataActivity in edit mode with the friend's
 * fields as extras, and a friend card opens FriendStarActivity with the id, name and avatar.
 * Adding opens PersonDataActivity with both flags false and no friend data. onResume calls
 * loadFriends, so the list is requested again on each return from those pages.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.ActivityFriendListBinding;
import app.ui.callback.OnPostMenuListener;
import app.ui.callback.OnTabSelectListener;
import app.viewmodel.FriendListViewModel;
import app.viewmodel.FriendItem;

public class FriendListActivity extends BaseActivity implements OnTabSelectListener {

    public ActivityFriendListBinding binding;
    public FriendListViewModel presenter;

    /**
     * Set to this in onCreate before initPresenter; the menu callbacks read it through getContext.
     */
    public Context context;

    public final void initPresenter() {
        presenter = new FriendListViewModel(this, this, binding, new OnPostMenuListener() {

            @Override
            public void onEditFriendRequested(View view, FriendItem item) {
                Intent intent = new Intent(getContext(FriendListActivity.this), PersonDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_mine", false);
                bundle.putBoolean("is_edit", true);
                // Concatenation turns the id into a String; for example, 42 becomes "42".
                bundle.putString("id", ""+item.getFriend().getId());
                bundle.putString("nickname", item.getFriend().getNickname());
                bundle.putString("sex", item.getFriend().getSex());
                bundle.putString("star", item.getFriend().getConstellation());
                bundle.putString("loc", item.getFriend().getLocation());
                bundle.putString("loc_code", item.getFriend().getLocationCode());
                bundle.putString("icon_url", item.getFriend().getAvatarUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFriendCardRequested(View view, FriendItem item) {
                Intent intent = new Intent(getContext(FriendListActivity.this), FriendStarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", ""+item.getFriend().getId());
                bundle.putString("name", item.getFriend().getNickname());
                bundle.putString("icon", item.getFriend().getAvatarUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        binding.setViewModel(presenter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.activity_friend_list);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_list);

        initPresenter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and again on each return to this page.
        presenter.loadFriends();
    }

    @Override
    public void onCloseRequested() {

        finish();

    }

    @Override
    public void onAddFriendRequested() {

        Intent intent = new Intent(context, PersonDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_mine", false);
        bundle.putBoolean("is_edit", false);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Returns the context field of the given activity, which is null until its onCreate has run.
     */
    public static Context getContext(FriendListActivity context) {
        return context.context;
    }

}
