/*
 * Receives the referrer client's setup result. On success it reads the referrer, hands it to
 * InstallReferrerHandler.reportReferrer and closes the client connection.
 */
package app.install;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;

public final class InstallReferrerListener implements InstallReferrerStateListener {
   public final InstallReferrerHandler handler;

   public InstallReferrerListener(InstallReferrerHandler handler) {
      this.handler = handler;
   }

   /**
    * Any other response code does nothing.
    */
   @Override
   public final void onInstallReferrerSetupFinished(int responseCode) {
      // 0 is InstallReferrerResponse.OK
      if (responseCode == 0) {
         try {
            // If the client throws RemoteException here, the trace is printed and the report is
            // skipped.
            String referrer = this.handler.referrerClient.getInstallReferrer().getInstallReferrer();
            InstallReferrerHandler referrerHandler = this.handler;
            InstallReferrerHandler.reportReferrer(referrerHandler, referrerHandler.context, referrer);
            this.handler.referrerClient.endConnection();
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * A disconnect is ignored and nothing here reconnects.
    */
   @Override
   public final void onInstallReferrerServiceDisconnected() {
   }
}
