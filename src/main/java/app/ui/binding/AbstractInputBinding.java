/*
 * Base binding for a layout that exposes no view fields; it only forwards construction to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractInputBinding extends ViewDataBinding {
  protected AbstractInputBinding(Object obj, View view, int i) {
    super(obj, view, i);
  }
}
