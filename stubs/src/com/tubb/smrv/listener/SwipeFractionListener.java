// Stand-in for com.tubb.smrv (SwipeMenuRecyclerView's swipe menu layouts), which no registry here
// serves. Names are those the app calls: a() reports how far the end (right) menu is open, b() how
// far the begin (left) menu is open, as a fraction from 0 to 1.
package com.tubb.smrv.listener;

import com.tubb.smrv.SwipeMenuLayout;

public interface SwipeFractionListener {
    void a(SwipeMenuLayout swipeMenuLayout, float fraction);

    void b(SwipeMenuLayout swipeMenuLayout, float fraction);
}
