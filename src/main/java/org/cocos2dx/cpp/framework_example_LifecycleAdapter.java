/*
 * Forwards lifecycle events to a framework_example for the lifecycle library. Only ON_START is
 * handled, calling onStart, and only when no MethodCallsLogger is given or the logger approves the
 * call. The onAny pass and every other event do nothing.
 */
package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class framework_example_LifecycleAdapter implements GeneratedAdapter {
    final framework_example mReceiver;

    framework_example_LifecycleAdapter(framework_example receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
        } else {
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.mReceiver.onStart();
                }

            }
        }
    }
}
