/*
 * Binds a list of Stories to stories_card views in a RecyclerView and starts InspirationalStories
 * when a card is tapped. onCreateViewHolder inflates a card, and its MyViewHolder finds the title,
 * category and cover views once and attaches the click listener. onBindViewHolder then fills those
 * three views from the list entry at the bound position. The list and context are kept as passed
 * in, and getItemCount reads the list's size on each call.
 */
package com.cyverio.inspirationalstories;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each story as a card; a tap opens InspirationalStories with the card's position.
 */
public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.MyViewHolder> {

    /**
     * Used only to start InspirationalStories from a tap; inflation takes the parent's context
     * instead.
     */
    private Context mContext;
    /**
     * Adapter positions index straight into this list, so its order is the grid's order.
     */
    private List<Stories> storyList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, category;
        public ImageView cover;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.story_title);
            category = (TextView) view.findViewById(R.id.story_category);
            cover = (ImageView) view.findViewById(R.id.story_cover);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InspirationalStories.class);
                    // The position is read when the tap happens, not when the card was bound, so
                    // it follows the card's current place; RecyclerView gives NO_POSITION (-1)
                    // while the holder has no adapter position.
                    intent.putExtra("position", getAdapterPosition());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public StoriesAdapter(Context mContext, List<Stories> storyList) {
        this.mContext = mContext;
        this.storyList = storyList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to itself; the parent is
        // passed only so the card's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stories_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position comes straight from RecyclerView, so it must stay below storyList.size() as
        // reported by getItemCount.
        Stories stories = storyList.get(position);
        holder.title.setText(stories.getTitle());
        holder.category.setText(stories.getCategory());
        holder.cover.setImageResource(stories.getCover());
    }

    @Override
    public int getItemCount() {
        return storyList.size();
    }
}
