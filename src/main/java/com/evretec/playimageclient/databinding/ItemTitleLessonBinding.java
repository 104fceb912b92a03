/*
 * Gives typed access to a titled lesson section layout made of a title text, a more text and three
 * indexed sets. Each set, numbered 0 to 2, has a lesson card, a bgImage, an ivImage and a
 * tvDescription view. No variables are bound. The constructor only stores the fourteen view
 * references that a subclass passes in. The static inflate and bind methods target
 * item_title_lesson, and overloads without a component go through the default binding component.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class ItemTitleLessonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage0;

  @NonNull
  public final ImageView bgImage1;

  @NonNull
  public final ImageView bgImage2;

  @NonNull
  public final ImageView ivImage0;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  /**
   * The suffixes 0, 1 and 2 recur on the card, bgImage, ivImage and tvDescription fields, so code
   * that handles one index should use the same suffix on each of them.
   */
  @NonNull
  public final CardView lesson0;

  @NonNull
  public final CardView lesson1;

  @NonNull
  public final CardView lesson2;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription0;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  /**
   * The parameters are ordered by field name, not by index, so a subclass must pass the views in
   * exactly this sequence or the handles are swapped.
   */
  public ItemTitleLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage0, ImageView bgImage1, ImageView bgImage2, ImageView ivImage0,
      ImageView ivImage1, ImageView ivImage2, CardView lesson0, CardView lesson1, CardView lesson2,
      TextView more, TextView title, TextView tvDescription0, TextView tvDescription1,
      TextView tvDescription2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage0 = bgImage0;
    this.bgImage1 = bgImage1;
    this.bgImage2 = bgImage2;
    this.ivImage0 = ivImage0;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.lesson0 = lesson0;
    this.lesson1 = lesson1;
    this.lesson2 = lesson2;
    this.more = more;
    this.title = title;
    this.tvDescription0 = tvDescription0;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
  }

  @NonNull
  public static ItemTitleLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the item_title_lesson layout id. This one
    // passes through the caller's parent and attach flag.
    return ViewDataBinding.<ItemTitleLessonBinding>inflateInternal(inflater, R.layout.item_title_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false, so the returned root has
    // no parent.
    return ViewDataBinding.<ItemTitleLessonBinding>inflateInternal(inflater, R.layout.item_title_lesson, null, false, component);
  }

  public static ItemTitleLessonBinding bind(@NonNull View view) {
    // Uses the default binding component to wrap an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleLessonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from item_title_lesson.
    return (ItemTitleLessonBinding)bind(component, view, R.layout.item_title_lesson);
  }
}
