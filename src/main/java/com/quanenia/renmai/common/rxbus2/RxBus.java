/*
 * Subscribers are scanned once at register and stored as Subscription entries in a copy-on-write
 * list. send(Object) matches entries by parameter type, and send(code, payload) matches them by
 * annotation code. deliver then picks the thread, and invoke checks the active flag before calling
 * the method reflectively, so an unRegister also stops calls that are already queued. Exceptions
 * thrown by a subscriber are logged and do not stop delivery to the others.
 */
package com.quanenia.renmai.common.rxbus2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线：register 时扫描 @Subscribe 方法，按事件类型或 code 分发。
 * CURRENT_THREAD 在发送线程上同步调用，MAIN 投递到主线程（异步），NEW_THREAD 在新线程上调用。
 * 没有粘性事件（粘性事件见 RxBusStick）。unRegister 之后不再调用，包括已投递还没执行的。
 */
public class RxBus {

    private static final String TAG = "RxBus";

    /**
     * volatile so a thread that skips the lock in get sees a fully built bus.
     */
    private static volatile RxBus instance;

    /**
     * send iterates a snapshot without locking while register and unRegister change the list under
     * the monitor; a subscriber added during a send is not reached by that send.
     */
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Subscribe subscribe;
        /**
         * 参数类型（基本类型已装箱），无参方法为 null
         */
        final Class<?> type;
        /**
         * Cleared by unRegister on one thread and read by invoke on the main or a worker thread,
         * hence volatile.
         */
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, Subscribe subscribe) {
            this.subscriber = subscriber;
            this.method = method;
            this.subscribe = subscribe;
            Class<?>[] params = method.getParameterTypes();
            // Boxing lets isInstance match primitive parameters: an int parameter becomes
            // Integer.class, so an Integer payload of 5 matches.
            this.type = params.length == 0 ? null : box(params[0]);
        }

        boolean acceptsEvent(Object event) {
            // Class-based events reach only methods with no code and one parameter; a method
            // taking Object receives every such event.
            return subscribe.code() == Subscribe.NO_CODE && type != null && type.isInstance(event);
        }

        boolean acceptsCode(int code, Object payload) {
            if (subscribe.code() != code) {
                return false;
            }
            // The code must match first. Then any of these is enough: a no-arg method, a null
            // payload for a reference parameter, or a payload of the parameter type. Example:
            // send(3) to a code-3 method taking int is rejected, because a null cannot unbox.
            return type == null || payload == null && !method.getParameterTypes()[0].isPrimitive() || type.isInstance(payload);
        }
    }

    public void send(Object event) {
        for (Subscription s : subscriptions) {
            if (s.acceptsEvent(event)) {
                // Delivery follows list order, which is registration order.
                deliver(s, new Object[]{event});
            }
        }
    }

    public void send(int code) {
        send(code, null);
    }

    public void send(int code, Object payload) {
        for (Subscription s : subscriptions) {
            if (s.acceptsCode(code, payload)) {
                // No-arg methods get an empty argument array; a one-parameter method gets the
                // payload even when it is null.
                deliver(s, s.type == null ? new Object[0] : new Object[]{payload});
            }
        }
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        // Subscribers are compared by identity, so registering the same object twice adds nothing
        // the second time.
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        List<Subscription> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Walks up the superclasses and stops at the first framework or JDK class, so their
        // methods are not scanned.
        for (Class<?> cls = subscriber.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Method method : cls.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                // Annotated methods with more than one parameter are ignored.
                if (subscribe != null && method.getParameterTypes().length <= 1) {
                    String key = method.getName() + Arrays.toString(method.getParameterTypes());
                    // Non-private methods are keyed by name and parameter types, and the subclass
                    // is scanned first, so an overridden handler is added once; reflection still
                    // dispatches it to the override. Private methods cannot override each other
                    // and are always added.
                    if (!Modifier.isPrivate(method.getModifiers()) && !seen.add(key)) {
                        continue;
                    }
                    // Lets invoke call non-public methods.
                    method.setAccessible(true);
                    found.add(new Subscription(subscriber, method, subscribe));
                }
            }
        }
        // Added in one batch after the scan, so one copy of the list is made per register.
        subscriptions.addAll(found);
    }

    public synchronized void unRegister(Object subscriber) {
        List<Subscription> gone = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                // The flag is cleared before removal, so a delivery already posted to the main
                // thread or a new thread finds it false and skips.
                s.active = false;
                gone.add(s);
            }
        }
        subscriptions.removeAll(gone);
    }

    private void deliver(Subscription s, Object[] args) {
        switch (s.subscribe.threadMode()) {
            case MAIN:
                // MAIN always posts, even when send runs on the main thread, so the call happens
                // after send returns.
                mainHandler.post(() -> invoke(s, args));
                break;
            case NEW_THREAD:
                // Starts one new thread per delivery, named after the method.
                new Thread(() -> invoke(s, args), "RxBus-" + s.method.getName()).start();
                break;
            default:
                // CURRENT_THREAD and any other mode run synchronously before send moves to the
                // next subscriber.
                invoke(s, args);
                break;
        }
    }

    private static void invoke(Subscription s, Object[] args) {
        // Checked when the call runs, not when it was posted.
        if (!s.active) {
            return;
        }
        try {
            s.method.invoke(s.subscriber, args);
        } catch (InvocationTargetException e) {
            // 一个接收方法出错不影响总线和其他接收者
            Log.e(TAG, "error in " + s.method, e.getCause());
        } catch (IllegalAccessException e) {
            // Access failures are logged as well, so send never throws for them.
            Log.e(TAG, "cannot call " + s.method, e);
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
        // char is the only primitive left, since void cannot be a parameter type.
        return Character.class;
    }
}
