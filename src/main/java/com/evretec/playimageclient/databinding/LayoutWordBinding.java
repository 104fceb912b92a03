/*
 * Exposes four word cards, each held as its own ItemWordCardBinding rather than as a plain view,
 * so callers reach a card's inner views through the nested binding. Static factories inflate
 * layout_word or wrap an inflated view. The overloads without a component pass the default
 * component on to the deprecated forms that call the library. The concrete subclass creates the
 * four nested bindings and keeps them in step with this one.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Binding of layout_word: a column of four included word cards.
 */
public abstract class LayoutWordBinding extends ViewDataBinding {
  /**
   * A nested binding for one included item_word_card. iv1 to iv4 correspond to include slots 1 to
   * 4.
   */
  @NonNull
  public final ItemWordCardBinding iv1;

  @NonNull
  public final ItemWordCardBinding iv2;

  @NonNull
  public final ItemWordCardBinding iv3;

  @NonNull
  public final ItemWordCardBinding iv4;

  /**
   * Receives the four nested bindings created while mapping the included layouts. The subclass
   * passes _localFieldCount 4, one observable slot per card.
   */
  public LayoutWordBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemWordCardBinding iv1, ItemWordCardBinding iv2, ItemWordCardBinding iv3, ItemWordCardBinding iv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
  }

  @NonNull
  public static LayoutWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the returned column.
    return ViewDataBinding.<LayoutWordBinding>inflateInternal(inflater, R.layout.layout_word, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWordBinding>inflateInternal(inflater, R.layout.layout_word, null, false, component);
  }

  public static LayoutWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_word; the nested card bindings are created along
    // with this binding.
    return (LayoutWordBinding)bind(component, view, R.layout.layout_word);
  }
}
