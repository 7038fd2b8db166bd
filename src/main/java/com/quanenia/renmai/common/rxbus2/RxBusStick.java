/*
 * Keeps the last posted event of each class and hands it to each new subscriber before the live
 * events that follow. postSticky stores an event under its runtime class and then publishes it on
 * a shared subject. toObservableSticky reads that store when a subscriber arrives and ends the
 * stream at a chosen lifecycle event of the owner.
 */
package com.quanenia.renmai.common.rxbus2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 粘性事件总线：每种事件保留最后一次 postSticky 的值，新订阅先收到它，再收到之后的事件。
 * 订阅在 owner 到达 untilEvent 时自动结束；在发送线程上交付。
 */
public class RxBusStick {

    /**
     * volatile makes the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile RxBusStick instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * Keyed by exact runtime class, so a later post of the same class replaces the stored one. A
     * lookup by a supertype finds nothing here, even though bus.ofType does pass subclass events
     * that arrive later.
     */
    private final ConcurrentHashMap<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBusStick getInstance() {
        if (instance == null) {
            synchronized (RxBusStick.class) {
                if (instance == null) {
                    instance = new RxBusStick();
                }
            }
        }
        return instance;
    }

    public void postSticky(Object event) {
        // event.getClass() throws NullPointerException on null before anything is stored or sent.
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> T removeStickyEvent(Class<T> type) {
        return type.cast(stickyEvents.remove(type));
    }

    public <T> Observable<T> toObservableSticky(LifecycleOwner owner, Class<T> type, Lifecycle.Event untilEvent) {
        // defer reads the stored event at each subscription, not when this Observable is built.
        Observable<T> events = Observable.defer(() -> {
            Object sticky = stickyEvents.get(type);
            Observable<T> later = bus.ofType(type);
            return sticky == null ? later : later.startWith(type.cast(sticky));
        });
        return events.takeUntil(lifecycleEvent(owner, untilEvent));
    }

    private static Observable<Lifecycle.Event> lifecycleEvent(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return Observable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == untilEvent) {
                    emitter.onNext(event);
                }
            };
            // addObserver replays the events up to the owner's current state. An untilEvent the
            // owner has already passed, such as ON_START on a resumed owner, therefore ends the
            // stream at once.
            owner.getLifecycle().addObserver(observer);
            // Runs when takeUntil disposes this source, either after it fires or when the
            // subscriber disposes, so the observer does not stay on the lifecycle.
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        });
    }
}
