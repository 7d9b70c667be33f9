/*
 * A runnable whose behaviour is fixed by taskIndex. Index 0 records the request as pending on the
 * task and binds it at once only if the task is active. It then registers an index-1 copy with
 * addListener. Index 1 reads the task as a FutureBase and acts only when its value is a
 * CancellationMarker.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
   public final int taskIndex;
   public final ListenableTask target;
   public final TaskRequest request;

   public DeferredRunnable(ListenableTask target, TaskRequest request, int taskIndex) {
      this.taskIndex = taskIndex;
      this.target = target;
      this.request = request;
   }

   @Override
   public final void run() {
      switch (this.taskIndex) {
      case 0:
         ListenableTask task = this.target;
         TaskRequest pendingRequest = this.request;
         task.pending = pendingRequest;
         if (task.active) {
            task.bind(pendingRequest);
         }

         task.addListener(new DeferredRunnable(task, pendingRequest, 1), new ActionHandler(1, task));
         break;
      default:
         FutureBase future = this.target;
         TaskRequest targetRequest = this.request;
         // Cancels the request once the future was cancelled.
         if (future.value instanceof CancellationMarker) {
            targetRequest.cancel();
         }
      }
   }
}
