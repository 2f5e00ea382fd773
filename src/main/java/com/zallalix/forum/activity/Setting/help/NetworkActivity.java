/*
 * Lists results for an address passed in the intent, one row per HttpType. init first checks that
 * the device is connected. It then sets up the result list and progress bar and passes the
 * application context, a DiagnoseLoader and the address into the b.h() call chain, together with a
 * c_2 callback. The callback's b override appends a NetworkResultBean for each result to the
 * adapter. The running flag decides how the screen can be left: while it is false, the back key
 * and the finish row open a confirmation dialog instead of closing. The a and c overrides and the
 * dialog's confirm button set it back to true.
 */
package com.zallalix.forum.activity.Setting.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Setting.help.adapter.NetworkResultAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.entity.NetworkResultBean;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import common.forum.app.network.diagnose.loader.DiagnoseLoader;
import com.miterix.utilslibrary.NetworkUtils;

import fairy.easy.httpmodel.resource.HttpType;

import i.a.a.b;
import i.a.a.d.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkActivity extends BaseActivity {

    private Toolbar toolbar;
    private ContentLoadingProgressBar progressBar;
    private RelativeLayout finishLayout;
    private RecyclerView recyclerView;

    /**
     * Starts true, so the screen can close freely. init sets it to false only once the device is
     * online and the chain is about to be started, and from then on back and the finish row ask
     * for confirmation.
     */
    private boolean running = true;

    // 打开此activity的方法
    public static void debugUrl(Context context, String address) {
        // The key "address" must match the getStringExtra("address") call in init. If the extra is
        // absent, init passes null on to the chain.
        Intent intent = new Intent(context, NetworkActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_network);
        setSlideBack(); // 侧划返回

        toolbar = findViewById(R.id.tool_bar);
        progressBar = findViewById(R.id.result_activity_pb);
        finishLayout = findViewById(R.id.rl_finish);
        recyclerView = findViewById(R.id.result_activity_rv);

        toolbar.setContentInsetsAbsolute(0, 0);

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When running is true nothing needs confirming, so the screen closes at once.
                // Otherwise the user is asked first.
                if (running) {
                    finish();
                } else {
                    showConfirmDialog(); // 此时需要提示用户测试并没有结束
                }
            }
        });

        // When offline, the failed view is shown and init returns before running is cleared. The
        // screen still closes without a prompt, and the chain is never started.
        if (!NetworkUtils.isConnected(mContext)) {
            mLoadingView.showFailed(true, "未连接网络");
            return;
        }
        running = false;
        // Keeps the progress bar drawn above the list while rows are added beneath it.
        progressBar.bringToFront();
        recyclerView.setHasFixedSize(true);
        NetworkResultAdapter adapter = new NetworkResultAdapter(getApplicationContext(), R.layout.item_activity_result_rv);
        recyclerView.setAdapter(adapter);
        // 构建recyclerView布局线性管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        progressBar.show();
        // The chain receives the application context rather than the activity, and the address
        // read back from the extra that debugUrl set.
        b.h()
                .j(getApplicationContext()) /* 设置Context对象 */
                .l(true)
                .o(new DiagnoseLoader())
                .m()
                .b()
                .d()
                .p(getIntent().getStringExtra("address"), new c_2() {

                    @Override
                    public void a(JSONObject jsonObject) {
                        // Sets the flag back to true so that leaving no longer prompts, then hides
                        // the progress bar.
                        running = true;
                        progressBar.hide();
                        try {
                            if (!running) {
                                Toast.makeText(getApplicationContext(), "评测成功 " +
                                        "总耗时" + jsonObject.getString("totalTime"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void b(HttpType httpType, JSONObject jsonObject) {
                        // While the flag is still false, each result also gets a toast with its
                        // type name. Every result is appended as its type name plus the JSON
                        // object's text.
                        if (!running) {
                            Toast.makeText(getApplicationContext(), httpType.getName() + " 评测成功", Toast.LENGTH_SHORT).show();
                        }
                        adapter.addItem(new NetworkResultBean(httpType.getName(), jsonObject.toString()));
                    }

                    @Override
                    public void c(String s) {
                        // Clears the need for confirmation and shows the given message string as a
                        // toast.
                        running = true;
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here. Auto-repeat events from a held key go
        // straight to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (running) {
                return super.onKeyDown(keyCode, event);
            } else {
                showConfirmDialog(); // 询问向用户是否退出
                // Consuming the event keeps the activity open until the dialog's confirm button is
                // pressed.
                return true; // 表明当前不退出
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    private void showConfirmDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before finish(), so any further back press while finishing
                // passes straight through without reopening the dialog.
                running = true;
                finish();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("测试正在进行，确定退出？", "确定", "取消");
    }

    @Override
    public void setAppTheme() {
    }
}
