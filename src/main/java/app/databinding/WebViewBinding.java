/*
 * Binds a WebPagePresenter to a web page screen: the back and share buttons forward clicks to the
 * presenter, the title text follows an observed page title and the progress bar an observed
 * visibility. The two ObservableFields are watched under local field ids 0 and 1 and report
 * changes through onFieldChange as dirty bits. executeBindings snapshots the bits, reads only the
 * values their masks cover, re-registers the observers and writes the views; the click wrappers
 * are made once and rebound on each pass that touches listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.WebPagePresenter;

public class WebViewBinding extends WebBinding  {

    /**
     * Reusable click wrapper: bind returns null for a null presenter, so the back button ends up
     * without a listener rather than one forwarding to null.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public WebPagePresenter value;
        public BackClickListener bind(WebPagePresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Same wrapper pattern, forwarding to the presenter's share handler.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public WebPagePresenter value;
        public ShareClickListener bind(WebPagePresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
        }
    }

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the web view is found by id, into slot 5; the bound views take slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(evvitra.cn.game.R.id.web_view, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    public WebViewBinding.BackClickListener backListener;
    public WebViewBinding.ShareClickListener shareListener;
    // dirty flag
    public  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): viewModel.progressVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 back button, 2 title text, 3 share button, 4 progress bar, 5 web
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 watches pageTitle and id 1 watches progressVisibility, as
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        // Root layout and progress bar are fields of this class, so they are taken from the array
        // after the super call.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and lies in every mask executeBindings tests (0xf,
                // 0xd, 0xe, 0xc).
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setViewModel((app.viewmodel.WebPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.WebPagePresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in every mask, so a new presenter refreshes the title, progress bar and
            // both listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the page title and 1 the progress visibility, as registered in executeBindings;
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPageTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPageTitle, int fieldId) {
        // Only field id 0 sets the bit; other ids return false. The progress handler below follows
        // the same rule for 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification during the writes below sets bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelProgressVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgressVisibility = null;
        app.viewmodel.WebPagePresenter viewModel = this.viewModel;
        java.lang.String javaLangStringNullViewModelPageTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPageTitle = null;
        app.databinding.WebViewBinding.ShareClickListener viewModelOnShareClickJavaLangObjectAndroidViewViewAndroidViewView = null;
        app.databinding.WebViewBinding.BackClickListener viewModelOnBackClickJavaLangObjectAndroidViewViewAndroidViewView = null;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title, presenter or full rebind. A progress change alone sets 0x2, and 0x2 &
            // 0xd = 0, so the title is neither reread nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageTitle
                        viewModelPageTitle = viewModel.pageTitle;
                    }
                    // Points local field 0 at the field object just read, so a new presenter or a
                    // replaced field moves the observation.
                    updateRegistration(0, viewModelPageTitle);


                    if (viewModelPageTitle != null) {
                        // read viewModel.pageTitle.get()
                        javaLangStringNullViewModelPageTitle = viewModelPageTitle.get();
                    }
            }
            // 0xe is progress, presenter or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    // Same re-registration, for local field 1.
                    updateRegistration(1, viewModelProgressVisibility);


                    // safeUnbox maps a null Integer to 0, which is View.VISIBLE; a null presenter
                    // or field also leaves 0, so the bar is shown.
                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibility.get());
                    }
            }
            // 0xc is presenter or full rebind, because the listeners depend only on which
            // presenter is set; with a null presenter both results stay null.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read (viewModel::onBackClick)
                    viewModelOnBackClickJavaLangObjectAndroidViewViewAndroidViewView = (((backListener == null) ? (backListener = new app.databinding.WebViewBinding.BackClickListener()) : backListener).bind(viewModel));
                }
                if (viewModel != null) {
                    // read (viewModel::onShareClick)
                    viewModelOnShareClickJavaLangObjectAndroidViewViewAndroidViewView = (((shareListener == null) ? (shareListener = new app.databinding.WebViewBinding.ShareClickListener()) : shareListener).bind(viewModel));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null presenter both buttons get null, which removes their previous listeners.
            this.backButton.setOnClickListener(viewModelOnBackClickJavaLangObjectAndroidViewViewAndroidViewView);
            this.shareButton.setOnClickListener(viewModelOnShareClickJavaLangObjectAndroidViewViewAndroidViewView);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value goes straight to setVisibility, so it must be one of the View visibility
            // constants.
            this.progressBar.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null presenter, field or title passes null text to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringNullViewModelPageTitle);
        }
    }
}
