/*
 * Keeps a draggable indicator image and a scroll view in step, inside a layout inflated as this
 * frame's child. Styled attributes, with resource defaults, set the label's text, color and pixel
 * size and a multiply tint on the scroll image. Scrolling moves the indicator through a view-tree
 * scroll listener, and dragging the indicator scrolls the content by the inverse mapping. Both
 * touch listeners stop the parent from intercepting, and listenerAttached keeps the scroll
 * listener from being registered twice.
 */
package pch.apps.pchslots.ui.drop_down.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

import pch.apps.pchslots.databinding.VipStatusScrollerBinding;

/**
 * Scroll view with a draggable indicator image that scrolls the content vertically.
 */
public class FadeScrollView extends FrameLayout {
  public final VipStatusScrollerBinding binding;
  /**
   * True while scrollListener is registered; it is set in the constructor so the first attach
   * skips registering, and cleared on detach so a later attach adds the listener again.
   */
  public boolean listenerAttached;

  public ViewTreeObserver.OnScrollChangedListener scrollListener;

  public FadeScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);

    final View view =
      LayoutInflater
        .from(getContext())
        .inflate(2131558801, this, false);
    addView(view);

    ImageView image = requireChildView(view, 2131362441);
    ScrollView scrollView = requireChildView(view, 2131363041);
    RelativeLayout top = requireChildView(view, 2131363042);
    RelativeLayout bottom = requireChildView(view, 2131363043);
    TextView textView = requireChildView(view, R.id.text);
    ImageView scrollImage = requireChildView(view, 2131363265);
    // The root is cast to LinearLayout, so a layout with another root type fails here with
    // ClassCastException.
    binding = new VipStatusScrollerBinding((LinearLayout) view, image, scrollView, top, bottom,
      textView, scrollImage);

    int maxHeight =
      getResources().getDimensionPixelSize(2131165481);
    int textColor = ContextCompat.getColor(getContext(), R.color.white);
    int scrollColor =
      ContextCompat.getColor(getContext(), 2131099730);
    String text = "";

    if (null != attrs) {
      final TypedArray taa =
        getContext().obtainStyledAttributes(attrs, pch.apps.pchslots.R.styleable.FadeScrollView);

      // Attributes are read by index from the FadeScrollView styleable: 0 size, 1 text color, 2
      // text, 3 scroll tint.
      try {
        maxHeight =
          taa.getDimensionPixelOffset(0, maxHeight);
        text = taa.getString(2);
        textColor = taa.getColor(1, textColor);
        scrollColor =
          taa.getColor(3, scrollColor);
      } finally {
        taa.recycle();
      }
    }

    binding.text.setText(text);
    binding.text.setTextColor(textColor);
    // The size attribute becomes the text size in raw pixels, with no further scaling.
    binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxHeight);
    scrollImage.setColorFilter(scrollColor, PorterDuff.Mode.MULTIPLY);

    binding.scrollView.setOnTouchListener(getScrollOnTouchListener());

    scrollListener = getOnScrollChangeListener();
    if (true != listenerAttached) {
      listenerAttached = true;
      binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    binding.image.setOnTouchListener(getIndicatorOnTouchListener());
  }

  // Finds a required child of the inflated layout or fails with its resource name.
  private static <T extends View> T requireChildView(View root, int id) {
    T child = ViewBindings.findChildViewById(root, id);
    if (child == null) {
      throw new NullPointerException(
        "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return child;
  }

  public void setText(String text) {
    binding.text.setText(text);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Skipped on the first attach because the constructor already registered; it runs on a
    // re-attach after a detach.
    if (!listenerAttached) {
      listenerAttached = true;
      getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (listenerAttached) {
      listenerAttached = false;
      getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }
    super.onDetachedFromWindow();
  }

  private ViewTreeObserver.OnScrollChangedListener getOnScrollChangeListener() {
    return () -> {
      // The indicator follows the content: the drag's map run the other way.
      int scrollRange = binding.bottom.getHeight() - binding.scrollView.getHeight();
      float maxScrollHeight = binding.top.getHeight() - binding.image.getHeight();
      if (scrollRange > 0) {
        // Maps scrollY in [0, range] onto [0, track]: with bottom 1000, scroll view 400, top 300
        // and image 60, scrollY 300 gives 300 * 240 / 600 = 120. The range check skips content
        // that fits, which avoids dividing by zero.
        binding.image.setY(binding.scrollView.getScrollY() * maxScrollHeight / scrollRange);
      }
    };
  }

  private View.OnTouchListener getScrollOnTouchListener() {
    return (view, event) -> {
      // The event is handed to the scroll view directly and true is returned, so the scroll view's
      // normal touch dispatch does not run a second time.
      getParent().requestDisallowInterceptTouchEvent(true);
      binding.scrollView.onTouchEvent(event);
      return true;
    };
  }

  private View.OnTouchListener getIndicatorOnTouchListener() {
    return new View.OnTouchListener() {
      // Gap between the indicator's top and the finger at ACTION_DOWN, so a drag keeps that grip
      // point instead of snapping the image to the finger.
      public float touchOffset;

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            touchOffset = binding.image.getY() - event.getRawY();
            break;
          case MotionEvent.ACTION_MOVE:
            float newPosition = event.getRawY() + touchOffset;

            if (newPosition < 0) {
              newPosition = 0;
            }

            float maxScrollHeight = binding.top.getHeight() - binding.image.getHeight();

            if (newPosition > maxScrollHeight) {
              newPosition = maxScrollHeight;
            }

            binding.image.setY(newPosition);

            // Inverse of the scroll listener's map: position 120 on a 240 track with range 600
            // scrolls to 300, and that scroll fires the listener, which sets the same Y again.
            int movedScrollAmount =
              (int) (newPosition * (binding.bottom.getHeight() -
                                    binding.scrollView.getHeight()) /
                     maxScrollHeight);
            binding.scrollView.scrollTo(0, movedScrollAmount);

            break;
          default:
            return false;
        }

        return true;
      }
    };
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (binding.scrollView.getHeight() > 0) {
      // The track is shown only when bottom is taller than the scroll view; otherwise it is GONE.
      int canScroll = binding.bottom.getHeight() - binding.scrollView.getHeight() > 0 ?
        VISIBLE : GONE;
      binding.top.setVisibility(canScroll);
    }
  }
}
