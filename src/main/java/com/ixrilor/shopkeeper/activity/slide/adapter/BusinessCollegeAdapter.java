/*
 * Feeds a sectioned list of videos: each BusinessCollege in the list is one section with a pinned
 * header, and its Videoessay objects are that section's rows. The list widget gets sizes from
 * getSectionCount and getCountForSection, then asks getSectionHeaderView and getItemView for each
 * position. Each of those looks up businessCollegeList first by section index and then by row
 * index. update swaps in a whole new list and redraws, so every lookup reads whichever list was
 * set last.
 */
package com.ixrilor.shopkeeper.activity.slide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.model.BusinessCollege;
import com.ixrilor.shopkeeper.activity.slide.model.Videoessay;
import com.ixrilor.shopkeeper.view.listview.SectionedBaseAdapter;

import java.util.List;

public class BusinessCollegeAdapter extends SectionedBaseAdapter {

    Context context;
    private List<BusinessCollege> businessCollegeList;

    public BusinessCollegeAdapter(Context context, List<BusinessCollege> businessCollegeList) {
        this.context = context;
        this.businessCollegeList = businessCollegeList;
    }

    /**
     * The reference is replaced, not copied, and notifyDataSetChanged makes the widget ask for
     * counts and views again, so indexes always match the new list.
     */
    public void update(List<BusinessCollege> businessCollegeList) {
        this.businessCollegeList = businessCollegeList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return businessCollegeList.size();
    }

    @Override
    public int getCountForSection(int section) {
        // getVideoessays() must be non-null for every section, because its size is read here and
        // its elements in getItemView.
        return businessCollegeList.get(section).getVideoessays().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        // A recycled row is reused without inflating, but the image and title views are still
        // found again on every call because no holder is cached.
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.adapter_business_college, null);
        }
        ImageView mImageView = row.findViewById(R.id.imageView);
        TextView mTitleTextView = row.findViewById(R.id.textView_title);
        Videoessay videoessay = businessCollegeList.get(section).getVideoessays().get(position);
        // The cover is loaded with no transition animation, and the background drawable is shown
        // both while loading and if the load fails.
        Glide.with(context).load(videoessay.getCover()).dontAnimate()
                .placeholder(R.drawable.icon_image_background)
                .error(R.drawable.icon_image_background).into(mImageView);
        mTitleTextView.setText(videoessay.getTitle());
        return row;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.adapter_pinned_header, null);
        }
        TextView title = row.findViewById(R.id.textView_title);
        // Reuses the header row in the same way and sets its title to the section's type name.
        title.setText(businessCollegeList.get(section).getVetypename());
        return row;
    }
}
