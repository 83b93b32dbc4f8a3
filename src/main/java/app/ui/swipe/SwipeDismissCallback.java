/*
 * An accessibility command that, when behavior.s accepts the child, shifts the child one full
 * width sideways, makes it transparent and returns whether it acted.
 */
package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * 无障碍操作：把可滑动关闭的视图水平移出并隐藏
 */
public class SwipeDismissCallback implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior; //行为管理 SwipeDismissBehavior

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments listener) {
        if (behavior.s(child)) {//可以滑动
            // Layout direction 1 is right-to-left and maps to 1; left-to-right maps to 0.
            int direction = child.getLayoutDirection() == 1 ? 1 : 0;//是否从右到左布局

            int swipeDirection;
            // The sign depends on behavior.c and the layout direction together: c of 0 with
            // right-to-left, or c of 1 with left-to-right, moves the child left.
            if (behavior.c == 0
                    && direction != 0
                    || behavior.c == 1
                    && direction == 0) {
                swipeDirection = -1;//向左移出
            }else{
                swipeDirection = 1;
            }
            // Example: a 300-pixel-wide child moving left is offset by -300, which places it
            // entirely past its former left edge.
            int offset = swipeDirection
                    * child.getWidth();
            ViewCompat.offsetLeftAndRight(child, offset);// 水平移出视图
            child.setAlpha(0f);

            Objects.requireNonNull(behavior);

            return true;
        }

        // When behavior.s rejects the child, nothing is moved and the command reports that it did
        // not act.
        return false;
    }

    /**
     * 构造方法 基于行为管理
     * */
    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
}
