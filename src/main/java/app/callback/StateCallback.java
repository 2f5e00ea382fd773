package app.callback;

/**
 * Callbacks for a state change, a cancel and a final result carrying an id.
 */
public interface StateCallback {

    /**
     * 状态改变
     */
    void onChanged(int flag, boolean position);

    /**
     * 取消
     */
    void onCancel();

    /**
     * @param id        返回的id
     */
    void onResult(boolean isSuccess, int id);

}
