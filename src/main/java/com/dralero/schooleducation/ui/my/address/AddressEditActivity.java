/*
 * Lets the user add a new address or change an existing one (name, phone, region and detail) and
 * posts it to the backend. The "code" extra sets the mode: -1 means add, and any other value means
 * edit, with an AddressBean that prefills the form. initData fills the form and asks the handler
 * to parse the province, city and district data from assets on a worker thread. When that thread
 * posts MSG_LOAD_SUCCESS, isLoaded lets the region picker open. Saving checks that no field is
 * empty and sends the add or update request; the screen closes when the server answers code "0".
 */
package com.dralero.schooleducation.ui.my.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.JsonBean;
import com.dralero.schooleducation.bean.my.AddressBean;
import com.dralero.schooleducation.util.GetJsonDataUtil;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.et_address_tel)
    EditText etAddressTel;
    @BindView(R.id.et_address_ssq)
    TextView etAddressSsq;
    @BindView(R.id.ll_ssq)
    LinearLayout llSsq;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.ll_mr)
    LinearLayout llMr;
    @BindView(R.id.iv_mr)
    ImageView ivMr;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;

    /**
     * Mode flag: -1 sends addAdress on save, and any other value sends editAddress.
     */
    private int code = -1;
    /**
     * Server id of the address being edited; it stays empty in add mode and only editAddress sends
     * it.
     */
    private String aid = "";
    private String uid = "";
    /**
     * Region text made of three names joined by commas, such as "A,B,C"; it is set by the picker
     * or copied from the bean, and it must be non-empty to save.
     */
    private String ssq = "";
    private String name = "";
    private String phone = "";
    private String address = "";
    /**
     * Default flag kept as the string "0" or "1"; it starts at "0" and each tap on iv_mr flips it.
     */
    private String ismr = "0";
    private AddressBean addressBean;
    // 地址选择器

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Second picker column: for each province index i, the city names of province i, filled in the
     * same order as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third picker column, indexed by province and then by city; a city with no districts gets one
     * empty string, so every city has at least one entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Worker that runs initJsonData; it is kept so that a repeated MSG_LOAD_DATA does not start a
     * second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set only by MSG_LOAD_SUCCESS on the main thread; until then selectAddress returns without
     * showing anything.
     */
    private boolean isLoaded = false;

    /**
     * Built while the activity is constructed on the main thread, so its messages run there,
     * including MSG_LOAD_SUCCESS sent from the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // A failed parse ends here and changes no state.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    /**
     * The bean goes into the intent only when code is not -1, so add mode may pass null.
     */
    public static void start(Context context, int code, AddressBean bean) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("code", code);
        if (code != -1) {
            intent.putExtra("address", bean);
        }
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("地址管理");
        titleTvR.setTextColor(getResources().getColor(R.color.red_color));
        titleTvR.setText("保存");
        uid = SharePrefUtils.getUserId();
        //解析省市区联动JSON数据
        handler.sendEmptyMessage(MSG_LOAD_DATA);

        Intent intent = getIntent();
        // With no extra the default is -1, which gives add mode.
        code = intent.getIntExtra("code", -1);
        if (code != -1) {
            // Edit mode needs the bean: its id, fields, region and default flag go into the form
            // and state, so saving without changes resends the same values.
            addressBean = intent.getParcelableExtra("address");
            aid = addressBean.getId();
            etAddressName.setText(addressBean.getShr());
            etAddressTel.setText(addressBean.getPhones());
            etAddressDetail.setText(addressBean.getXxdz());
            ssq = addressBean.getSsq();
            etAddressSsq.setText(ssq);
            ismr = addressBean.getIsmr();
            ivMr.setSelected(ismr.equals("1"));
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.ll_ssq, R.id.iv_mr, R.id.title_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_tv_r:
                // Fields are trimmed first, so input of only spaces counts as empty and blocks the
                // save.
                name = etAddressName.getText().toString().trim();
                phone = etAddressTel.getText().toString().trim();
                address = etAddressDetail.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) ||
                        TextUtils.isEmpty(address) || TextUtils.isEmpty(ssq)) {
                    ToastUtils.showToast("不能为空");
                    return;
                }
                if (code == -1) {
                    addAdress();
                } else {
                    editAddress();
                }
                break;
            case R.id.ll_ssq:
                ViewUtils.closeKeyboard(this);
                selectAddress();
                break;
            case R.id.iv_mr:
                // Flips between "0" and "1", and the icon's selected state follows the new value.
                ismr = ismr.equals("0") ? "1" : "0";
                ivMr.setSelected(ismr.equals("1"));
                break;
        }
    }

    /**
     * Sends every field plus the address id to the update endpoint, tagged with this activity so
     * OkGo can cancel it by tag. The server message is always toasted, but the screen closes only
     * on code "0", so on any other code the entered data stays.
     */
    private void editAddress() {
        OkGo.<String>post("http://backend.example/index.php/api/myindex/upshdz")
                .tag(this)
                .params("uid", uid)
                .params("id", aid)
                .params("shr", name)
                .params("phones", phone)
                .params("ssq", ssq)
                .params("xxdz", address)
                .params("ismr", ismr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        ToastUtils.showToast(bean.getMsg());
                        if (bean.getCode().equals("0")) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Works like editAddress but calls the add endpoint and sends no id.
     */
    private void addAdress() {
        OkGo.<String>post("http://backend.example/index.php/api/myindex/addshdz")
                .tag(this)
                .params("uid", uid)
                .params("shr", name)
                .params("phones", phone)
                .params("ssq", ssq)
                .params("xxdz", address)
                .params("ismr", ismr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        ToastUtils.showToast(bean.getMsg());
                        if (bean.getCode().equals("0")) {
                            finish();
                        }
                    }
                });
    }


    /**
     * Returns without doing anything while the region data is still loading. The listener gets one
     * index per column and joins the names at those indexes with commas. For example, indexes 0,
     * 1, 2 give the name of province 0, its city 1, and that city's district 2.
     */
    private void selectAddress() {
        if (!isLoaded) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddressEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ssq = options1Items.get(options1).getPickerViewText()
                        + "," +
                        options2Items.get(options1).get(options2)
                        + "," +
                        options3Items.get(options1).get(options2).get(options3);
                etAddressSsq.setText(ssq);
            }
        })
                .setDividerColor(Color.GRAY)
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .build();
        // Preselects index 15 in the first column when the picker opens.
        pvOptions.setSelectOptions(15);
        // The three lists must be parallel, with options2Items and options3Items indexed by the
        // same province and city positions as options1Items.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    /**
     * 解析省市区三级数据
     */
    private void initJsonData() {
        //  获取assets目录下的json文件数据
        options1Items = parseData(new GetJsonDataUtil().getJson(this, "province.json"));
        // 添加省数据
        for (int i = 0; i < options1Items.size(); i++) {
            // 该省的城市名称
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            // 该省的城市列表
            for (int h = 0; h < options1Items.get(i).getCityList().size(); h++) {
                // 添加城市
                options2Items_01.add(options1Items.get(i).getCityList().get(h).getName());
                // 该城市的所有地区列表
                ArrayList<String> city_AreaList = new ArrayList<>();
                // 添加地区
                if (options1Items.get(i).getCityList().get(h).getArea() != null && options1Items.get(i).getCityList().get(h).getArea().size() != 0) {
                    for (int k = 0; k < options1Items.get(i).getCityList().get(h).getArea().size(); k++) {
                        city_AreaList.add(options1Items.get(i).getCityList().get(h).getArea().get(k));
                    }
                } else {
                    // The placeholder keeps district index 0 valid for a city that has no area
                    // list.
                    city_AreaList.add("");
                }
                // 添加该城市的地区列表
                options3Items_01.add(city_AreaList);
            }
            // 添加城市数据
            options2Items.add(options2Items_01);
            // 添加地区数据
            options3Items.add(options3Items_01);
        }
        // Runs on the worker thread and passes completion to the main-thread handler, which sets
        // isLoaded. It is sent even when parseData returned an empty list, and in that case the
        // picker has no entries.
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 解析省份 JSON 数据
     *
     * @param result ：assets 文件中的json数据
     * @return 解析出的省份列表
     */
    public ArrayList<JsonBean> parseData(String result) {
        // Each array element is turned back into text and mapped by Gson onto a JsonBean, keeping
        // the file's order.
        ArrayList<JsonBean> data = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                data.add(gson.fromJson(array.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception stops the loop, but the items parsed before it are still returned.
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return data;
    }
}
