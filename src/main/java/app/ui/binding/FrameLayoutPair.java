/*
 * Groups two FrameLayout views, stored as primaryFrame and secondaryFrame, so they can be passed
 * around together.
 */
package app.ui.binding;

import android.widget.FrameLayout;

public final class FrameLayoutPair {
    public final FrameLayout primaryFrame;
    public final FrameLayout secondaryFrame;

    public FrameLayoutPair(FrameLayout primaryView, FrameLayout secondaryView) {
        this.primaryFrame = primaryView;
        this.secondaryFrame = secondaryView;
    }
}
