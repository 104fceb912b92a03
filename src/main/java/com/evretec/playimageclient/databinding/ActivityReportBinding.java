/*
 * Declares the typed binding for the activity_report layout. It holds the image views back and
 * screenshot, three ProgressBarView fields pbvLevel1 to pbvLevel3, and the text views
 * tvLessonName, tvHasLearnedDays, tvHasLearnedWords, tvWordTitle, tvFreePuzzleStudyWord and word1
 * to word6. The constructor only stores each reference in a final field. Instances come from the
 * static inflate and bind factories, which resolve the activity_report layout through
 * ViewDataBinding; the overloads without a component use DataBindingUtil's default.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.view.ProgressBarView;

public abstract class ActivityReportBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProgressBarView pbvLevel1;

    @NonNull
    public final ProgressBarView pbvLevel2;

    @NonNull
    public final ProgressBarView pbvLevel3;

    @NonNull
    public final ImageView screenshot;

    @NonNull
    public final TextView tvFreePuzzleStudyWord;

    @NonNull
    public final TextView tvHasLearnedDays;

    @NonNull
    public final TextView tvHasLearnedWords;

    @NonNull
    public final TextView tvLessonName;

    @NonNull
    public final TextView tvWordTitle;

    /**
     * word1 through word6 are six separate fields rather than an array, so code that fills them
     * must address each one by name.
     */
    @NonNull
    public final TextView word1;

    @NonNull
    public final TextView word2;

    @NonNull
    public final TextView word3;

    @NonNull
    public final TextView word4;

    @NonNull
    public final TextView word5;

    @NonNull
    public final TextView word6;

    /**
     * Arguments arrive in alphabetical field order, not layout order. A subclass passes views from
     * its own binding array in that same order, together with its count of observed local fields.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back, ProgressBarView pbvLevel1, ProgressBarView pbvLevel2,
        ProgressBarView pbvLevel3, ImageView screenshot, TextView tvFreePuzzleStudyWord,
        TextView tvHasLearnedDays, TextView tvHasLearnedWords, TextView tvLessonName,
        TextView tvWordTitle, TextView word1, TextView word2, TextView word3, TextView word4,
        TextView word5, TextView word6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.pbvLevel1 = pbvLevel1;
        this.pbvLevel2 = pbvLevel2;
        this.pbvLevel3 = pbvLevel3;
        this.screenshot = screenshot;
        this.tvFreePuzzleStudyWord = tvFreePuzzleStudyWord;
        this.tvHasLearnedDays = tvHasLearnedDays;
        this.tvHasLearnedWords = tvHasLearnedWords;
        this.tvLessonName = tvLessonName;
        this.tvWordTitle = tvWordTitle;
        this.word1 = word1;
        this.word2 = word2;
        this.word3 = word3;
        this.word4 = word4;
        this.word5 = word5;
        this.word6 = word6;
    }

    /**
     * Inflates with the given parent. When attachToRoot is false, the parent only supplies layout
     * parameters and the returned root is not added to it.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }
    /**
     * Parentless inflate: passes a null parent and false, so the caller must attach the root view
     * itself.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }
    /**
     * Binds an existing view tree. The component overload casts the result to
     * ActivityReportBinding, so the view must come from activity_report.
     */
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }
}
