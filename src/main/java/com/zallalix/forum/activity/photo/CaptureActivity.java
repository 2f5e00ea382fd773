/*
 * Scans camera preview frames for a code and acts on the first one found. init creates the camera
 * manager and registers this activity for the preview surface's callbacks. Once the surface
 * exists, the camera opens and a single preview frame is requested. Each frame either requests the
 * next frame or ends the scan through handleText, so decoding never overlaps. Closing the surface
 * closes the camera, and the answered flag limits a web page to one answer.
 */
package com.zallalix.forum.activity.photo;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.JoinGroupConfirmActivity;
import com.zallalix.forum.activity.coupon.ConfirmCouponActivity;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.scanner.view.ViewfinderView;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.UrlUtil;

import java.util.Map;

import app.entity.StringTriple;
import camera.CameraManager;

/**
 * Scans a QR or bar code with the camera. Extra "type" 0: the text opens as a link (a group link
 * of the share host opens the join screen, a coupon's code "coupon://key" the confirm screen); type 1 (from a web page, with extras "tag" and
 * "functionName"): the text goes back to that page as a StringTriple(tag, functionName, text),
 * "quadalio##1024" when the scan is left without a result.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Posted in place of scanned text when a type 1 scan is left through back.
     */
    public static final String CANCELLED = "quadalio##1024";

    public CameraManager cameraManager;
    public ViewfinderView viewfinderView;
    public SurfaceView surfaceView;
    /**
     * One reader serves every frame and is reset after each decode.
     */
    public final MultiFormatReader reader = new MultiFormatReader();
    public int type;
    /**
     * Set by the first answer, so any later answer call posts nothing.
     */
    public boolean answered;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
        // A missing extra gives 0, which is the link-opening mode.
        type = getIntent().getIntExtra("type", 0);
        cameraManager = new CameraManager(getApplicationContext());
        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        surfaceView = findViewById(R.id.preview_view);
        surfaceView.getHolder().addCallback(this);
        // The back button goes through onBackPressed, so a type 1 scan still posts the cancel
        // mark.
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any failure to open the camera or start the preview is caught and shown as a toast. No
        // frame is requested in that case, so nothing is scanned.
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(this);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the surface goes, including when the activity finishes.
        cameraManager.closeDriver();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read on each frame because the luminance source needs the frame's
        // width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = null;
        try {
            // NotFoundException means no code was found in the frame. IllegalArgumentException
            // from building the source is treated the same way.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(cameraManager.buildLuminanceSource(data, size.width, size.height))));
        } catch (NotFoundException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // The reset is in finally so that the next frame starts from a clean state even after
            // an exception.
            reader.reset();
        }
        if (result == null) {
            // Frames are requested one at a time, so this request is what keeps scanning going. A
            // result stops further requests.
            cameraManager.requestPreviewFrame(this);
        } else {
            handleText(result.getText());
        }
    }

    public void handleText(String text) {
        // In type 1 the text is answered unchecked, whatever it holds.
        if (type == 1) {
            answer(text);
        } else if (text.contains(BaseSettingUtils.getInstance().getShareHost() + "/wap/group/index?gid")) {
            int gid = 0;
            Map<String, String> params = UrlUtil.INSTANCE.getUrlParams(text);
            // A missing or non-numeric gid makes parseInt throw NumberFormatException, which
            // leaves gid at 0.
            try {
                gid = Integer.parseInt(params.get("gid"));
            } catch (NumberFormatException e) {
            }
            Intent intent = new Intent(this, JoinGroupConfirmActivity.class);
            intent.putExtra("gid", gid);
            startActivity(intent);
        } else if (text.startsWith("coupon://")) {
            startActivity(new Intent(this, ConfirmCouponActivity.class).putExtra("url", text.substring("coupon://".length())));
        } else {
            // Any other text, even text that is not a URL, is opened as a url in the web view.
            Intent intent = new Intent(this, SystemWebviewActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
        }
        // Every branch ends the screen, so each screen handles at most one scan.
        finish();
    }

    /** Hands the text (or the cancel mark) once to the web page that asked. */
    public void answer(String text) {
        if (!answered) {
            answered = true;
            // Posts on the app bus. tag and functionName are null if the extras were absent.
            MyApplication.getBus().post(new StringTriple(getIntent().getStringExtra("tag"), getIntent().getStringExtra("functionName"), text));
        }
    }

    @Override
    public void onBackPressed() {
        // Only type 1 answers on back. In type 0 the screen simply closes.
        if (type == 1) {
            answer(CANCELLED);
        }
        super.onBackPressed();
    }

    @Override
    public void setAppTheme() {
    }
}
