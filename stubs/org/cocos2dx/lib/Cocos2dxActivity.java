/*
 * Stand-in for the cocos2d-x engine's activity. The engine's GL thread and the game's native code
 * are not part of this project: runOnGLThread keeps each runnable, in order, as the GL thread's
 * queue, and runs none of them.
 */
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxActivity extends Activity {
    private final List<Runnable> mGLThreadQueue = new ArrayList<Runnable>();

    public void runOnGLThread(Runnable runnable) {
        mGLThreadQueue.add(runnable);
    }

    /** What was handed to the GL thread, oldest first. */
    public List<Runnable> getGLThreadQueue() {
        return mGLThreadQueue;
    }
}
