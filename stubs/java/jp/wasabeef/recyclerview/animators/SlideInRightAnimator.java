/*
 * Stand-in for jp.wasabeef:recyclerview-animators before 4.x (for android.support), which no
 * registry here serves: the support library's DefaultItemAnimator animates the rows.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class SlideInRightAnimator extends DefaultItemAnimator {
}
