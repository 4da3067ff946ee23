/*
 * Supplies a reusable Rx transformer for compose(): upstream work subscribes on the io scheduler
 * and results are observed on the Android main thread.
 */
package network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerUtils {

    public static <T> IoToMain<T> ioToMain() {
        return new IoToMain<>();
    }

    public static class IoToMain<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn decides where the request runs, and observeOn moves onNext, onError and
            // onComplete to the main thread.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
