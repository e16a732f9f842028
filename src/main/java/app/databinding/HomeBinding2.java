/*
 * Abstract home-screen binding holding seven views and a bindable FriendShare model, which a
 * concrete subclass sets through setViewModel. The constructor takes a root, an int count and
 * seventeen views. It forwards the first three arguments to ViewDataBinding, keeps seven of the
 * views and drops the layouts, the scroll view, one CircleImageView and one CustomFontTextView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FriendShare;

import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;

public abstract class HomeBinding2 extends ViewDataBinding {
	@NonNull
	public final ImageButton buttonLeft;

	@NonNull
	public final ImageButton buttonRight;

	@NonNull
	public final CircleImageView avatarImage;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final CustomFontTextView cityText;

	@NonNull
	public final TextView tempText;

	@NonNull
	public final TextView descText;

	@Bindable
	public FriendShare viewModel;

	public abstract void setViewModel(@Nullable FriendShare viewModel);
	public HomeBinding2(Object bindingComponent, View localFieldCount, int buttonLeft, ImageButton titleText, ImageButton descText, CircleImageView center_line, CircleImageView customImageView,
			LinearLayout rootLayout, LinearLayout btnTitles, RelativeLayout txtSubtitle, LinearLayout tempValue, RelativeLayout llLo, RelativeLayout containerEntryForecast, RelativeLayout rlEntry,
			ScrollView datePicker, TextView buttonRight, CustomFontTextView circleImage, CustomFontTextView rootLayout1, TextView avatarImage, TextView titleText1) {
		// Fields are filled by argument position, not by parameter name. The first two view
		// arguments become the left and right buttons and the second CircleImageView becomes the
		// avatar. The 13th, 14th, 16th and 17th view arguments become the title, city, temperature
		// and description texts.
		super(bindingComponent, localFieldCount, buttonLeft);
		this.buttonLeft = titleText;
		this.buttonRight = descText;
		this.avatarImage = customImageView;
		this.titleText = buttonRight;
		this.cityText = circleImage;
		this.tempText = avatarImage;
		this.descText = titleText1;
	}

}
