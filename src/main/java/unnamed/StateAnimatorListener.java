/*
 * Updates a StateHost's state as an animator starts and ends. Every start sets state 3. On end,
 * phase 0 sets state 1 and any other phase sets 2; then, if the host has a post pending, its
 * runnable is posted to the target view and the flag is cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class StateAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Only 0 is told apart; 1 and every other value end the same way.
     */
    public final byte phase;
    public final TargetView target;
    public final StateHost host;

    public StateAnimatorListener(StateHost stateHost, TargetView targetView, byte phase) {
        super();
        this.phase = phase;
        this.host = stateHost;
        this.target = targetView;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        byte phase = this.phase;
        View view = this.target;
        StateHost stateHost = this.host;

        switch (phase) {
            case 0:
                stateHost.setState(1);
                // The flag is cleared after posting, so each time it is set the runnable is posted
                // only once.
                if (stateHost.pendingPost) {
                    view.post(stateHost.pendingRunnable);
                    stateHost.pendingPost = false;
                    break;
                }
                break;
            case 1:
                stateHost.setState(2);
                if (stateHost.pendingPost) {
                    view.post(stateHost.pendingRunnable);
                    stateHost.pendingPost = false;
                    break;
                }
                break;
            // Covers every phase other than 0 and 1, and ends exactly as phase 1 does.
            default:
                stateHost.setState(2);
                if (stateHost.pendingPost) {
                    view.post(stateHost.pendingRunnable);
                    stateHost.pendingPost = false;
                    break;
                }
                break;
        }

    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        byte phase = this.phase;
        StateHost stateHost = this.host;

        // All three branches set the same state, so the phase has no effect when the animation
        // starts.
        switch (phase) {
            case 0:
                stateHost.setState(3);
                break;
            case 1:
                stateHost.setState(3);
                break;
            default:
                stateHost.setState(3);
                break;
        }
    }
}
