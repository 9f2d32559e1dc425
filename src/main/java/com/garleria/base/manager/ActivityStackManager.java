/*
 * Keeps a process-wide record of BaseActivity instances in the order they were added, held as weak
 * references so the record alone does not keep a finished screen in memory. Activities register
 * with addActivity and leave with removeActivity. The kill methods finish activities and drop
 * their entries, pruning references whose activity has already been collected. The stack is
 * created by the first addActivity call, and every kill method catches and logs exceptions instead
 * of throwing them.
 */
package com.garleria.base.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.garleria.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Stack;

/**
 * --项目管理类(单例模式)
 * --用于存储项目的activity
 * --如果有些activity需要在存储中淘汰，请使用 removeActivity(BaseActivity activity)
 */
public class ActivityStackManager {

    /**
     * 私有的无参构造方法，只能通过 getInstance() 获取实例
     */
    private ActivityStackManager() {
    }

    /**
     * Created eagerly when the class loads, so getInstance normally skips its null branch.
     */
    private static ActivityStackManager activityStackManager = new ActivityStackManager();
    private static final String TAG = "ActivityStackManager";

    /**
     * Index 0 is the oldest entry and the last element is the newest; collected entries stay until
     * a kill method walks past them.
     */
    private Stack<WeakReference<BaseActivity>> mActivityStack;

    /**
     * @return 获得activityStack 对象
     */
    public static ActivityStackManager getInstance() {
        if (activityStackManager == null) {
            activityStackManager = new ActivityStackManager();
        }
        return activityStackManager;
    }

    public int stackSize() {
        return mActivityStack.size();
    }

    /**
     * Returns the live stack, not a copy, so changes made through it alter what the manager holds.
     */
    public Stack<WeakReference<BaseActivity>> getStack() {
        return mActivityStack;
    }


    /**
     * @param activity 往stack中添加Activity
     */
    public void addActivity(BaseActivity activity) {
        // indexOf matches by identity, so adding the same instance a second time does nothing.
        int index = indexOf(activity);
        if(index!=-1){
            return;
        }
        WeakReference<BaseActivity> weakReference = new WeakReference<BaseActivity>(activity);
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.add(weakReference);
    }
    /**获取activity对应的索引*/
    public int indexOf(BaseActivity activity) {
        if (mActivityStack != null) {
            for (int i = 0; i < mActivityStack.size(); i++) {
                WeakReference<BaseActivity> weakReference = mActivityStack.get(i);
                BaseActivity baseActivity = weakReference.get();
                if (baseActivity == activity) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * @param activity 从stack中移除Activity ,一般ondestroy中都需要调用该函数
     */
    public void removeActivity(BaseActivity activity) {
        int index = indexOf(activity);
        if(index==-1){
            return;
        }
        if(mActivityStack!=null) {
            // Removes only the entry; the activity itself is not finished here.
            mActivityStack.remove(index);
        }
    }

    /**
     * @return 获得栈顶activity
     */
    public BaseActivity getTopActivity() {
        // Returns null both for an empty stack and when the newest entry's activity has been
        // collected.
        Activity activity = mActivityStack.isEmpty() ? null : mActivityStack.lastElement().get();
        if (activity == null) {
            return null;
        } else {
            return mActivityStack.lastElement().get();
        }
    }

    /**
     * Matches the exact runtime class, not subclasses, and scans from the bottom, so with two
     * instances the older one is returned.
     */
    public BaseActivity getActivityByClass(Class<?> cls) {
        BaseActivity activity = null;
        Iterator<WeakReference<BaseActivity>> it = mActivityStack.iterator();
        while (it.hasNext()) {
            WeakReference<BaseActivity> weakReference = it.next();
            if (weakReference.get() != null && weakReference.get().getClass().equals(cls)) {
                activity = weakReference.get();
                return activity;
            }
        }
        return activity;
    }

    /**
     * 结束最上面activity,一般情况下是以栈方式管理
     */
    public void killTopActivity() {
        try {
            // On an empty stack, lastElement throws NoSuchElementException, which is caught and
            // logged, so nothing happens.
            killActivity(mActivityStack.lastElement());
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    /**
     * @return 获得存储所有activity的stack
     */
    public Stack<WeakReference<BaseActivity>> getAllActivity() {
        return mActivityStack;
    }

    // 结束指定的Activity，同时清除已被回收的引用
    public void killActivity(WeakReference<BaseActivity> weakReference) {
        try {
            // Finishes the entry itself, so with two of one class the given one goes, not the
            // oldest. Cleared references passed over on the way are dropped.
            Iterator<WeakReference<BaseActivity>> it = mActivityStack.iterator();
            while (it.hasNext()) {
                WeakReference<BaseActivity> weakAct = it.next();
                if (weakAct.get() == null) {
                    it.remove();
                    continue;
                }
                // Compares the WeakReference objects themselves, so the argument must be an entry
                // taken from the stack; a new reference to the same activity never matches.
                if (weakAct == weakReference) {
                    it.remove();
                    weakAct.get().finish();
                    return;
                }

            }

        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    // 结束指定类名的Activity
    public void killActivity(Class<?> cls) {
        try {
            // Finishes only the oldest live instance of exactly this class, removing its entry
            // before calling finish.
            ListIterator<WeakReference<BaseActivity>> it = mActivityStack.listIterator();
            while (it.hasNext()) {
                Activity activity = it.next().get();
                if (activity == null) {
                    it.remove();
                    continue;
                }
                if (activity.getClass() == cls) {
                    it.remove();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }


    public void killAllActivity() {
        try {
            // Finishes from oldest to newest and removes every entry, live or cleared, leaving the
            // stack empty.
            ListIterator<WeakReference<BaseActivity>> it = mActivityStack.listIterator();
            while (it.hasNext()) {
                Activity activity = it.next().get();
                if (activity != null) {
                    activity.finish();
                }
                it.remove();
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    public void killAllActivityExceptOne(Class cls) {
        try {
            // Walks a copy, since killActivity takes entries out of the stack.
            for (WeakReference<BaseActivity> weakReference : new ArrayList<>(mActivityStack)) {
                // Every live instance of cls is kept. For example, a stack of A, B, A with cls A
                // ends as A, A.
                if (weakReference.get() != null && weakReference.get().getClass().equals(cls)) {
                    continue;
                }
                if (weakReference != null) {
                    killActivity(weakReference);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        killAllActivity();
        // finish only starts closing each activity, and the process dies right after, so callbacks
        // such as onDestroy may not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
