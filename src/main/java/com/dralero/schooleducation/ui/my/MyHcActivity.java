/*
 * My cache: the files downloaded into the app's external Downloads folder (course PDFs, past
 * papers); a tap opens one in another app.
 */
package com.dralero.schooleducation.ui.my;

import android.content.ActivityNotFoundException;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.my.MyHcAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.my.HcBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.downfile.FileDownLoadUtils;
import com.dralero.schooleducation.util.downfile.OpenFileUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * getList scans FileDownLoadUtils.dir for the Downloads folder and loads the result into the
 * adapter. It runs once in initData and again on each pull-to-refresh. A tapped item is opened
 * through the intent that OpenFileUtil builds from it.
 */
public class MyHcActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;

    private MyHcAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_multi;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("我的缓存");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyHcAdapter(R.layout.item_ban);
        recyclerView.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled, because getList reads the whole folder at once and
        // there is nothing to page.
        refreshLayout.setEnableLoadmore(false);
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(layout -> {
            // getList runs synchronously, so the refresh can be finished straight after it
            // returns.
            getList();
            refreshLayout.finishRefresh();
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // If no installed app can handle the intent, startActivity throws
                    // ActivityNotFoundException and a toast reports that no office app is
                    // installed.
                    startActivity(OpenFileUtil.openFile(mAdapter.getItem(position).getName()));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast("未安装办公软件");
                }
            }
        });
    }

    private void getList() {
        // The File::isFile filter leaves out subfolders. listFiles returns null when the folder is
        // missing or unreadable, and that leaves the list empty.
        File[] files = FileDownLoadUtils.dir(Environment.DIRECTORY_DOWNLOADS).listFiles(File::isFile);
        List<HcBean> list = new ArrayList<>();
        if (files != null) {
            // Files sort by File.compareTo, which on Android compares path strings and is
            // case-sensitive, so "B.pdf" comes before "a.pdf".
            Arrays.sort(files);
            for (File file : files) {
                list.add(new HcBean(file.getName(), file.getAbsolutePath()));
            }
        }
        // The adapter is replaced first, so an emptied folder clears old rows as well as showing
        // the empty state.
        mAdapter.setNewData(list);
        if (list.isEmpty()) {
            multiStatusView.showEmpty();
        } else {
            multiStatusView.showContent();
        }
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
