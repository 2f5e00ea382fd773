package callback;

import retrofit2.Call;

/**
 * An ApiCallback for callers that only act on success: onSuccess gets the answer whose ret is 0,
 * other rets and failures are dropped. The int constructor ignores its argument.
 */
public abstract class SimpleApiCallback<T> extends ApiCallback<T> {

    public SimpleApiCallback(int i) {
    }

    public abstract void onSuccess(T response);

    @Override
    public void onSuc(T response) {
        onSuccess(response);
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    @Override
    public void onOtherRet(T response, int ret) {
    }

    @Override
    public void onAfter() {
    }
}
