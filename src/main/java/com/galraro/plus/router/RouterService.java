/*
 * Keeps one process-wide registry that maps router interfaces to their implementing classes and
 * caches one instance per interface. registerRouterService must run before service(), which lazily
 * creates an instance through the no-argument constructor and caches it. clearData calls clear()
 * on every registered router.
 */
package com.galraro.plus.router;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class RouterService {

    /**
     * Key is the first interface declared by the registered class; value is that class.
     */
    private Map<Class, Class> routersMap = new HashMap<>();

    /**
     * Instances created by service(), keyed by the interface class passed to it.
     */
    private Map<Class<? extends IBaseRouter>, Object> routerInstanceMap = new HashMap<>();

    private RouterService(){
    }

    /**
     * Holder idiom: the singleton is created when SingleHolder is first loaded.
     */
    static class SingleHolder {
        static RouterService Instance = new RouterService();
    }

    public static RouterService getInstance() {
        return SingleHolder.Instance;
    }

    public Map<Class, Class> getRoutersMap() {
        return getInstance().routersMap;
    }

    public Map<Class<? extends IBaseRouter>, Object> getRouterInstanceMap() {
        return routerInstanceMap;
    }

    public <T extends IBaseRouter> void registerRouterService(Class<T> clazz){
        if (clazz != null)
            try {
                // Only the first directly declared interface is used. A class with none throws
                // ArrayIndexOutOfBoundsException, which is printed, and nothing is registered.
                getInstance().routersMap.put(clazz.getInterfaces()[0], clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @SuppressLint("CheckResult")
    public void clearData(){
        // Uses the cached instance when there is one. Otherwise it creates a new instance only to
        // call clear() on it, and does not store it in routerInstanceMap.
        Observable.fromIterable(getInstance().routersMap.keySet())
                  .map((Function<Class, Object>) clazz -> {
                      if (routerInstanceMap.containsKey(clazz)) {
                          return routerInstanceMap.get(clazz);
                      } else {
                          Class iBaseRouterClass = routersMap.get(clazz);
                          return iBaseRouterClass.newInstance();
                      }
                  })
                  .subscribe(o -> ((IBaseRouter)o).clear());
    }

    /**
     * Synchronized on the class, so concurrent first calls create one instance. An unregistered
     * interface makes routerClazz null, so the exception is printed, null is returned and nothing
     * is cached, and later calls try again.
     */
    public static synchronized <T extends IBaseRouter> T service(Class<T> clazz) {
        T iBaseRouter = null;
        if (!getInstance().routerInstanceMap.containsKey(clazz)){
            try {
                Class routerClazz = getInstance().routersMap.get(clazz);
                iBaseRouter = (T) routerClazz.newInstance();
                getInstance().routerInstanceMap.put(clazz, iBaseRouter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            iBaseRouter = (T) getInstance().routerInstanceMap.get(clazz);
        }
        return iBaseRouter;
    }

}
