package app.viewmodel.observer;

import cn.teldero.xingyunweather.model.entity.BaseEntity;

import io.reactivex.observers.DisposableObserver;

/**
 * Tells a server response apart: success, failure with its message and code, or an expired login.
 * A request that fails before any response counts as a failure with code -1.
 */
public abstract class ResponseObserver<T> extends DisposableObserver<BaseEntity<T>> {

    public static final int SUCCESS_CODE = 200;

    public static final int LOGIN_EXPIRED_CODE = 401;

    @Override
    public void onNext(BaseEntity<T> entity) {
        // Only 200 reaches onSuccess; 401 goes to onLoginExpired and never to onFailure.
        if (entity.getCode() == SUCCESS_CODE) {
            onSuccess(entity);
        } else if (entity.getCode() == LOGIN_EXPIRED_CODE) {
            onLoginExpired();
        } else {
            onFailure(entity.getMsg(), entity.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport errors have no server code, so -1 marks them. The message may be null.
        onFailure(e.getMessage(), -1);
    }

    /**
     * Nothing to do on completion, since each response is handled in onNext.
     */
    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseEntity<T> entity);

    public abstract void onFailure(String message, int code);

    public abstract void onLoginExpired();
}
