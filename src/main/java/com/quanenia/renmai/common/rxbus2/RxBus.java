package com.quanenia.renmai.common.rxbus2;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：register 时扫描 @Subscribe 方法，按事件类型或 code 分发，按 ThreadMode 切换线程。
 * 没有粘性事件（粘性事件见 RxBusStick）。
 */
public class RxBus {

    private static final String TAG = "RxBus";

    private static volatile RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * 每个订阅者的订阅，unRegister 时一起取消
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 按 code 发送的消息
     */
    private static final class CodeMessage {
        final int code;
        final Object payload;

        CodeMessage(int code, Object payload) {
            this.code = code;
            this.payload = payload;
        }
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public void send(int code) {
        bus.onNext(new CodeMessage(code, null));
    }

    public void send(int code, Object payload) {
        bus.onNext(new CodeMessage(code, payload));
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            if (subscriptions.containsKey(subscriber)) {
                return;
            }
            CompositeDisposable disposables = new CompositeDisposable();
            for (Class<?> cls = subscriber.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                if (cls.getName().startsWith("android.") || cls.getName().startsWith("androidx.")) {
                    break;
                }
                for (Method method : cls.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe != null && method.getParameterTypes().length <= 1) {
                        method.setAccessible(true);
                        disposables.add(subscribe(subscriber, method, subscribe));
                    }
                }
            }
            subscriptions.put(subscriber, disposables);
        }
    }

    public void unRegister(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private io.reactivex.disposables.Disposable subscribe(final Object subscriber, final Method method, final Subscribe subscribe) {
        Class<?>[] params = method.getParameterTypes();
        final Class<?> type = params.length == 0 ? null : box(params[0]);
        final int code = subscribe.code();
        Observable<Object[]> observable;
        if (code == Subscribe.NO_CODE) {
            observable = bus.filter(event -> !(event instanceof CodeMessage) && type != null && type.isInstance(event))
                    .map(event -> new Object[]{event});
        } else {
            observable = bus.ofType(CodeMessage.class)
                    .filter(message -> message.code == code
                            && (type == null || message.payload == null && !params[0].isPrimitive() || type.isInstance(message.payload)))
                    .map(message -> type == null ? new Object[0] : new Object[]{message.payload});
        }
        switch (subscribe.threadMode()) {
            case MAIN:
                observable = observable.observeOn(AndroidSchedulers.mainThread());
                break;
            case NEW_THREAD:
                observable = observable.observeOn(Schedulers.newThread());
                break;
            default:
                break;
        }
        return observable.subscribe(args -> invoke(subscriber, method, args),
                throwable -> Log.e(TAG, "subscription of " + method + " ended", throwable));
    }

    private static void invoke(Object subscriber, Method method, Object[] args) {
        try {
            method.invoke(subscriber, args);
        } catch (InvocationTargetException e) {
            // 一个接收方法出错不影响总线和其他接收者
            Log.e(TAG, "error in " + method, e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
