package observer;

import android.text.TextUtils;

import api.ApiException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import toast.ToastUtils;

/**
 * Replies with a status other than 1 arrive here as ApiException(status, info) (ApiClient checks
 * every BaseBean), so onNext only sees successful envelopes or non-envelope replies.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (!(e instanceof ApiException)) {
            ToastUtils.show("网络异常，请稍后重试");
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
