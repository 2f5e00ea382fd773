/*
 * Shows a red-packet card built from an Envelope_skin and lets the user open it or view its
 * details. The constructor sizes the window. findViews then binds the views, attaches this class
 * as the click listener and runs renderContent, which picks the visible controls from the
 * envelope's status and cover theme. Tapping the coin starts a spin and an open request. Success
 * plays a coin sound, opens the reward detail activity, dismisses and posts state events; failure
 * stops the spin so the user can retry. Results gather in jsEvent, which the dismiss listener
 * posts when openMode is 2.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.CloseRedPacketEvent;
import com.cyrofen.base.entity.event.RedPacketStateEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.my.EnvelopeDetail;
import com.cyrofen.base.entity.my.Envelope_skin;
import com.cyrofen.base.entity.my.OpenRedPacketEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.base.wedgit.CornersRelativeLayout;
import com.cyrofen.base.wedgit.GoldRotationView;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.MainHandler;
import callback.ApiCallback;
import network.ApiClient;
import router.Router;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OpenRedPacketDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public Envelope_skin envelope;

    /**
     * Created on the first open request and reused for later ones.
     */
    public PagedList<OpenRedPacketEntity> openPacketCall;

    public RelativeLayout rootLayout;
    public ImageView bgImage;
    public GoldRotationView rotationView;
    public ImageView iconImage;
    public TextView titleText;
    public TextView contentText;
    public TextView stateText;
    public TextView moreInfoText;
    public ImageView closeButton;
    public CornersRelativeLayout openLayout;

    public List<Envelope_skin> skins;
    public String functionName;
    public EnvelopeDetail detail;
    public ProgressDialog progressDialog;
    /**
     * Replaced by each playGoldSound call. The dismiss listener stops and releases the current
     * player if it is still playing two seconds after dismissal.
     */
    public MediaPlayer coinPlayer;
    public ValueAnimator rotateAnimator;

    public int progress = 0;
    /**
     * Set when an open request starts and cleared in onAfter, so taps made while a request is in
     * flight are ignored.
     */
    public boolean opening;
    /**
     * Passed as the first argument of the open request. It is 0 by default, set by setOpenMode, or
     * forced to 2 by setEnvelopeData; mode 2 also makes dismissal post jsEvent.
     */
    public int openMode = 0;

    /**
     * Filled by the request callbacks: open is 1 plus the model on success, or open is 0 plus an
     * error text on failure. It is posted on dismissal in mode 2.
     */
    public JsOpenRedPacketEvent jsEvent = new JsOpenRedPacketEvent();
    public boolean dismissed = false;

    public OpenRedPacketDialog(@NonNull Context context,Envelope_skin envelope) {
        super(context, R.style.DialogTheme);
        this.envelope = envelope;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_new_open_red_packet,null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The width is the screen width less 80dp, a 40dp margin on each side, and the height
        // wraps the content. Example: a 1080px screen at density 3 gives 1080 - 240 = 840px.
        dialogWindow.setLayout(DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context,80), WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // findViews also calls setListeners and renderContent, which reads the envelope, so the
        // envelope must already be stored above this line.
        findViews();
        DebugLogger.getInstance().log("NewOpenRedPacketDialog 构造方法执行");
    }

    public final void initRotateAnimator() {
        // Animates from 0 to 360 once per second, repeating without end, and feeds each value to
        // the coin view as its rotation. It runs until a request callback cancels it.
        rotateAnimator = ValueAnimator.ofInt(0, 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotationView.setDegree((int) animation.getAnimatedValue());
            }
        });
    }

    public final void findViews(){
        rootLayout = findViewById(R.id.rl_root);
        bgImage = findViewById(R.id.imv_bg);
        rotationView = findViewById(R.id.goldRotationView);
        iconImage = findViewById(R.id.iv_icon);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        stateText = findViewById(R.id.tv_state_des);
        moreInfoText = findViewById(R.id.tv_more_info);
        closeButton = findViewById(R.id.iv_close);
        openLayout = findViewById(R.id.rl_open_red_packet);
        setListeners();
        renderContent();
    }

    public final void requestOpenPacket() {
        if (openPacketCall == null) {
            openPacketCall = new PagedList<OpenRedPacketEntity>(0);
        }
        DebugLogger.getInstance().log("=============openPacket");
        // Sends the envelope's user id, packet id, source and scheme along with the current
        // openMode.
        openPacketCall.openPacket(openMode, envelope.getUser_envelope_id(), envelope.getPacketId(), envelope.getSource(),envelope.getScheme(),new ApiCallback<BaseEntity<EnvelopeDetail>>() {
            @Override
            public void onSuc(BaseEntity<EnvelopeDetail> ret) {
                jsEvent.open = 1;
                jsEvent.object = ret.getData().getModel_for_js();
                // detail must be stored before openDetailPage runs, because that method reads it
                // for the intent and both state events.
                detail = ret.getData();
                DebugLogger.getInstance().log("=============openRedPacket_v5 success");
                openDetailPage();
                // The spin is cancelled only after the detail page is started, so the coin keeps
                // turning until the result is handed off.
                rotateAnimator.cancel();
                rotateAnimator.removeAllListeners();
                rotationView.setEnabled(true);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EnvelopeDetail>> call, Throwable t, int errorCode) {
                DebugLogger.getInstance().log("=============openRedPacket_v5 onFail");
                jsEvent.open = 0;
                jsEvent.err = t.getMessage();
                com.cyrofen.base.wedgit.CustomToast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
                // Resets the coin to 0 degrees and re-enables it so the user can tap again.
                // onAfter clears opening for that retry.
                rotateAnimator.cancel();
                rotateAnimator.removeAllListeners();
                rotationView.setEnabled(true);
                rotationView.setDegree(0);
            }

            @Override
            public void onAfter() {
                opening = false;
            }

            @Override
            public void onOtherRet(BaseEntity<EnvelopeDetail> ret, int errorCode) {
                DebugLogger.getInstance().log("=============openRedPacket_v5 onOtherRet");
                jsEvent.open = 0;
                jsEvent.err = ret.getText();
                com.cyrofen.base.wedgit.CustomToast.makeText(context,ret.getText(),Toast.LENGTH_SHORT).show();
                rotateAnimator.cancel();
                rotateAnimator.removeAllListeners();
                rotationView.setEnabled(true);
                rotationView.setDegree(0);
            }
        });
    }

    public final void playGoldSound() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Any ringer mode other than normal, whether silent or vibrate, counts as mute, and then
        // no sound plays.
        boolean isMute = audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        {
            if (getContext() != null && !isMute) {
                {
                    coinPlayer = MediaPlayer.create(getContext(), R.raw.gold);
                    coinPlayer.start();
                }
            }
        }
    }

    /**
     * 设置开口模式
     */
    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    /**
     * Stores functionName, which dismissal copies into jsEvent, and switches to mode 2 so that
     * dismissal posts the event.
     */
    public void setEnvelopeData(List<Envelope_skin> skins, String functionName) {
        this.skins = skins;
        this.functionName = functionName;
        openMode = 2;
    }

    public final void setListeners() {
        rootLayout.setOnClickListener(OpenRedPacketDialog.this);
        closeButton.setOnClickListener(OpenRedPacketDialog.this);
        moreInfoText.setOnClickListener(OpenRedPacketDialog.this);
        rotationView.setOnClickListener(OpenRedPacketDialog.this);
        closeButton.setOnClickListener(OpenRedPacketDialog.this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Releases the player two seconds after dismissal. This leaves time for the sound
                // that success starts just before it dismisses.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (coinPlayer != null && coinPlayer.isPlaying()) {
                            coinPlayer.stop();
                            coinPlayer.release();
                        }
                    }
                }, 2000);
                if (openMode == 2) {
                    // Concatenating with the empty string turns a null functionName into the text
                    // "null" rather than leaving the field null.
                    jsEvent.functionName = "" + functionName;
                    DefaultBus.post(jsEvent);
                }
            }
        });
    }

    /**
     * Plays the sound and starts the detail activity before dismissing. It then posts two
     * RedPacketStateEvent objects: one carries the updated envelope, the other its id and new
     * status.
     */
    public final void openDetailPage() {
        playGoldSound();
        Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.RewardRedPackDetailActivity));
        intent.putExtra("data", detail);
        context.startActivity(intent);
        dismiss();
        RedPacketStateEvent redPacketStateEvent = new RedPacketStateEvent();
        redPacketStateEvent.setRedPacketEntity(detail.getUser_envelope());
        DefaultBus.post(redPacketStateEvent);
        RedPacketStateEvent redPacketStateEvent2 = new RedPacketStateEvent();
        redPacketStateEvent2.setId(detail.getUser_envelope_id());
        redPacketStateEvent2.setState(detail.getStatus());
        DefaultBus.post(redPacketStateEvent2);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the root layout do nothing.
        if (v.getId() == R.id.rl_root) {
            return;
        } else if (v.getId() == R.id.goldRotationView) {
            DebugLogger.getInstance().log("=============NewOpenRedPacketDialog点了按钮");
            // If the bind-phone check returns false, handling stops here, before the opening
            // guard, so no spin or request starts.
            if (!BindPhoneUtils.checkBindPhone(getContext(), 5)) {
                return;
            }

            if (opening) {
                return;
            }
            DebugLogger.getInstance().log("=============NewOpenRedPacketDialogcheckBind");
            // Each attempt disables the coin and builds a fresh animator. opening is set just
            // before the request, so a second tap is dropped until onAfter runs.
            rotationView.setEnabled(false);
            initRotateAnimator();
            DebugLogger.getInstance().log("=============NewOpenRedPacket动画初始化结束");
            rotateAnimator.start();
            DebugLogger.getInstance().log("=============NewOpenRedPacket动画开始");
            opening = true;
            requestOpenPacket();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_more_info) {
            // The more-info link fetches the envelope detail by packet id and user envelope id.
            // Success dismisses and opens the detail activity with it; failure only records the
            // error in jsEvent, with no toast.
            if (ClickUtils.isFastClick()) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("envelope_id", envelope.getUser_envelope_id());
            ApiClient.getInstance().create(UserService.class).skin(envelope.getPacketId(), envelope.getUser_envelope_id()).enqueue(new ApiCallback<BaseEntity<EnvelopeDetail>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(retrofit2.Call call, Throwable t, int errorCode) {
                    jsEvent.open = 0;
                    jsEvent.err = t.getMessage();
                }

                @Override
                public void onOtherRet(BaseEntity<EnvelopeDetail> ret, int errorCode) {
                    jsEvent.open = 0;
                    jsEvent.err = ret.getText();
                }

                @Override
                public void onSuc(BaseEntity<EnvelopeDetail> ret) {
                    dismiss();
                    EnvelopeDetail data = ret.getData();
                    jsEvent.open = 1;
                    jsEvent.object = ret.getData().getModel_for_js();
                    Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.RewardRedPackDetailActivity));
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Dismisses the dialog when a CloseRedPacketEvent is delivered to it.
     */
    public void onEvent(CloseRedPacketEvent event) {
        dismiss();
    }

    /**
     * Hides every optional view first, then shows them by case. Status 0 or 2 shows the coin to
     * open; any other status shows the notice text and the more-info link. Cover theme 1 also
     * shows the brand description, packet name and logo, and other themes hide them.
     */
    public final void renderContent() {
        openLayout.setRound(DensityUtils.dp2px(context, 11));
        rotationView.setVisibility(View.GONE);
        stateText.setVisibility(View.GONE);
        moreInfoText.setVisibility(View.GONE);
        stateText.setVisibility(View.GONE);
        iconImage.setVisibility(View.GONE);
        titleText.getPaint().setFakeBoldText(true);
        // Loads the cover with 11dp rounded corners to match the container radius set above,
        // showing the default red-packet background until it arrives.
        Glide.with(context)
                .load(envelope.getCover())
                .placeholder(R.drawable.red_packet_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(context, 11), 0)))
                .into(bgImage);
        stateText.setText(envelope.getNotice());
        if (envelope.getStatus() == 0 || envelope.getStatus() == 2) {
            rotationView.setVisibility(View.VISIBLE);
        } else {
            rotationView.setVisibility(View.GONE);
            stateText.setVisibility(View.VISIBLE);
            moreInfoText.setVisibility(View.VISIBLE);
        }

        if (envelope.getCover_theme() == 1) {
            titleText.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);
            titleText.setText(envelope.getBrand_desc());
            contentText.setText(envelope.getPacketName());
            Glide.with(context)
                    .load(envelope.getBrand_logo())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(context, 3), 0)))
                    .into(iconImage);
        } else {
            titleText.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            iconImage.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a new dialog on the top activity only when the entity and its task_info are non-null
     * and now_finish equals 1; otherwise it does nothing.
     */
    public static void showIfTaskFinished(ThumbsUpEntity eventEntity) {
        if (eventEntity != null && eventEntity.task_info != null && eventEntity.task_info.now_finish == 1) {
            OpenRedPacketDialog openRedPacketDialog = new OpenRedPacketDialog(ActivityStackUtils.getTopActivity(), eventEntity.task_info.envelope);
            openRedPacketDialog.show();
        }
    }
}
