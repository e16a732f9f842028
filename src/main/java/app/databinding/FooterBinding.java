/*
 * Abstract footer binding that keeps one view reference. Of the views given to the constructor,
 * only the LinearLayout in fifth position is stored, as rootLayout; the image view and text views
 * are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class FooterBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout rootLayout;

	public FooterBinding(Object bindingComponent, View localFieldCount, int backButton, CustomImageView rootLayout1, LinearLayout titleText, TextView descText, TextView center_line) {
		super(bindingComponent, localFieldCount, backButton);
		this.rootLayout = titleText;
	}

}
