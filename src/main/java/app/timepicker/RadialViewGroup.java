/*
 * A ConstraintLayout that spaces its children evenly around a circle_center view, on a drawable
 * background built by the constructor. Adding or removing a child posts a single rearrange pass on
 * the view's handler, and the end of inflation arranges the children at once. arrangeChildren ties
 * each placed child to the center at radius circleMargin and an angle that grows by an equal step,
 * then applies the result to this layout.
 */
package app.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalia.proxymaster.R;

import java.util.Objects;

import graphics.shape.g_2;
import graphics.shape.i_2;

public class RadialViewGroup extends ConstraintLayout {
   public int circleMargin;
   public t7.f_2 radialDrawable;
   /**
    * A single shared Runnable lets removeCallbacks cancel a pending pass before a new one is
    * posted, so a burst of adds collapses into one rearrange.
    */
   public final Runnable removeElements;

   public RadialViewGroup(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public RadialViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
      t7.f_2 drawable = new t7.f_2();
      radialDrawable = drawable;
      // The same g_2(0.5F) value goes into all four builder fields e to h, and the built shape
      // replaces the drawable's current one.
      g_2 cornerSize = new g_2(0.5F);
      i_2 currentShape = drawable.j.a;
      Objects.requireNonNull(currentShape);
      i_2.b_2 builder = new i_2.b_2(currentShape);
      builder.e = cornerSize;
      builder.f = cornerSize;
      builder.g = cornerSize;
      builder.h = cornerSize;
      i_2 roundShape = builder.a();
      drawable.j.a = roundShape;
      drawable.invalidateSelf();
      // -1 is the color int 0xFFFFFFFF, opaque white, which stays the fill until
      // setBackgroundColor changes it.
      radialDrawable.p(ColorStateList.valueOf(-1));
      drawable = radialDrawable;
      setBackground(drawable);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadialViewGroup, defStyleAttr, 0);
      // The radius in pixels comes from styleable index 0, and is 0 when the attribute is absent.
      circleMargin = array.getDimensionPixelSize(0, 0);
      this.removeElements = new Runnable() {
         @Override
         public void run() {
            RadialViewGroup.this.arrangeChildren();
         }
      };
      array.recycle();
   }

   @Override
   public void addView(View child, int index, ViewGroup.LayoutParams params) {
      super.addView(child, index, params);
      // -1 is View.NO_ID. Each child needs an id because arrangeChildren keys placement by child
      // id.
      if (child.getId() == -1) {
         child.setId(View.generateViewId());
      }

      // Before attachment getHandler returns null and nothing is posted; onFinishInflate covers
      // inflated children.
      Handler handler = this.getHandler();
      if (handler != null) {
         handler.removeCallbacks(this.removeElements);
         handler.post(this.removeElements);
      }
   }

   public void arrangeChildren() {
      int childCount = this.getChildCount();
      int index = 0;

      // Children tagged "skip" are left off the circle
      int skipped;
      // The count starts at 1, so the circle_center child, which is never placed, is also left out
      // of the divisor.
      for(skipped = 1; index < childCount; ++index) {
         if ("skip".equals(this.getChildAt(index).getTag())) {
            ++skipped;
         }
      }

      androidx.constraintlayout.widget.b_2 constraintSet = new androidx.constraintlayout.widget.b_2();
      constraintSet.c(this);
      float angle = 0.0F;

      for(index = 0; index < childCount; ++index) {
         View child = this.getChildAt(index);
         if (child.getId() != R.id.circle_center && !"skip".equals(child.getTag())) {
            int childId = child.getId();
            int radius = this.circleMargin;
            if (!constraintSet.c.containsKey(childId)) {
               constraintSet.c.put(childId, new androidx.constraintlayout.widget.b_2.a_2());
            }

            androidx.constraintlayout.widget.b_2.b_3 layout = constraintSet.c.get(childId).d;
            layout.z = R.id.circle_center;
            layout.A = radius;
            layout.B = angle;
            // The step is 360 / (childCount - skipped). Six children with one center and one skip
            // give skipped = 2 and a step of 90, so the angles are 0, 90, 180 and 270.
            angle += 360.0F / (float)(childCount - skipped);
         }
      }

      constraintSet.b(this, true);
      this.setConstraintSet(null);
      this.requestLayout();
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();
      this.arrangeChildren();
   }

   @Override
   public void onViewRemoved(View view) {
      super.onViewRemoved(view);
      Handler handler = this.getHandler();
      if (handler != null) {
         handler.removeCallbacks(this.removeElements);
         handler.post(this.removeElements);
      }

   }

   @Override
   public void setBackgroundColor(int color) {
      // The color is not passed to super; it goes to the round drawable, which stays the
      // background.
      radialDrawable.p(ColorStateList.valueOf(color));
   }
}
