// Stand-in for the component runtime's Label: a text view in its form (stubs/, component runtime).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

public class Label implements Component {
  private final Form form;
  private final TextView view;

  public Label(final Form form) {
    this.form = form;
    view = new TextView(form);
    form.layout.addView(view);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void Text(final String text) {
    view.setText(text);
  }

  public void Visible(final boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
