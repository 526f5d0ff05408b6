/*
 * A TMWorker subclass marking itself periodic, with a fixed repeat interval set in milliseconds.
 */
package com.pelnera.screenmirroring.Util;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class TMWorkerPeriodic extends TMWorker {
   public TMWorkerPeriodic(Context appContext, WorkerParameters workerParams) {
      super(appContext, workerParams);
   }

   @Override
   public boolean isPeriodic() {
      return true;
   }

   @Override
   public long getIntervalMillis() {
      // 600000 ms equals ten minutes.
      return 600000L;
   }
}
