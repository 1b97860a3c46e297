/* Stand-in for Skeleton (com.ethanhua:skeleton, not served): only what this project calls. */
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;

/** Entry point: Skeleton.bind(recyclerView).adapter(real).count(n).load(layout).show(). */
public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
