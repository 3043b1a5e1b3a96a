/*
 * A callback bound to one MBTempContainer that logs each volume it receives. It passes the value
 * to the container view's H5 end card only when the object returned by MBTempContainer.d reports
 * MRAID.
 */
package com.mbridge.msdk.video.bt.module;

import com.mbridge.msdk.foundation.tools.u_2;
import com.mbridge.msdk.mbsignalcommon.mraid.d_2;
import com.mbridge.msdk.video.module.MBridgeContainerView;

// Forwards MRAID volume changes to the H5 end card view.
final class MBTempContainer$6 implements d_2.b_2 {
    public final MBTempContainer this$0;

    public MBTempContainer$6(MBTempContainer container) {
        this.this$0 = container;
    }

    @Override
    public final void a(double volume) {
        u_2.d(MBTempContainer.a(), "volume is : " + volume);

        // Any exception is logged by its message and swallowed, so a failure never reaches the
        // caller of a.
        try {
            if (MBTempContainer.d(this.this$0).isMraid()) {
                MBridgeContainerView containerView = this.this$0.f;
                // Either the container view or its end card may be null, and the update is then
                // skipped.
                if (containerView != null && containerView.getH5EndCardView() != null) {
                    this.this$0.f.getH5EndCardView().volumeChange(volume);
                }
            }
        } catch (Exception e) {
            u_2.d(MBTempContainer.a(), e.getMessage());
        }

    }
}
