/*
 * Screen where the signed-in user changes their username. It opens with the current name passed
 * through start, and the confirm button posts the trimmed new name with the stored user id and
 * type 2 to the server. On a "0" reply it posts a CommentEvent(3) on EventBus and closes. On "10"
 * it sends the user to login. Once a reply is parsed, its message is always toasted.
 */
package com.dralero.schooleducation.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import org.greenrobot.eventbus.EventBus;

public class ModifyUsernameActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Name the screen was opened with. The confirm step compares the edited text against it, so it
     * must be set before any click.
     */
    private String username = "";
    private String uid = "";

    /**
     * Callers launch the screen through this helper so that the "username" extra is written under
     * the same key initData reads.
     */
    public static void start(Context context, String username) {
        Intent intent = new Intent(context, ModifyUsernameActivity.class);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("用户名");
        // The stored user id is read once here and later sent as uid with the update request.
        uid = SharePrefUtils.getUserId();
        // The name from the launching Intent fills the field and is the baseline for spotting an
        // unchanged edit.
        username = getIntent().getStringExtra("username");
        etName.setText(username);

    }

    @Override
    protected void setListener() {

    }


    /**
     * One handler serves three views, told apart by id: back closes the screen, the delete icon
     * empties the field, and confirm submits.
     */
    @OnClick({R.id.title_finish, R.id.iv_del, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.iv_del:
                etName.setText("");
                break;
            case R.id.btn_sure:
                // Because of trimming, a name that differs only by surrounding spaces counts as
                // unchanged: " Tom " against "Tom" gives the toast and no request.
                String new_username=etName.getText().toString().trim();
                if(username.equals(new_username)){
                    ToastUtils.showToast("请输入新的名称");
                    return;
                }
                // Tagging the request with this activity lets OkGo cancel it by that tag. The new
                // name travels as data, together with uid and type 2.
                OkGo.<String>post("http://school-api.example/index.php/api/myindex/upgrzl").tag(this)
                        .params("uid", uid)
                        .params("data", new_username)
                        .params("type", 2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                ToastUtils.showToast(bean.getMsg());
                                // Code "0" means success: CommentEvent(3) notifies any EventBus
                                // subscribers, and then the screen finishes.
                                if (bean.getCode().equals("0")) {
                                    EventBus.getDefault().post(new CommentEvent(3));
                                    finish();
                                }else if (bean.getCode().equals("10")){
                                    ToastUtils.showToast(bean.getMsg());
                                    toLoginActivity();
                                }
                            }

                        });

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_username;
    }
}
