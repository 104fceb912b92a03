/*
 * Declares the typed binding for the activity_lesson_page layout. It holds public final references
 * to eighteen views and offers static inflate and bind methods that create an instance or attach
 * one to an existing view. It declares no bindable variables, so callers read and change the views
 * directly.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.view.CircularImageCoverView;

public abstract class ActivityLessonPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgFreePuzzle;

  @NonNull
  public final ImageView bgReport;

  /**
   * The unit puzzle background uses BGABadgeImageView from the imported badge library rather than
   * a plain ImageView.
   */
  @NonNull
  public final BGABadgeImageView bgUnitPuzzle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CardView cvTitleFreePuzzle;

  @NonNull
  public final CardView cvTitleReport;

  @NonNull
  public final CardView cvTitleUnit;

  /**
   * Guidelines are ConstraintLayout helpers used only for positioning; they draw nothing.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final CircularImageCoverView ivFreePuzzle;

  @NonNull
  public final CircularImageCoverView ivReport;

  @NonNull
  public final ImageView ivTitleFreePuzzle;

  @NonNull
  public final ImageView ivTitleReport;

  @NonNull
  public final ImageView ivTitleUnit;

  @NonNull
  public final CircularImageCoverView ivUnitPuzzle;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvName;

  /**
   * The caller passes views that are already found and cast. This constructor only hands
   * _localFieldCount to the base class and stores the views in parameter order.
   */
  public ActivityLessonPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView bgFreePuzzle, ImageView bgReport, BGABadgeImageView bgUnitPuzzle,
      ConstraintLayout clContent, CardView cvTitleFreePuzzle, CardView cvTitleReport,
      CardView cvTitleUnit, Guideline guideline33, Guideline guideline66,
      CircularImageCoverView ivFreePuzzle, CircularImageCoverView ivReport,
      ImageView ivTitleFreePuzzle, ImageView ivTitleReport, ImageView ivTitleUnit,
      CircularImageCoverView ivUnitPuzzle, LinearLayout llName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bgFreePuzzle = bgFreePuzzle;
    this.bgReport = bgReport;
    this.bgUnitPuzzle = bgUnitPuzzle;
    this.clContent = clContent;
    this.cvTitleFreePuzzle = cvTitleFreePuzzle;
    this.cvTitleReport = cvTitleReport;
    this.cvTitleUnit = cvTitleUnit;
    this.guideline33 = guideline33;
    this.guideline66 = guideline66;
    this.ivFreePuzzle = ivFreePuzzle;
    this.ivReport = ivReport;
    this.ivTitleFreePuzzle = ivTitleFreePuzzle;
    this.ivTitleReport = ivTitleReport;
    this.ivTitleUnit = ivTitleUnit;
    this.ivUnitPuzzle = ivUnitPuzzle;
    this.llName = llName;
    this.tvName = tvName;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated root view is
   * added to root.
   */
  @NonNull
  public static ActivityLessonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLessonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_lesson_page selects the layout, and component is passed through to the
    // created binding.
    return ViewDataBinding.<ActivityLessonPageBinding>inflateInternal(inflater, R.layout.activity_lesson_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and its layout attributes are not
   * resolved against a parent.
   */
  @NonNull
  public static ActivityLessonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLessonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLessonPageBinding>inflateInternal(inflater, R.layout.activity_lesson_page, null, false, component);
  }

  /**
   * For a view already inflated from activity_lesson_page, returns the binding attached to it,
   * creating one if needed.
   */
  public static ActivityLessonPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLessonPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really came from this layout id.
    return (ActivityLessonPageBinding)bind(component, view, R.layout.activity_lesson_page);
  }
}
