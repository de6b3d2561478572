/*
 * Shows a list of almanac sections passed in the starting intent and, when an index comes with
 * them, names the screen after that section and scrolls to it. setView looks up the title and list
 * views, setData fills them from the extras, and setClick makes the back button close the screen.
 */
package com.talvalix.weather.fragment.huangli;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseActivity;
import com.talvalix.weather.R;
import com.talvalix.weather.bean.HuangLiBean;
import com.talvalix.weather.fragment.Adapter.HuangLiModernAdapter;

import java.util.ArrayList;

/**
 * All almanac sections of the day ("huangLiBeans"), scrolled to section "type" when given.
 */
public class HuangliModernActivity extends BaseActivity {
    private TextView tv_title;
    private RecyclerView rv;

    @Override
    protected int setLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void setView() {
        tv_title = fvbi(R.id.tv_title);
        rv = fvbi(R.id.rv);
    }

    @Override
    protected void setData() {
        Bundle extras = getIntent().getExtras();
        ArrayList<HuangLiBean> huangLiBeans = extras.getParcelableArrayList("huangLiBeans");
        // no "type" (the 全部 button): the whole list from the top
        int type = extras.getInt("type", -1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(new HuangLiModernAdapter(huangLiBeans));
        // The index is used only when it points into the list. With five sections and type 2, the
        // title becomes the third section's and that row is pinned to the top with no offset. With
        // -1, or an index past the end, the list stays at its start under the generic title.
        if (type >= 0 && type < huangLiBeans.size()) {
            tv_title.setText(huangLiBeans.get(type).getTitle());
            layoutManager.scrollToPositionWithOffset(type, 0);
        } else {
            tv_title.setText("黄历");
        }
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
