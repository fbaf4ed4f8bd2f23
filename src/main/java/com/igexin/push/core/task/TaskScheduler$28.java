/*
 * Scheduler task that, when run, passes the task value inherited from BaseTask to a static
 * TaskScheduler accessor.
 */
package com.igexin.push.core.task;

import com.igexin.push.base.BaseTask;

public final class TaskScheduler$28 extends BaseTask {
    /**
     * Scheduler given at construction.
     */
    final TaskScheduler this$0;

    public TaskScheduler$28(TaskScheduler paramTaskScheduler) {
        super();
        this$0 = paramTaskScheduler;
    }
    
    @Override
    public final void run() throws Exception {
        TaskScheduler.getInstance();
        TaskScheduler.access$4300(task);
    }
}
