// Stand-in for com.tubb.smrv (SwipeMenuRecyclerView's swipe menu layouts), which no registry here
// serves. Names are those the app calls: a() the begin (left) menu has opened, b() it has closed,
// c() the end (right) menu has opened, d() it has closed.
package com.tubb.smrv.listener;

import com.tubb.smrv.SwipeMenuLayout;

public interface SwipeSwitchListener {
    void a(SwipeMenuLayout swipeMenuLayout);

    void b(SwipeMenuLayout swipeMenuLayout);

    void c(SwipeMenuLayout swipeMenuLayout);

    void d(SwipeMenuLayout swipeMenuLayout);
}
