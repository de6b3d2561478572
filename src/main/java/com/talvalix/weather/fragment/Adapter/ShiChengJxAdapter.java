/*
 * Shows a list of strings, one per row in a single TextView, colouring any row that contains
 * TimeUtil.getCurShiChengGZ() with tab_select and every other row black. The list is held by
 * reference and can be swapped through setData.
 */
package com.talvalix.weather.fragment.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.weather.R;
import com.talvalix.weather.utils.TimeUtil;

import java.util.List;

/**
 * 吉凶适合
 */
public class ShiChengJxAdapter extends RecyclerView.Adapter<ShiChengJxAdapter.ViewHolder> {
    /**
     * Used here only to look up the text colours while binding.
     */
    public Context context;
    private List<String> iconsList;

    /**
     * Caches the row's TextView so binding does not call findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_jx;

        public ViewHolder(View view) {
            super(view);
            tv_jx = view.findViewById(R.id.tv_jx);
        }

    }

    public ShiChengJxAdapter(Context context, List<String> imgUrls) {
        this.context = context;
        this.iconsList = imgUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_haungli_shicheng_xj, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tv_jx.setText(iconsList.get(position));

        // highlight the entry belonging to the current shichen
        if (iconsList.get(position).contains(TimeUtil.getCurShiChengGZ())){
            viewHolder.tv_jx.setTextColor(context.getResources().getColor(R.color.tab_select));
        }else {
            // Each branch sets a colour because holders are recycled; without this a reused row
            // could keep an earlier highlight.
            viewHolder.tv_jx.setTextColor(context.getResources().getColor(R.color.black));
        }
    }


    /**
     * Swaps the reference without a notify call, so rows change only once the adapter is
     * refreshed.
     */
    public void setData(List<String> iconsList) {
        this.iconsList = iconsList;
    }

    @Override
    public int getItemCount() {
        return iconsList.size();
    }

}
