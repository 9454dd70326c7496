/*
 * Plays the videos of one course, given by the id passed to start, and keeps the server informed
 * of how far the user has watched. initData reads the extras and the stored preview length, builds
 * the player and then calls getDetail. The detail response sets the price and purchase state,
 * fills the video list and picks the video matching spId, or the first one, which setVideoData
 * loads into the player. For a course the user has bought, getRecord resumes from the saved
 * position and a Handler loop posts the position about every ten seconds; commitPlayPosition also
 * posts a percentage when the user switches videos, a video ends or the screen is left. Without a
 * purchase, playback pauses once tryTime seconds are reached. A PDF attached to each video can be
 * downloaded or opened, and EventBus events update the download label or reload the detail.
 */
package com.dralero.schooleducation.ui.kc;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.adapter.kc.KcVideoAdapter;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.ActionBean;
import com.dralero.schooleducation.bean.RecordBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.bean.kc.KcBean;
import com.dralero.schooleducation.bean.kc.KcDetail2Bean;
import com.dralero.schooleducation.ui.new1.RealNameConfirmActivity;
import com.dralero.schooleducation.ui.shop.KcConfirmActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.downfile.FileDownLoadUtils;
import com.dralero.schooleducation.util.downfile.OpenFileUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.util.statusbar.StatusBarUtil;
import com.dralero.schooleducation.widget.SampleVideo;
import com.dralero.schooleducation.widget.alertview.AlertViewFactory;
import com.dralero.schooleducation.widget.alertview.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KcVideoDetailActivity extends BaseActivity {

    @BindView(R.id.video_player)
    SampleVideo videoPlayer;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created disabled and enabled only once a video is prepared (onPrepared), so rotation cannot
     * go fullscreen before playback exists. The lock button toggles it off and on again.
     */
    private OrientationUtils orientationUtils;
    /**
     * Becomes true on the first onPrepared and is never reset. onDestroy and
     * onConfigurationChanged only touch the player once it is true.
     */
    private boolean isPlay = false;
    /**
     * True between onPause and onResume, so rotation is ignored while the screen is in the
     * background.
     */
    private boolean isPause = false;
    private GSYVideoOptionBuilder gsyVideoOption;

    private ImageView imageView;
    @BindView(R.id.tv_kc_name)
    TextView tvKcName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.iv_down_up)
    ImageView ivDownUp;
    @BindView(R.id.ll_content2)
    LinearLayout llContent2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_try_time)
    RelativeLayout rlTryTime;
    @BindView(R.id.tv_try_time)
    TextView tvTryTime;
    @BindView(R.id.btn_buy)
    TextView btnBuy;

    private KcVideoAdapter mAdapter;

    /**
     * The video currently set up in the player. It stays null until getDetail finds a match;
     * record and commitPlayPosition return early while it is null.
     */
    private KcBean curKcBean;
    private String fm;
    private String title;
    private String jiage;
    private boolean isDown = true;
    /**
     * Both flags come from is_goumai: isBuy only for "1" and isNeedBuy only for "0". Any other
     * value sets both to false. For example "2" hides nothing, shows the buy button with its
     * second label, ignores buy clicks and shows no toast when a list item is tapped.
     */
    private boolean isBuy = false;
    private boolean isNeedBuy = true;
    /**
     * PDF address of the current video. Null means the download action only shows a toast.
     */
    private String fileUrl = "";
    /**
     * Built in setVideoData from zjname and the last path segment of fileUrl. For example zjname
     * "L1" and a url ending in "/docs/a.pdf" give "L1_a.pdf". The same name is used to check for,
     * open and download the file and to match download events.
     */
    private String fileName = "";
    private String detail_id = "";
    private String uid = "";
    /**
     * Free preview length in seconds. The default is replaced in initData by the stored value.
     */
    private int tryTime = 60;
    /**
     * Stays -1 when no "times" extra was passed, and in that case initData does not read spId from
     * the intent.
     */
    private int times = -1;
    private int curPosition = 0;
    /**
     * Id of the video to select. It comes from the intent or a list tap, or else from the detail
     * response when it is still empty.
     */
    private String spId;
    /**
     * Last playback position in milliseconds reported by the progress listener. It is what record
     * sends as the saved position.
     */
    private int currentPosition;

    /**
     * Passes no spId. When time is not -1, initData reads a null spId, so getDetail falls back to
     * the video id the server returns.
     */
    public static void start(Context context, String kcid, int time) {
        Intent intent = new Intent(context, KcVideoDetailActivity.class);
        intent.putExtra("detail_id", kcid);
        intent.putExtra("times", time);
        context.startActivity(intent);
    }

    public static void start(Context context, String kcid, String spid, int time) {
        Intent intent = new Intent(context, KcVideoDetailActivity.class);
        intent.putExtra("detail_id", kcid);
        intent.putExtra("spId", spid);
        intent.putExtra("times", time);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_video_detail;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentStatus(KcVideoDetailActivity.this, false);
        EventBus.getDefault().register(this);
        tryTime = SharePrefUtils.getTryTime();
        // Integer division to whole minutes, so a stored 90 seconds is shown as 1.
        tvTryTime.setText(tryTime / 60 + "分钟");
        videoPlayer.getProgressCv().setVisibility(View.VISIBLE);
        KLog.e(tryTime);
        uid = SharePrefUtils.getUserId();
        detail_id = getIntent().getStringExtra("detail_id");
        times = getIntent().getIntExtra("times", -1);
        if (times != -1) {
            spId = getIntent().getStringExtra("spId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new KcVideoAdapter(R.layout.item_kc_video);
        recyclerView.setAdapter(mAdapter);
        initGsyPlayer();
        multiStatusView.showLoading();
        getDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getDetail();
    }

    @Override
    protected void setListener() {
        // Only a buyer can switch videos. The progress of the video being left is sent before
        // curKcBean is replaced, so it is filed under the old video's id. spId follows the pick,
        // so the reload on return (onRestart) stays on it.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isBuy) {
                    commitPlayPosition(videoPlayer.getDuration(), videoPlayer.getCurrentPositionWhenPlaying());
                    curPosition = position;
                    curKcBean = mAdapter.getItem(curPosition);
                    spId = curKcBean.getId();
                    setVideoData();
                } else {
                    if (isNeedBuy) ToastUtils.showToast("请先购买课程");
                }
            }
        });
    }

    /**
     * Only message 1 is ever sent. Each one triggers a record call, and record queues the next one
     * after its response arrives, so the loop runs until the messages are removed in
     * onBackPressed, onDestroy or setVideoData.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                record();
            }
        }
    };

    //录入进度
    private void record() {
        // Each tick posts two requests when the first succeeds: the raw millisecond position here,
        // then the percentage through commitPlayPosition.
        if (curKcBean == null) return;
        OkGo.<String>post("http://school.example/index.php/api/kecheng/jiyi_add")
                .tag(this)
                .params("uid", uid)
                .params("cid", curKcBean.getId())
                .params("vals", currentPosition)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The next tick is queued before the body is parsed. It is queued only
                        // from onSuccess, so a failed request ends the loop until setVideoData
                        // starts it again.
                        handler.sendEmptyMessageDelayed(1, 10000);
                        ActionBean bean = new Gson().fromJson(response.body(), ActionBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            commitPlayPosition(videoPlayer.getDuration(), videoPlayer.getCurrentPositionWhenPlaying());
                        } else if (code.equals("10")) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //获取观看进度
    private void getRecord() {
        // Called only from setVideoData after curKcBean is set. On code "0" playback starts at the
        // saved position; with any other code the video is set up but not started here.
        OkGo.<String>post("http://school.example/index.php/api/kecheng/jiyi_get")
                .tag(this)
                .params("uid", uid)
                .params("cid", curKcBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RecordBean bean = new Gson().fromJson(response.body(), RecordBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            videoPlayer.setSeekOnStart(bean.getVals());
                            videoPlayer.startPlayLogic();
                        } else if (code.equals("10")) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Also called from onRestart and for event code 5. onFinish shows the content view whether the
     * request succeeded or not.
     */
    private void getDetail() {
        OkGo.<String>post("http://school.example/index.php/api/kecheng/kcdetail")
                .tag(this)
                .params("uid", uid)
                .params("kcid", detail_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KcDetail2Bean bean = new Gson().fromJson(response.body(), KcDetail2Bean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            fm = bean.getData().getFmpic();
                            title = bean.getData().getTitle();
                            jiage = bean.getData().getJiage();
                            tvName.setText(bean.getData().getTitle());
                            // Parsed as a number, so "0" and "0.00" both show the free label.
                            if (Double.parseDouble(bean.getData().getJiage()) == 0) {
                                tvMoney.setText("免费");
                            } else {
                                tvMoney.setText(getString(R.string.price_rmb, bean.getData().getJiage()));
                            }
                            isBuy = bean.getData().getIs_goumai().equals("1");
                            isNeedBuy = bean.getData().getIs_goumai().equals("0");
                            // The button is shown when the course is not bought. Its label then
                            // depends on is_goumai: "0" gives the buy text and other values the
                            // waiting text.
                            btnBuy.setVisibility(isBuy ? View.GONE : View.VISIBLE);
                            if (isBuy) rlTryTime.setVisibility(View.GONE);
                            btnBuy.setText(bean.getData().getIs_goumai().equals("0") ? "立即购买" : "等待确认");
                            mAdapter.setNewData(bean.getData().getSplist());
                            List<KcBean> splist = bean.getData().getSplist();
                            // The server's spid and times are used only when no video id came from
                            // the intent or an earlier pick.
                            if (TextUtils.isEmpty(spId)) {
                                spId = bean.getData().getSpid();
                                times = Integer.parseInt(bean.getData().getTimes());
                            }
                            if (splist.size() > 0) {
                                if (!TextUtils.isEmpty(spId)) {
                                    // The loop has no break, so if several entries share the id,
                                    // setVideoData runs for each and the last one stays. If none
                                    // match, curKcBean keeps its earlier value, or stays null on
                                    // first load, and nothing is set up.
                                    for (int i = 0; i < splist.size(); i++) {
                                        if (splist.get(i).getId().equals(spId)) {
                                            curPosition = i;
                                            curKcBean = splist.get(curPosition);
                                            setVideoData();
                                        }
                                    }
                                } else {
                                    curPosition = 0;
                                    curKcBean = splist.get(0);
                                    setVideoData();
                                }
                            }
                        } else if (code.equals("10")) {
                            ToastUtils.showToast(bean.getMsg());
                            toLoginActivity();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        multiStatusView.showContent();
                    }
                });
    }

    private void setVideoData() {
        // Needs curKcBean to be set. It is used for both the first load and list taps.
        mAdapter.setCurrentPlayPosition(curPosition);
        tvKcName.setText(curKcBean.getZjname());
        tvContent.setText(curKcBean.getSpjj());
        fileUrl = curKcBean.getSppdf();
        fileName = curKcBean.getZjname() + "_" + (fileUrl == null ? "" : fileUrl.substring(fileUrl.lastIndexOf("/") + 1));
        Glide.with(mContext).load(curKcBean.getKcpic()).into(imageView);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setUp(curKcBean.getSpurl(), true, curKcBean.getZjname());
        // The label reflects whether a file with this name already exists in the Downloads
        // directory.
        if (FileDownLoadUtils.isDownLoad(Environment.DIRECTORY_DOWNLOADS, fileName)) {
            tvDown.setText("查看");
        } else {
            tvDown.setText("下载");
        }
        if (isBuy) {
            getRecord();
            // Pending ticks are cleared first, so switching videos leaves a single loop rather
            // than stacking a new one on the old.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 10000);
        } else {
            // Without a purchase playback starts from zero, and the progress listener stops it at
            // tryTime.
            videoPlayer.startPlayLogic();
        }
    }

    @OnClick({R.id.iv_finish, R.id.rl_name, R.id.tv_down, R.id.btn_buy, R.id.li_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_name:
                // Toggles the description section and its arrow together.
                isDown = !isDown;
                ivDownUp.setImageResource(isDown ? R.mipmap.up_18 : R.mipmap.down_18);
                llContent2.setVisibility(isDown ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_down:
                if (!isBuy) {
                    ToastUtils.showToast("请先购买课程");
                    return;
                }
                if (fileUrl != null) {
                    // RxPermissions emits true only when both storage permissions are granted. The
                    // file check is repeated inside the callback because it runs after the
                    // permission dialog.
                    new RxPermissions(KcVideoDetailActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) {
                                    if (granted) {
                                        if (FileDownLoadUtils.isDownLoad(Environment.DIRECTORY_DOWNLOADS, fileName)) {
                                            try {
                                                // ActivityNotFoundException means no installed app
                                                // handles the file type, which is reported with a
                                                // toast.
                                                startActivity(OpenFileUtil.openFile(fileName));
                                            } catch (ActivityNotFoundException e) {
                                                ToastUtils.showToast("未安装办公软件");
                                                KLog.e(e.toString());
                                            }
                                        } else {
                                            AlertViewFactory.getInstance().getDownloadOfficeAlert(mContext, new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    // Only the first dialog option starts the download.
                                                    // Its completion is reported through getEvent, which
                                                    // compares the event message with fileName.
                                                    if (position == 0) {
                                                        FileDownLoadUtils.download(fileUrl, Environment.DIRECTORY_DOWNLOADS, fileName, "application/pdf");
                                                    }
                                                }
                                            }).show();
                                        }
                                    } else {
                                        ToastUtils.showToast(getResources().getString(R.string.permission_never_ask));
                                    }
                                }
                            });
                } else {
                    ToastUtils.showToast("暂不支持下载");
                }
                break;
            case R.id.btn_buy:
                // Acts only when is_goumai was "0". Without real-name authentication the user is
                // sent to confirm it and this screen closes, so returning reopens nothing here.
                if (isNeedBuy) {
                    if (SharePrefUtils.getIsAuth()) {
                        KcConfirmActivity.start(mContext, detail_id, title, jiage, fm);
                    } else {
                        RealNameConfirmActivity.start(mContext);
                        finish();
                    }
                }
                break;
        }
    }


    private void initGsyPlayer() {
        videoPlayer.setEnlargeImageRes(R.mipmap.video_full);
        videoPlayer.setShrinkImageRes(R.mipmap.video_small);
        // The inline back button and title are hidden; leaving the screen goes through iv_finish
        // or the system back key.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.setIsVisible(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.video_bg);
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Swipe gestures are off inline and in fullscreen, and the lock button is shown in
        // fullscreen. Rotation is driven by orientationUtils rather than by the player itself.
        gsyVideoOption.setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedLockFull(true);

        gsyVideoOption.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Sends the duration as both values, so a finished video is posted as "100%". This
                // runs whether or not the course is bought.
                commitPlayPosition(videoPlayer.getDuration(), videoPlayer.getDuration());
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                KLog.e(lock + "-----");
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                KcVideoDetailActivity.this.currentPosition = currentPosition;
                if (!isBuy) {
                    // Milliseconds are truncated to whole seconds. With tryTime 60, a position of
                    // 59999 ms gives 59 and keeps playing, while 60000 ms gives 60 and pauses.
                    // Every later progress callback past the limit pauses again and shows the
                    // panel.
                    int seconds = currentPosition / 1000;
                    if (seconds >= tryTime) {
                        rlTryTime.setVisibility(View.VISIBLE);
                        videoPlayer.onVideoPause();
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }
            }
        }).build(videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick rotates the screen to landscape before the player opens its
                // fullscreen window.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to onBackPressed so its fullscreen check runs before the screen closes.
                onBackPressed();
            }
        });
    }

    /**
     * If the player was fullscreen, back only leaves fullscreen: the record loop goes on and no
     * progress is sent on that press. Otherwise the record loop stops before the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if (isBuy) {
            // Only buyers' progress is posted when leaving, the same rule that gates the record
            // loop.
            commitPlayPosition(videoPlayer.getDuration(), videoPlayer.getCurrentPositionWhenPlaying());
        }
        super.onBackPressed();
    }

    /**
     * Sends progress as a whole percentage with integer division. For example 45000 of 180000 ms
     * gives "25%". A zero position or duration gives "0%", which avoids division by zero. Nothing
     * is sent while no video is set up (the saved video id matched no list entry).
     */
    private void commitPlayPosition(int totalTime, int currentTime) {
        if (curKcBean == null) return;
        String playProgress = "0%";
        if (currentTime != 0 && totalTime != 0) {
            playProgress = currentTime * 100 / totalTime + "%";
        }
        KLog.e("currentTime==" + currentTime + ",totalTime=" + totalTime + ",jindu" + playProgress);
        OkGo.<String>post("http://school.example/index.php/api/kecheng/getspjindu")
                .tag(this)
                .params("uid", uid)
                .params("spid", curKcBean.getId())
                .params("jindu", playProgress)
                .params("times", currentTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });

    }

    @Override
    protected void onPause() {
        // getCurrentPlayer returns the fullscreen player when one is open, so that one is paused
        // rather than the hidden inline view.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        // A player that never prepared a video is not released here.
        if (isPlay) {
            if (videoPlayer != null) {
                videoPlayer.getCurrentPlayer().release();
            }
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // Last: the base class unbinds the views, after which videoPlayer is null.
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is handed to the player only while a video is prepared and the screen is in the
        // foreground, so the player can enter or leave fullscreen.
        if (isPlay && !isPause) {
            if (videoPlayer != null && orientationUtils != null) {
                videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
            }
        }
    }
    // 监听下载状态
    @Subscribe
    public void getEvent(CommentEvent event) {
        // Code 200 marks a finished download. Only a file matching the current video's fileName
        // flips the label, so a download for another video changes nothing on screen.
        if (event.getCode() == 200) {
            if (event.getMsg().equals(fileName)) {
                tvDown.setText("查看");
            }
        } else if (event.getCode() == 5) {
            // Code 5 reloads the detail, refreshing the price, purchase state and list.
            getDetail();
        }
    }

}
