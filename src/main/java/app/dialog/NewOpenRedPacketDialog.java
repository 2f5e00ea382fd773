/*
 * Shows a centered red-packet dialog for one Envelope_skin. The constructor inflates the layout
 * and sizes the window, then bindViews looks up the views, wires the click and dismiss listeners
 * and calls bindData to draw the cover, brand block and open button from the envelope's status. A
 * tap on the gold button first passes a phone-binding check, then starts an endless rotation
 * animation and sends the open request. On success the dialog stores the EnvelopeDetail, plays a
 * sound, starts the detail activity, dismisses itself and posts state events. jsOpenRedPacketEvent
 * collects the outcome of either request and is posted on dismiss only when sourceType is 2.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.CloseRedPacketEvent;
import com.cyrofen.base.entity.event.RedPacketStateEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.my.EnvelopeDetail;
import com.cyrofen.base.entity.my.Envelope_skin;
import com.cyrofen.base.entity.my.OpenRedPacketEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.base.wedgit.CornersRelativeLayout;
import com.cyrofen.base.wedgit.CustomToast;
import com.cyrofen.base.wedgit.GoldRotationView;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.MainHandler;

import app.api.UserApi;
import callback.ApiCallback;
import router.Router;
import network.ApiClient;
import retrofit2.Call;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 开启红包弹窗
 */
public class NewOpenRedPacketDialog extends Dialog implements View.OnClickListener {

    /**
     * View references, all assigned in bindViews, which the constructor calls right after
     * setContentView.
     */
    public RelativeLayout rl_root;
    public ImageView imv_bg;
    public GoldRotationView goldRotationView;
    public ImageView iv_icon;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_state_des;
    public TextView tv_more_info;
    public ImageView iv_close;
    public CornersRelativeLayout rl_open_red_packet;

    /**
     * Envelope given to the constructor; bindData reads it during construction, and openPacket and
     * the more-info request read it later, so it has to be non-null.
     */
    public Envelope_skin envelope;
    public ProgressDialog progressDialog;
    /**
     * A new player is created each time playSound plays; the dismiss listener stops and releases
     * it 2000 ms after dismissal if it is still playing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Rebuilt by setupRotationAnimator on each accepted tap; every open callback cancels it and
     * stops the spin.
     */
    public ValueAnimator rotationAnimator;
    /**
     * Created lazily on the first openPacket call with argument 0, then reused for later attempts.
     */
    public PagedList<OpenRedPacketEntity> openRedPacket;
    public EnvelopeDetail detail;
    public int openState = 0;

    /**
     * Sent with the open request; the value 2 also makes the dismiss listener post
     * jsOpenRedPacketEvent. setSourceType and setEnvelopeData both write it, so whichever runs
     * last wins.
     */
    public int sourceType = 0;  //0:默认
    public List<Envelope_skin> envelopeSkins;
    public String sourceKey;
    /**
     * Set in onClick just before openPacket and cleared in the request's onAfter; while it is
     * true, further taps on the gold button return early.
     */
    public boolean isOpening;//正在打开红包
    /**
     * Outcome holder shared by both requests: open is 1 with the JS model after success, or 0 with
     * an error text otherwise; functionName is filled from sourceKey just before the dismiss
     * listener posts it.
     */
    public JsOpenRedPacketEvent jsOpenRedPacketEvent = new JsOpenRedPacketEvent();
    public boolean clicked = false;
    public Context context;

