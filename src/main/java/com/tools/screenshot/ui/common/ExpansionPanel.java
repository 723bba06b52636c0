/*
 * Card that shows a title and subtitle and reveals a child layout when its header is clicked. init
 * builds the header and loads the childLayout attribute into a view stub. The first expand
 * inflates that stub, places the content under the title and notifies the listener, so setListener
 * must precede the first expansion. Later clicks only toggle the content's visibility, with icon,
 * elevation and outer margins following that state.
 */
package com.tools.screenshot.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.AnimationUtils;
import com.tools.screenshot.utils.SizeUtils;

import timber.log.Timber;

/**
 * NOTE: Must use XML to use this element.
 */
public class ExpansionPanel extends CardView {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.icon_collapse) AppCompatImageView icon;
  @BindView(R.id.subtitle) TextView subtitle;
  /**
   * Used once only: inflateContent calls it only while content is null, since a stub can inflate
   * just once.
   */
  private ViewStub contentStub;
  @Nullable private View content;
  @Nullable private ExpansionPanelListener listener;

  public ExpansionPanel(Context context) {
    super(context);
    // Fails at once because init reads the child layout from XML attributes, which this
    // constructor lacks.
    throw new RuntimeException("Expansion panel is limited to XML for now.");
  }

  public ExpansionPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public ExpansionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs);
    init(context, attrs);
  }

  public ExpansionPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs);
    init(context, attrs);
  }

  public void collapse() {
    if (content != null) {
      content.setVisibility(GONE);
    }
    updateIcon();
    setCardElevation(0F);
    setContentMargin(0, 0);
  }

  public void expand() {
    inflateContent();
    assert content != null;
    content.setVisibility(VISIBLE);
    updateIcon();
    setCardElevation(8F);
    int margin = (int) SizeUtils.convertDpToPixel(16F, getContext());
    setContentMargin(margin, margin);
  }

  public void setTitle(String title) {
    this.title.setText(title);
  }

  public void setSubTitle(String subTitle) {
    this.subtitle.setText(subTitle);
  }

  public void setListener(@NonNull ExpansionPanelListener listener) {
    this.listener = listener;
  }

  private void inflateContent() {
    if (content == null) {
      Timber.i("Inflating child view");
      // ViewStub.inflate replaces the stub in its parent with the chosen layout and returns it.
      content = contentStub.inflate();
      assert content != null;
      // Zero width with parent constraints lets the content fill the width; below the title it
      // keeps its own height, which the wrap_content panel grows to.
      ConstraintLayout.LayoutParams params =
          new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
      params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
      params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
      params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
      params.topToBottom = title.getId();
      params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
      params.topMargin = (int) SizeUtils.convertDpToPixel(16F, getContext());
      content.setLayoutParams(params);
      // Fires only here, on first inflation, so a listener set afterwards never hears of this
      // content.
      if (listener != null) {
        listener.onChildInflated(content);
      }
    } else {
      Timber.d("child view is already inflated");
    }
  }

  private void updateIcon() {
    int res = isExpanded()
        ? R.drawable.ic_expand_less_secondary_24dp
        : R.drawable.ic_expand_more_secondary_24dp;
    // A failure setting the drawable is logged rather than thrown, so a bad resource never stops a
    // toggle.
    try {
      icon.setImageResource(res);
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  private void init(Context context, AttributeSet attrs) {
    // The layout editor preview skips all setup, so the header fields stay unbound there.
    if (isInEditMode()) {
      return;
    }
    AnimationUtils.enableChangingTransition(this);
    setCardElevation(0F);
    ViewGroup layout =
        (ViewGroup) inflate(context, R.layout.expansion_panel, null);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    layout.setLayoutParams(lp);
    addView(layout);
    layout.setOnClickListener(new ExpansionPanelClickListener(this));
    ButterKnife.bind(this, layout);
    updateIcon();
    contentStub = layout.findViewById(R.id.expanded_view_stub);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpansionPanel);
    int childLayout;
    try {
      // -1 means the attribute is absent; the stub then keeps the layout resource set in the
      // header XML.
      childLayout = ta.getResourceId(R.styleable.ExpansionPanel_childLayout, -1);
    } finally {
      ta.recycle();
    }
    if (childLayout != -1) {
      contentStub.setLayoutResource(childLayout);
    }
  }

  final void onHeaderClick(View view) {
    // Decided by content visibility, so the first click always expands.
    if (isExpanded()) {
      collapse();
    } else {
      expand();
    }
  }

  private boolean isExpanded() {
    return content != null && content.getVisibility() == VISIBLE;
  }

  private void setContentMargin(int top, int bottom) {
    // The cast assumes the parent gives margin layout params, so the panel must be attached before
    // expanding or collapsing.
    MarginLayoutParams layoutParams =
        (MarginLayoutParams) getLayoutParams();
    layoutParams.setMargins(0, top, 0, bottom);
    // Setting the params again requests a new layout, so the margins take effect.
    setLayoutParams(layoutParams);
  }
}
