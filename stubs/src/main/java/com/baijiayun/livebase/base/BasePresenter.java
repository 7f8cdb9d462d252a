package com.baijiayun.livebase.base;

/**
 * Stand-in for the vendor SDK's presenter: started once its fragment's view is made, ended with it.
 */
public interface BasePresenter {
    void subscribe();

    void destroy();
}