    /**
     * The width is the screen width minus 80 dp, e.g. a 1080 px screen at density 3 gives 1080 -
     * 240 = 840 px, and the height wraps the content. Outside touches do not cancel the dialog.
     * bindViews has to come after setContentView because it finds the views in that content.
     */
    public NewOpenRedPacketDialog(@NonNull Context context, Envelope_skin envelope) {
        super(context, R.style.DialogTheme);
        this.envelope = envelope;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_new_open_red_packet, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setLayout(DensityUtils.getScreenWidth(this.context) - DensityUtils.dp2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        bindViews();
        DebugLogger.getInstance().log("NewOpenRedPacketDialog 构造方法执行");
    }

    /**
     * Animates an int from 0 to 360 over 1000 ms and repeats forever, passing each value to
     * goldRotationView as its degree, so the coin turns once per second until a callback in
     * openPacket cancels it.
     */
    public final void setupRotationAnimator() {
        rotationAnimator = ValueAnimator.ofInt(0, 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                goldRotationView.setDegree((int) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Runs after setContentView; listeners are wired and bindData renders only after every view
     * field is assigned, because bindData touches most of them.
     */
    public final void bindViews() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        imv_bg = (ImageView) findViewById(R.id.imv_bg);
        goldRotationView = (GoldRotationView) findViewById(R.id.goldRotationView);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_state_des = (TextView) findViewById(R.id.tv_state_des);
        tv_more_info = (TextView) findViewById(R.id.tv_more_info);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        rl_open_red_packet = findViewById(R.id.rl_open_red_packet);
        setListeners();
        bindData();
    }

    /**
     * Sends the open request with sourceType and the envelope's user id, packet id, source and
     * scheme. Each outcome cancels the animator and enables the gold button again. Failures also
     * reset the degree to 0 and toast the server text or exception message, while success hands
     * over to openDetailAndNotify.
     */
    public final void openPacket() {
        if (openRedPacket == null) {
            openRedPacket = new PagedList<>(0);
        }
        DebugLogger.getInstance().log( "=============openPacket");
        openRedPacket.openPacket(sourceType,envelope.getUser_envelope_id(), envelope.getPacketId(),
                envelope.getSource(), envelope.getScheme(), new ApiCallback<BaseEntity<EnvelopeDetail>>() {
                    @Override
                    public void onSuc(BaseEntity<EnvelopeDetail> result) {
                        // The outcome is only recorded here; it is posted on dismiss, which
                        // openDetailAndNotify triggers.
                        jsOpenRedPacketEvent.open = 1;
                        jsOpenRedPacketEvent.object = result.getData().getModel_for_js();
                        // Must be assigned before openDetailAndNotify, which reads detail for the
                        // intent extra and for both state events.
                        detail = result.getData(); // 赋值
                        DebugLogger.getInstance().log( "=============openRedPacket_v5 success");
                        openDetailAndNotify();
                        rotationAnimator.cancel();
                        rotationAnimator.removeAllListeners();
                        goldRotationView.setEnabled(true);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<EnvelopeDetail> baseEntity, int i) {
                        DebugLogger.getInstance().log( "=============openRedPacket_v5 onOtherRet");
                        jsOpenRedPacketEvent.open = 0;
                        jsOpenRedPacketEvent.err = baseEntity.getText();
                        CustomToast.makeText(context, baseEntity.getText(), Toast.LENGTH_SHORT).show();
                        rotationAnimator.cancel();
                        rotationAnimator.removeAllListeners();
                        goldRotationView.setEnabled(true);
                        goldRotationView.setDegree(0);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<EnvelopeDetail>> call2, Throwable t, int i) {
                        DebugLogger.getInstance().log( "=============openRedPacket_v5 onFail");
                        jsOpenRedPacketEvent.open = 0;
                        jsOpenRedPacketEvent.err = t.getMessage();
                        CustomToast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                        rotationAnimator.cancel();
                        rotationAnimator.removeAllListeners();
                        goldRotationView.setEnabled(true);
                        goldRotationView.setDegree(0);
                    }

                    @Override
                    public void onAfter() {
                        // Clearing the flag releases the guard in onClick so the gold button can
                        // be tapped again.
                        isOpening = false;
                    }
                });
    }

    /**
     * Plays the gold sound only when the ringer mode is normal; both silent and vibrate modes
     * count as silent and skip playback.
     */
    public final void playSound() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean silentModeOn = audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        if (getContext() != null && !silentModeOn) {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.gold);
            // 播放声音
            mediaPlayer.start();
        }
    }


    public void setSourceType(int type) {
        this.sourceType = type;
    }

    /**
     * Forces sourceType to 2, so on dismiss the JS event is posted with functionName taken from
     * sourceKey; a later setSourceType call would override that.
     */
    public void setEnvelopeData(List<Envelope_skin> envelopeSkins, String sourceKey) {
        this.envelopeSkins = envelopeSkins;
        this.sourceKey = sourceKey;
        this.sourceType = 2;
    }

    public final void setListeners() {
        rl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_more_info.setOnClickListener(this);
        goldRotationView.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // Runs on every dismissal, whether from iv_close, a successful open or an event. Player
        // cleanup waits 2000 ms on the main handler so the sound can keep playing after the dialog
        // closes; the JS event is posted right away when sourceType is 2.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                            }
                        }
                    }
                }, 2000);

                if (sourceType == 2) {
                    jsOpenRedPacketEvent.functionName = "" + sourceKey;
                    DefaultBus.post(jsOpenRedPacketEvent);
                }
            }
        });
    }

    /**
     * Order: sound, then the detail activity with detail as the "data" extra, then dismiss, which
     * may post the JS event, then two RedPacketStateEvents, one with the user envelope and one
     * with its id and status. detail must be non-null by now.
     */
    public final void openDetailAndNotify() {
        // 播放一个声音
        playSound();
        Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.RewardRedPackDetailActivity));
        intent.putExtra("data", detail);
        context.startActivity(intent);
        dismiss();
        RedPacketStateEvent event = new RedPacketStateEvent();
        event.setRedPacketEntity(detail.getUser_envelope());
        DefaultBus.post(event);

        RedPacketStateEvent stateEvent = new RedPacketStateEvent();
        stateEvent.setId(detail.getUser_envelope_id());
        stateEvent.setState(detail.getStatus());
        DefaultBus.post(stateEvent);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_root) {
        } else if (i == R.id.goldRotationView) {
            DebugLogger.getInstance().log("=============NewOpenRedPacketDialog点了按钮");
            // Nothing below runs unless the phone-binding check returns true.
            boolean isBind = BindPhoneUtils.checkBindPhone(getContext(), 5);
            if (isBind) {
                // Ignores taps while a request is in flight; the view is also disabled just below.
                if (isOpening) {
                    return;
                }
                DebugLogger.getInstance().log( "=============NewOpenRedPacketDialogcheckBind");
                // Disables the button and starts the animator before isOpening is set and the
                // request goes out, so every callback finds a running animator to cancel.
                goldRotationView.setEnabled(false);
                setupRotationAnimator();
                DebugLogger.getInstance().log("=============NewOpenRedPacket动画初始化结束");
                rotationAnimator.start();
                DebugLogger.getInstance().log("=============NewOpenRedPacket动画开始");
                isOpening = true;
                openPacket();
            }
        } else if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.tv_more_info) {
            // Drops rapid repeat taps so duplicate detail requests aren't queued.
            if (ClickUtils.isFastClick()) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("envelope_id", envelope.getUser_envelope_id());
            // Fetches the detail by packet id and user envelope id. On success this dialog is
            // dismissed and the detail activity opens with the result as the "data" extra.
            // Failures only record the error text on jsOpenRedPacketEvent and show no toast.
            ApiClient.getInstance().create(UserApi.class).getEnvelopeSkin(envelope.getPacketId(),envelope.getUser_envelope_id()).enqueue(new ApiCallback<BaseEntity<EnvelopeDetail>>() {
                @Override
                public void onSuc(BaseEntity<EnvelopeDetail> result) {
                    NewOpenRedPacketDialog.this.dismiss();
                    EnvelopeDetail data = result.getData();
                    jsOpenRedPacketEvent.open = 1;
                    jsOpenRedPacketEvent.object = result.getData().getModel_for_js();
                    Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.RewardRedPackDetailActivity));
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }

                @Override
                public void onOtherRet(BaseEntity<EnvelopeDetail> r, int code) {
                    jsOpenRedPacketEvent.open = 0;
                    jsOpenRedPacketEvent.err = r.getText();
                }

                @Override
                public void onFail(Call<BaseEntity<EnvelopeDetail>> call3, Throwable t, int errno) {
                    jsOpenRedPacketEvent.open = 0;
                    jsOpenRedPacketEvent.err = t.getMessage();
                }

                @Override
                public void onAfter() {
                }
            });
        }
    }

    /**
     * Closes the dialog whenever a CloseRedPacketEvent reaches this handler.
     */
    public void onEvent(CloseRedPacketEvent event) {
        dismiss();
    }

    /**
     * Shows a new dialog over the top activity only when data, its task_info and now_finish == 1
     * all hold; a null at any level or any other value shows nothing.
     */
    public static void showIfTaskFinished(ThumbsUpEntity data) {
        if (data != null) {
            if (data.task_info != null) {
                if (data.task_info.now_finish == 1) {
                    NewOpenRedPacketDialog newOpenRedPacketDialog = new NewOpenRedPacketDialog(ActivityStackUtils.getTopActivity(), data.task_info.envelope);
                    newOpenRedPacketDialog.show();
                }
            }
        }
    }

    /**
     * Sets the optional views to GONE first, then shows the gold button for status 0 or 2, or the
     * notice and more-info link for any other status. Only cover theme 1 adds the brand title,
     * packet name and logo. The cover loads with red_packet_bg as placeholder and 11 dp corners,
     * the same radius as the container.
     */
    public final void bindData() {
        //圆角
        rl_open_red_packet.setRound(DensityUtils.dp2px(context, 11));
        goldRotationView.setVisibility(View.GONE); // 默认
        tv_state_des.setVisibility(View.GONE); // 默认
        tv_more_info.setVisibility(View.GONE); // 默认
        tv_state_des.setVisibility(View.GONE); // 默认
        iv_icon.setVisibility(View.GONE);
        tv_title.getPaint().setFakeBoldText(true); // 设置加粗


        Glide.with(context)
                .load(envelope.getCover())
                .placeholder(R.drawable.red_packet_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(context, 11), 0)))
                .into(imv_bg);
        tv_state_des.setText(envelope.getNotice());

        if (envelope.getStatus() == 0 || envelope.getStatus() == 2) {
            // 显示点击开启的按钮
            goldRotationView.setVisibility(View.VISIBLE);
        } else {
            goldRotationView.setVisibility(View.GONE); // 默认
            tv_state_des.setVisibility(View.VISIBLE); // 默认
            tv_more_info.setVisibility(View.VISIBLE); // 默认
        }

        if (envelope.getCover_theme() == 1) { // 仅仅当主题为1时才显示
            tv_title.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setText(envelope.getBrand_desc());
            tv_content.setText(envelope.getPacketName());
            // The logo gets smaller 3 dp corners.
            Glide.with(context).load(envelope.getBrand_logo()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(context, 3), 0))).into(iv_icon);
        } else {
            tv_title.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
        }
    }
}
