/*
 * Stand-in for com.karate.shotokan, a library that no registry here serves and whose callers do
 * not tell what it does: it does nothing.
 */
package com.karate.shotokan;

import android.app.Activity;

public class Ki_Aaaaaaaaaa {

    public Ki_Aaaaaaaaaa(Activity activity) {
    }

    public void ki_a() {
    }
}
