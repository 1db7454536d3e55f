// Stand-in for Realm Java (not served for the JVM): live results of a query. They read the store
// again after it changes; after each commit their change listeners are called (on the Looper of the
// thread that added them) with the rows inserted since the last call.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm.Store store;
    private final RealmQuery<E> query;
    private List<E> rows;
    private int version = -1;
    private List<E> notified;
    private final List<Object[]> listeners = new ArrayList<>();

    RealmResults(Realm.Store store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
    }

    private List<E> rows() {
        synchronized (store) {
            if (version != store.version) {
                rows = query.evaluate();
                version = store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public boolean isLoaded() {
        return true;
    }

    public E first(E defaultValue) {
        List<E> current = rows();
        return current.isEmpty() ? defaultValue : current.get(0);
    }

    public boolean deleteAllFromRealm() {
        List<E> current = new ArrayList<>(rows());
        store.delete(current);
        return !current.isEmpty();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        synchronized (store) {
            if (listeners.isEmpty()) {
                notified = new ArrayList<>(rows());
                store.watched.add(this);
            }
            // A thread without a Looper is accepted here, and its listener is later called
            // directly on the committing thread; Realm Java throws IllegalStateException when a
            // listener is added on a thread without a Looper.
            listeners.add(new Object[]{listener, Looper.myLooper()});
        }
    }

    void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        synchronized (store) {
            listeners.removeIf(entry -> entry[0] == listener);
            if (listeners.isEmpty()) store.watched.removeIf(r -> r == this);
        }
    }

    public void removeAllChangeListeners() {
        synchronized (store) {
            listeners.clear();
            store.watched.removeIf(r -> r == this);
        }
    }

    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            OrderedRealmCollectionChangeListener<RealmResults<E>> listener = (results, changeSet) -> emitter.onNext(results);
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }

    @SuppressWarnings("unchecked")
    void storeChanged() {
        List<Object[]> targets;
        OrderedCollectionChangeSet changeSet;
        synchronized (store) {
            Map<Object, Boolean> before = new IdentityHashMap<>();
            for (E row : notified) before.put(row, true);
            List<E> now = new ArrayList<>(rows());
            List<OrderedCollectionChangeSet.Range> ranges = new ArrayList<>();
            for (int i = 0; i < now.size(); i++) {
                if (before.containsKey(now.get(i))) continue;
                int start = i;
                while (i + 1 < now.size() && !before.containsKey(now.get(i + 1))) i++;
                ranges.add(new OrderedCollectionChangeSet.Range(start, i - start + 1));
            }
            notified = now;
            OrderedCollectionChangeSet.Range[] inserted = ranges.toArray(new OrderedCollectionChangeSet.Range[0]);
            // The change set carries only insertion ranges; Realm Java's change set also reports
            // deleted and changed rows.
            changeSet = () -> inserted;
            targets = new ArrayList<>(listeners);
        }
        for (Object[] entry : targets) {
            Runnable call = () -> {
                synchronized (store) {
                    if (!listeners.contains(entry)) return;
                }
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) entry[0]).onChange(this, changeSet);
            };
            if (entry[1] != null) new Handler((Looper) entry[1]).post(call);
            else call.run();
        }
    }
}
