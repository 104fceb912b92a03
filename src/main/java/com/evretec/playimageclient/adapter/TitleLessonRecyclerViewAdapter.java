/*
 * Shows a list of lessons, each row with its picture loaded through Glide and its description, and
 * reports a tapped row with its position and lesson to an optional listener. onCreateViewHolder
 * inflates the row layout through data binding and wraps the binding in a ViewHolder.
 * onBindViewHolder then fills that binding from the list entry at the given position. The adapter
 * keeps the caller's list itself, so its size and contents decide what is shown.
 */
package com.evretec.playimageclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.media.StringUtils;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ItemLesson;
import com.evretec.playimageclient.databinding.ItemMainLessonsListBinding;

import java.util.List;

public class TitleLessonRecyclerViewAdapter
        extends RecyclerView.Adapter<TitleLessonRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "TitleLessonRecyclerViewAdapter";

    public interface LessonClickListener {
        void onItemClick(int position, ItemLesson lesson);
    }

    private Context context;

    /**
     * Held by reference, not copied, so the caller's later changes to it show once the adapter is
     * notified.
     */
    private List<ItemLesson> mValues;
    private LessonClickListener _actionCallback;

    public TitleLessonRecyclerViewAdapter(List<ItemLesson> mValues, Context context, LessonClickListener lessonClickListener) {
        this.mValues = mValues;
        this.context = context;
        _actionCallback = lessonClickListener;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ItemLesson lesson = mValues.get(position);

        if (!StringUtils.isEmpty(lesson.showPictureFilePath)) {
            Glide.with(context)
                    .load(lesson.showPictureFilePath)
                    .into(holder.binding.ivImage);
        } else {
            // Clearing matters because rows are recycled: without it, a row whose lesson has no
            // picture would keep the image left by its previous lesson.
            Glide.with(context).clear(holder.binding.ivImage);
        }
        holder.binding.tvDescription.setText(lesson.description);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case a tap does nothing.
                if (_actionCallback != null) {
                    _actionCallback.onItemClick(position, mValues.get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMainLessonsListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_main_lessons_list, parent, false);

        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemMainLessonsListBinding binding;

        public ViewHolder(ItemMainLessonsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
