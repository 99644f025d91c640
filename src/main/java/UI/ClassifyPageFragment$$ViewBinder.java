/*
 * Butter Knife binder that finds six required views in the category fragment's layout by id, casts
 * each one to its field's type and stores it in that field. unbind sets the same six fields back
 * to null.
 */
package UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderia.appforyou.goodfresh.R;

// Generated code from Butter Knife. Do not modify!
public class ClassifyPageFragment$$ViewBinder<T extends ClassifyPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout has no view with
    // this id, so renaming an id in XML breaks binding here.
    view = finder.findRequiredView(source, R.id.class_fr, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.class_fr, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'title'");
    target.title = finder.castView(view, R.id.all_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.all_image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.all_image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.class_sv, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.class_sv, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.class_tools, "field 'mClass_tools'");
    target.mClass_tools = finder.castView(view, R.id.class_tools, "field 'mClass_tools'");
    view = finder.findRequiredView(source, R.id.recycler_griod, "field 'mGroid'");
    target.mGroid = finder.castView(view, R.id.recycler_griod, "field 'mGroid'");
  }

  /**
   * After unbind the fields are null, so any later code that touches these views throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.title = null;
    target.mImageView = null;
    target.mScrollView = null;
    target.mClass_tools = null;
    target.mGroid = null;
  }
}
