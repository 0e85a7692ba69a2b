/*
 * Holds seven constraint controllers built on the application context and answers whether a work
 * spec id is held back by any of them. replace installs a new set of work specs in three passes
 * over all controllers, and reset clears the ids that each controller tracks. All three public
 * methods synchronize on lock, so their calls never interleave.
 */
package app.work.constraints;

import android.content.Context;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import java.util.Collection;

import logging.Logger;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

/**
 * {@link ConstraintsTracker} tracks the constraints of {@link WorkSpec}s.
 */
public final class ConstraintsTracker implements ConstraintController.a_2 {
    public static final String TAG = Logger.e("WorkConstraintsTracker");

    public final ConstraintsCallback callback;

    public final ConstraintController<?>[] constraintControllers;

    /**
     * Guards each controller's a collection and d link across isConstrained, replace and reset.
     */
    public final Object lock;

    public ConstraintsTracker(
            Context context, TaskExecutor taskExecutor,
            ConstraintsCallback callback) {
        super();
        // Controllers receive the application context, so the tracker does not keep a reference to
        // the context passed in.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // isConstrained checks controllers in this array order, so the order decides which
        // controller is named in the log when several apply.
        constraintControllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        lock = new Object();
    }

    /**
     * Returns {@code true} when no controller constrains the work spec with the given id.
     */
    public final boolean isConstrained(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController element : constraintControllers) {
                Object currentValue = element.b;
                // A controller counts only when its field b is non-null, c returns true for that
                // value and its collection a holds the id. The first match logs and returns false,
                // so a true result means no controller matched.
                if (currentValue != null && element.c(currentValue) && element.a.contains(workSpecId)) {
                    Logger.c().a(TAG,
                            String.format("Work %s constrained by %s", workSpecId,
                                    element.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Resets the new set of tracked {@link WorkSpec}s.
     *
     * @param workSpecs The current eligible {@link WorkSpec}s.
     */
    public final void replace(Iterable<WorkSpec> workSpecs) {
        // First pass: each controller with a non-null d has it cleared and gets e(null, b), so
        // every controller is detached before any receives the new specs.
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }
            // Second pass: the same Iterable goes to every controller, so it must support being
            // iterated once per controller, seven times in all.
            for (ConstraintController<?> controller : constraintControllers) {
                controller.d(workSpecs);
            }
            // Third pass: each controller whose d is not already this tracker gets d set to it and
            // e(this, b) called.
            for (ConstraintController controller : constraintControllers) {
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }
        }
    }

    /**
     * Clears the tracked work spec ids of every controller that has any.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {

                boolean needsReset = false;
                Collection trackedWorkSpecIds = controller.a;
                // Controllers whose a is already empty are skipped, so c.b is called only on
                // controllers that actually had ids cleared.
                if (!trackedWorkSpecIds.isEmpty()) {
                    needsReset = true;
                }
                if (needsReset) {
                    trackedWorkSpecIds.clear();
                    controller.c.b(controller);
                }
            }

        }
    }
}
