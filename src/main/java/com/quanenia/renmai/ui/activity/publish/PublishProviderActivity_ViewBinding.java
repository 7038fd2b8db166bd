/*
 * Connects PublishProviderActivity's layout views to the activity's fields and sends clicks on
 * eight views to its onViewClicked method. The two-argument constructor finds every required ID
 * under a source view, casts it to the field's declared type, and gives each clickable view a
 * debouncing listener that forwards the clicked view. It also records those eight views in private
 * fields. unbind depends on that record: it nulls the activity's fields, then strips the listeners
 * from exactly those stored views, so every listener attached in the constructor needs a matching
 * field and cleanup line.
 */
package com.quanenia.renmai.ui.activity.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.quanenia.renmai.R;

public class PublishProviderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, and that null is the only guard against
   * unbinding twice.
   */
  private PublishProviderActivity target;

  /**
   * The View fields here exist only so unbind can reach the views that received listeners. Views
   * bound without a listener are not stored here.
   */
  private View tvSubmitView;

  private View tvSelectedCategoryView;

  private View tvPublishCityView;

  private View tvSelectedLocationView;

  private View ivLocationSelectView;

  /**
   * Holds the clickable clScrollView container. The name is the field name with View appended.
   */
  private View clScrollViewView;

  private View tvAnliView;

  private View ivBackView;

  public PublishProviderActivity_ViewBinding(PublishProviderActivity target) {
    // Uses the decor view as the root, so setContentView must already have run. Otherwise the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public PublishProviderActivity_ViewBinding(final PublishProviderActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    // The layout ID is tv_submit while the field is tvSubmit. Renaming either side means updating
    // both the lookup and the cast on the next line.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Clicks are debounced across every debounced view until the main thread runs a posted
    // re-enable. Each click passes its view to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.ivCategory, "field 'ivCategory'", ImageView.class);
    target.tvPublishCategory = Utils.findRequiredViewAsType(source, R.id.tvPublishCategory, "field 'tvPublishCategory'", TextView.class);
    target.tvSelectSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSelectSubCategory, "field 'tvSelectSubCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectedCategory, "field 'tvSelectedCategory' and method 'onViewClicked'");
    // The ID tvSelectedCategory is cast to EditText, not TextView, so the layout must declare an
    // EditText there or castView throws.
    target.tvSelectedCategory = Utils.castView(view, R.id.tvSelectedCategory, "field 'tvSelectedCategory'", EditText.class);
    tvSelectedCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Separator views such as line, line2, line3 and line5 are bound as plain View with no cast,
    // so any view type satisfies them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPublishLocation = Utils.findRequiredViewAsType(source, R.id.tvPublishLocation, "field 'tvPublishLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPublishCity, "field 'tvPublishCity' and method 'onViewClicked'");
    target.tvPublishCity = Utils.castView(view, R.id.tvPublishCity, "field 'tvPublishCity'", TextView.class);
    tvPublishCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectedLocation, "field 'tvSelectedLocation' and method 'onViewClicked'");
    target.tvSelectedLocation = Utils.castView(view, R.id.tvSelectedLocation, "field 'tvSelectedLocation'", TextView.class);
    tvSelectedLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An ImageView that is both stored and clickable. It follows the same find, cast, store and
    // listen sequence as the text views.
    view = Utils.findRequiredView(source, R.id.ivLocationSelect, "field 'ivLocationSelect' and method 'onViewClicked'");
    target.ivLocationSelect = Utils.castView(view, R.id.ivLocationSelect, "field 'ivLocationSelect'", ImageView.class);
    ivLocationSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ScrollView is only stored, with no listener, so unbind merely nulls its field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.clCategory = Utils.findRequiredViewAsType(source, R.id.clCategory, "field 'clCategory'", ConstraintLayout.class);
    // The whole content container is clickable here. Its taps go to onViewClicked with the
    // container as the argument, like any other bound view.
    view = Utils.findRequiredView(source, R.id.clScrollView, "field 'clScrollView' and method 'onViewClicked'");
    target.clScrollView = Utils.castView(view, R.id.clScrollView, "field 'clScrollView'", ConstraintLayout.class);
    clScrollViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone checkbox and the two radio buttons below are read by the activity. The binding
    // attaches no change listener to them.
    target.cbPhone = Utils.findRequiredViewAsType(source, R.id.cbPhone, "field 'cbPhone'", CheckBox.class);
    target.rbRegistNum = Utils.findRequiredViewAsType(source, R.id.rbRegistNum, "field 'rbRegistNum'", RadioButton.class);
    target.rbOtherNum = Utils.findRequiredViewAsType(source, R.id.rbOtherNum, "field 'rbOtherNum'", RadioButton.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'ivContent'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvOtherPhone = Utils.findRequiredViewAsType(source, R.id.tvOtherPhone, "field 'tvOtherPhone'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailTitle, "field 'tvDetailTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvWordLimit = Utils.findRequiredViewAsType(source, R.id.tvWordLimit, "field 'tvWordLimit'", TextView.class);
    target.tvWordLimitTitle = Utils.findRequiredViewAsType(source, R.id.tvWordLimitTitle, "field 'tvWordLimitTitle'", TextView.class);
    target.clContentInput = Utils.findRequiredViewAsType(source, R.id.clContentInput, "field 'clContentInput'", ConstraintLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    // Resource ID personal_pic fills mPhotosSnpl, so the field name and the layout ID differ.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.personal_pic, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.ivphone = Utils.findRequiredViewAsType(source, R.id.ivphone, "field 'ivphone'", ImageView.class);
    target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cbMessage, "field 'cbMessage'", CheckBox.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    // tvAnli gets both a field and a click handler here, so the activity can change the view as
    // well as react to taps.
    view = Utils.findRequiredView(source, R.id.tvAnli, "field 'tvAnli' and method 'onViewClicked'");
    target.tvAnli = Utils.castView(view, R.id.tvAnli, "field 'tvAnli'", TextView.class);
    tvAnliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no activity field. The only reference to it is ivBackView, which unbind clears
    // after removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishProviderActivity target = this.target;
    // Throws IllegalStateException on a second call, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity even if a later line throws.
    this.target = null;

    target.tvTopTitle = null;
    target.tvSubmit = null;
    target.ivCategory = null;
    target.tvPublishCategory = null;
    target.tvSelectSubCategory = null;
    target.tvSelectedCategory = null;
    target.line = null;
    target.tvPublishLocation = null;
    target.tvPublishCity = null;
    target.tvSelectedLocation = null;
    target.ivLocationSelect = null;
    target.scrollView = null;
    target.clCategory = null;
    target.clScrollView = null;
    target.cbPhone = null;
    target.rbRegistNum = null;
    target.rbOtherNum = null;
    target.ivContent = null;
    target.etTitle = null;
    target.tvOtherPhone = null;
    target.tvDetail = null;
    target.tvDetailTitle = null;
    target.etContent = null;
    target.tvWordLimit = null;
    target.tvWordLimitTitle = null;
    target.clContentInput = null;
    target.line2 = null;
    target.ivPhoto = null;
    target.mPhotosSnpl = null;
    target.line3 = null;
    target.line5 = null;
    target.ivphone = null;
    target.cbMessage = null;
    target.clContent = null;
    target.tvContact = null;
    target.tvAnli = null;

    // These views were captured in the constructor. Removing their listeners releases the
    // anonymous classes that capture target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSelectedCategoryView.setOnClickListener(null);
    tvSelectedCategoryView = null;
    tvPublishCityView.setOnClickListener(null);
    tvPublishCityView = null;
    tvSelectedLocationView.setOnClickListener(null);
    tvSelectedLocationView = null;
    ivLocationSelectView.setOnClickListener(null);
    ivLocationSelectView = null;
    clScrollViewView.setOnClickListener(null);
    clScrollViewView = null;
    tvAnliView.setOnClickListener(null);
    tvAnliView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
