/*
 * Stand-in for fr.tvbarthel.blurdialogfragment:lib, which no registry here serves: a plain
 * support DialogFragment, without the blur behind it.
 */
package fr.tvbarthel.lib.blurdialogfragment;

import android.support.v4.app.DialogFragment;

public class SupportBlurDialogFragment extends DialogFragment {

    protected float getDownScaleFactor() {
        return 4f;
    }

    protected int getBlurRadius() {
        return 8;
    }
}
