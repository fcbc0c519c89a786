package de.dorleto.android.baby.player;

/**
 * 多媒体控制器的监听接口。.媒体菜单改变的回调.
 */
public interface OnMediaControllerListener {
    /**
     * 显示多媒体按钮的回调
     */
    void onShow();

    /**
     * 隐藏多媒体按钮的回调
     */
    void onHide();
}
