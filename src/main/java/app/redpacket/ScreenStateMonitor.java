/*
 * Forwards screen-on, screen-off and user-present broadcasts to one ScreenStateListener.
 * startListening stores the listener before registering the receiver, so onReceive always has a
 * target, and then reports the current on/off state once from PowerManager.
 */
package app.redpacket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.miterix.utilslibrary.ActivityStackUtils;

public class ScreenStateMonitor {

    public Context context;
    public ScreenStateReceiver receiver;
    public ScreenStateListener listener;

    public ScreenStateMonitor(Context context) {
        this.context = context;
        receiver = new ScreenStateReceiver();
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onUserPresent();

        void onScreenOff();
    }

    public class ScreenStateReceiver extends BroadcastReceiver {

        public String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                listener.onUserPresent();
            }
        }

    }

    public void startListening(ScreenStateListener listener) {
        this.listener = listener;
        registerReceiver();
        // Reports the present on/off state at once, since broadcasts only arrive on later changes.
        dispatchScreenState();
    }

    public final void dispatchScreenState() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm.isScreenOn()) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    /**
     * Registers with a broadcast permission made from the package name plus
     * .permission.PROTECTED_RECEIVER, so only broadcasts from senders holding it are delivered.
     * Any exception is swallowed; then no broadcasts arrive, but dispatchScreenState still reports
     * once.
     */
    public final void registerReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            if (context == null) {
                context = ActivityStackUtils.getTopActivity();
            }
            if (receiver == null) {
                receiver = new ScreenStateReceiver();
            }
            context.registerReceiver(receiver, filter,
                    context.getPackageName() + ".permission.PROTECTED_RECEIVER", null);
        } catch (Exception e) {

        }
    }

    /**
     * Android throws IllegalArgumentException if the receiver was never registered, for example
     * after registerReceiver failed.
     */
    public void stopListening() {
        context.unregisterReceiver(receiver);
    }
}
