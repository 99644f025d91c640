/*
 * Connects MinePageFragment to its layout. bind looks up each view by id inside source and stores
 * three of them in the fragment's inforLayout, propraitImage and messageImage fields. It gives ten
 * views, including the avatar and the message icon, a debouncing click listener that calls
 * mineClick with the clicked view. unbind clears only those three fields, and the click listeners
 * stay on the views. The ids here must match the @Bind and @OnClick annotations in
 * MinePageFragment, since mineClick switches on the same ids.
 */
package UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;

// Generated code from Butter Knife. Do not modify!
public class MinePageFragment$$ViewBinder<T extends MinePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field or method when a view is absent from
    // the layout, so a missing id stops binding at that point.
    view = finder.findRequiredView(source, R.id.mine_infor, "field 'inforLayout'");
    target.inforLayout = finder.<RelativeLayout>castView(view, R.id.mine_infor, "field 'inforLayout'");
    view = finder.findRequiredView(source, R.id.mine_proprait, "field 'propraitImage' and method 'mineClick'");
    target.propraitImage = finder.<SimpleDraweeView>castView(view, R.id.mine_proprait, "field 'propraitImage'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the avatar opens the
    // photo picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_message, "field 'messageImage' and method 'mineClick'");
    target.messageImage = finder.<ImageView>castView(view, R.id.mine_message, "field 'messageImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    // The remaining views get only a listener; the fragment keeps no field for them.
    view = finder.findRequiredView(source, R.id.mine_order, "method 'mineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_topay, "method 'mineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_torecieve, "method 'mineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_toevaluate, "method 'mineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_finish, "method 'mineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_follow, "method 'mineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_news, "method 'mineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_settings, "method 'mineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineClick(p0);
      }
    });
  }

  /**
   * Drops the fragment's references to these three views; the click listeners set in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.inforLayout = null;
    target.propraitImage = null;
    target.messageImage = null;
  }
}
