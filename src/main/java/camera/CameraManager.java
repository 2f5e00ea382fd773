package camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The scanner's camera: opens the back camera on a preview surface, hands single preview frames
 * to a callback and gives the square framing rectangle (in screen pixels) that the viewfinder
 * draws and the decoder reads.
 */
public final class CameraManager {
    public final Context context;
    public Camera camera;
    public Rect framingRect;
    public boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** Asks for the next preview frame; the callback gets it once. */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    /** A centred square of five eighths of the screen's shorter side. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = new Point(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
            int size = Math.min(screen.x, screen.y) * 5 / 8;
            int left = (screen.x - size) / 2;
            int top = (screen.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The part of a preview frame (YUV, width x height in sensor orientation) under the framing
     * rectangle, scaled from screen to frame; the frame is rotated 90 degrees to the screen.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRect();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Screen x runs along frame y and screen y along frame x.
        int left = rect.top * width / screenHeight;
        int top = rect.left * height / screenWidth;
        int w = Math.min(rect.height() * width / screenHeight, width - left);
        int h = Math.min(rect.width() * height / screenWidth, height - top);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
    }
}
