/*
 * Butter Knife binder that stores four required views of the home fragment in its fields. It also
 * sends clicks on the header image to setClick. unbind clears the four fields.
 */
package UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

// Generated code from Butter Knife. Do not modify!
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.good_home_bg, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.good_home_bg, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.home_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.home_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'mTexView'");
    target.mTexView = finder.castView(view, R.id.all_title, "field 'mTexView'");
    view = finder.findRequiredView(source, R.id.good_RecyclerView, "field 'good_RecyclerView'");
    target.good_RecyclerView = finder.castView(view, R.id.good_RecyclerView, "field 'good_RecyclerView'");
    // The all_image view is not kept in a field. It is found only to attach the click handler, and
    // the debouncing listener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.all_image, "method 'setClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  /**
   * unbind leaves the all_image click listener attached and nulls only the stored fields.
   */
  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.layout = null;
    target.mTexView = null;
    target.good_RecyclerView = null;
  }
}
