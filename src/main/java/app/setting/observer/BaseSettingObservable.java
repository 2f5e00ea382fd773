/*
 * Holds one boolean setting and pushes it to registered observers. Each registration is one-shot,
 * because notifying empties the list, so an observer must call addObserver again to hear later
 * changes.
 */
package app.setting.observer;

import androidx.annotation.NonNull;

import com.cyrofen.base.util.basesetting.BaseSettingObserved;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   :可观察者的实现
 * </pre>
 */
public class BaseSettingObservable implements BaseSettingObserved {
    public List<BaseSettingObserver> observers = new ArrayList<>();
    public boolean value = false;

    /**
     * Notifies even when the new value equals the old one.
     */
    public void setValue(boolean value) {
        this.value = value;
        // 通知所有观察者，值改变了
        notifyObservers();
    }

    @Override
    public void addObserver(@NonNull BaseSettingObserver observer) {
        observers.add(observer);
    }

    @Override
    public void notifyObservers() {
        // Iterating a copy after clearing lets a callback re-register through addObserver without
        // disturbing the loop.
        ArrayList<BaseSettingObserver> clone = new ArrayList<>(observers);
        observers.clear();
        for (BaseSettingObserver observer : clone) {
            // 回调所有回调器的 onBaseSettingReceived 方法
            observer.onBaseSettingReceived(value);
        }
    }
}
