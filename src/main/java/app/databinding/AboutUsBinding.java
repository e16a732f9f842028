/*
 * Binds the about-us layout to a VersionViewModel. It shows the model's observable version text
 * and sends clicks on the back button and two rows to the model's back, agreement and privacy
 * handlers. Changes are collected as bits in mDirtyFlags under the object's lock. executeBindings
 * takes and clears those bits, then updates only the views they cover. The title bar views and the
 * model field come from TitleBarBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.VersionViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class AboutUsBinding extends TitleBarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txt_title, 5);
    sViewsWithIds.put(evvitra.cn.game.R.id.img_icon, 6);
    sViewsWithIds.put(R.id.img_arrow_user, 7);
    sViewsWithIds.put(R.id.img_arrow_privacy, 8);
    sViewsWithIds.put(R.id.txt_company_msg, 9);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final RelativeLayout mboundView2;

  @NonNull
  public final RelativeLayout mboundView3;

  public PrivacyClickListener mModelPrivacyToJavaLangObjectAndroidViewViewOnClickListener;

  public AgreementClickListener mModelAgreementToJavaLangObjectAndroidViewViewOnClickListener;

  public BackClickListener mModelBackToJavaLangObjectAndroidViewViewOnClickListener;

  // pending rebind flags: 0x1 version text, 0x2 model, 0x4 invalidateAll
  public long mDirtyFlags = -1L;

  public AboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover indices 0 to 9. Slots 0 to 4 hold the root, the back button and three bound
    // views; slots 5 to 9 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields. Slot 0 is model.versionText, watched through
    // updateRegistration and reported to onFieldChange.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[1]
        , (CustomImageView) bindings[8]
        , (CustomImageView) bindings[7]
        , (CustomImageView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        );
    this.backButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each field's suffix is one less than its bindings index: mboundView1 is bindings[2],
    // mboundView2 is [3] and mboundView3 is [4].
    this.mboundView1 = (TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[3];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RelativeLayout) bindings[4];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets the text and all three click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-rebind bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2, the id setModel notifies, is accepted. Any other id leaves the binding
    // unchanged and returns false.
    if (2 == variableId) {
      setModel((VersionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable VersionViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the versionText registered in executeBindings. Other ids report no
        // change.
        return onChangeTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    // Only a change to the whole field value (id 0) marks the text dirty. Returning true tells the
    // binding framework a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so changes that arrive during the rest of this
    // method set fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String javaLangStringModelVersionText = null;
    VersionViewModel model = mModel;
    PrivacyClickListener modelPrivacyToJavaLangObjectAndroidViewViewOnClickListener = null;
    ObservableField<String> versionTextJavaLangStringModelVersionText = null;
    AgreementClickListener modelAgreementToJavaLangObjectAndroidViewViewOnClickListener = null;
    BackClickListener modelBackToJavaLangObjectAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {

            // After setModel the flags are 0x2, and 0x2 & 0x6 rebuilds the listeners. After a text
            // change alone they are 0x1, 0x1 & 0x6 is 0, and the listeners are left as they are.
            // Each listener object is created once and reused; only its model is replaced.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                modelPrivacyToJavaLangObjectAndroidViewViewOnClickListener = (((mModelPrivacyToJavaLangObjectAndroidViewViewOnClickListener == null) ? (mModelPrivacyToJavaLangObjectAndroidViewViewOnClickListener = new PrivacyClickListener()) : mModelPrivacyToJavaLangObjectAndroidViewViewOnClickListener).setModel(model));
                modelAgreementToJavaLangObjectAndroidViewViewOnClickListener = (((mModelAgreementToJavaLangObjectAndroidViewViewOnClickListener == null) ? (mModelAgreementToJavaLangObjectAndroidViewViewOnClickListener = new AgreementClickListener()) : mModelAgreementToJavaLangObjectAndroidViewViewOnClickListener).setModel(model));
                modelBackToJavaLangObjectAndroidViewViewOnClickListener = (((mModelBackToJavaLangObjectAndroidViewViewOnClickListener == null) ? (mModelBackToJavaLangObjectAndroidViewViewOnClickListener = new BackClickListener()) : mModelBackToJavaLangObjectAndroidViewViewOnClickListener).setModel(model));
            }

            if (model != null) {
                // read model.versionText
                versionTextJavaLangStringModelVersionText = model.versionText;
            }

            // Registers the current observable in local slot 0, or drops it when it is null, so
            // later changes to the field reach onChangeTitle.
            updateRegistration(0, versionTextJavaLangStringModelVersionText);


            if (versionTextJavaLangStringModelVersionText != null) {
                // read model.versionText.get()
                javaLangStringModelVersionText = versionTextJavaLangStringModelVersionText.get();
            }
    }
    // With a null model the listener locals stay null, so these calls remove any click handlers
    // set earlier.
    if ((dirtyFlags & 0x6L) != 0) {
        this.backButton.setOnClickListener(modelBackToJavaLangObjectAndroidViewViewOnClickListener);
        this.mboundView2.setOnClickListener(modelAgreementToJavaLangObjectAndroidViewViewOnClickListener);
        this.mboundView3.setOnClickListener(modelPrivacyToJavaLangObjectAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, javaLangStringModelVersionText);
    }
  }
  // Listener Stub Implementations
  public static class PrivacyClickListener implements android.view.View.OnClickListener{
        public VersionViewModel model;

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onPrivacyClick(arg0);
        }

        /**
         * Returns null for a null model, so the binding's local becomes null rather than a
         * listener with no model.
         */
        public PrivacyClickListener setModel(VersionViewModel model) {
            this.model = model;

            if (model == null) {
                return null;
            }

            return this;
        }
    }
  public static class AgreementClickListener implements android.view.View.OnClickListener{
        public VersionViewModel model;

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onAgreementClick(arg0);
        }

        public AgreementClickListener setModel(VersionViewModel model) {
            this.model = model;

            if (model == null) {
                return null;
            }

            return this;
        }
    }
  public static class BackClickListener implements android.view.View.OnClickListener{
        public VersionViewModel model;

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to backButton; it forwards to onBackClick.
            this.model.onBackClick(arg0);
        }

        public BackClickListener setModel(VersionViewModel model) {
            this.model = model;

            if (model == null) {
                return null;
            }

            return this;
        }
    }
}
