/*
 * Runnable whose id picks a deferred action on an OwnerView: draining its out-of-frame task queue,
 * finishing a pending hover exit, or updating layers from the root view.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;
import kotlin.jvm.functions.Function0;

public final class OwnerTask implements Runnable {
   public final int id;
   public final OwnerView owner;

   public OwnerTask(OwnerView owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int taskId = this.id;
      OwnerView view = this.owner;
      switch(taskId) {
         case 0:
            TaskDeque tasks = view.outOfFrameTasks;
            Trace.beginSection("AndroidOwner:outOfFrameExecutor");

            // The trace section opened above is closed in the finally block even if a queued task
            // throws.
            try {
               // Tasks are taken from the end of the deque. The loop checks emptiness again on
               // each pass, so tasks queued while draining also run before it returns.
               while(!tasks.isEmpty()) {
                  ((Function0)tasks.removeLast()).invoke();
               }
            } finally {
               Trace.endSection();
            }

            return;
         case 1:
            // The pending flag is cleared before the event is checked, so it stays cleared even
            // when only the error is logged.
            view.hoverExitPending = false;
            MotionEvent event = view.previousMotionEvent;
            event.getClass();
            // Action 10 is ACTION_HOVER_EXIT. Any other stored action logs an error and sends
            // nothing.
            if (event.getActionMasked() == 10) {
               view.sendHoverExit(event);
            } else {
               ErrorLog2.error("The ACTION_HOVER_EXIT event was not cleared.");
            }

            return;
         case 2:
            OwnerView.updateLayers(view.getRoot());
            return;
         // Id 2 and every higher id do the same thing: update layers starting from the root.
         default:
            OwnerView.updateLayers(view.getRoot());
      }
   }
}
