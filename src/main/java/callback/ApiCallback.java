package callback;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The callback the screens hand to a service call. An answer whose ret is 0 (or that is no
 * BaseEntity) goes to onSuc, any other ret to onOtherRet; an HTTP error, a network or a parse
 * failure goes to onFail with the HTTP code (-1 when there was no HTTP answer). onAfter runs first
 * (the screens dismiss their loading view there), then the result's method shows its state.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuc(T response);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onOtherRet(T response, int ret);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onAfter();
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFail(call, new HttpException(response), response.code());
            return;
        }
        int ret = body instanceof BaseEntity ? ((BaseEntity<?>) body).getRet() : 0;
        if (ret == 0) {
            onSuc(body);
        } else {
            onOtherRet(body, ret);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onAfter();
        onFail(call, t, t instanceof HttpException ? ((HttpException) t).code() : -1);
    }
}
