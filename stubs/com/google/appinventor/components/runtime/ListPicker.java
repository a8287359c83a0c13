// Stand-in for App Inventor's ListPicker: a button that opens a list dialog; picking an element
// raises AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.widget.Button;

public class ListPicker extends Button {
   String[] elements = new String[0];
   int selectionIndex;

   public ListPicker(Form form) {
      super(form);
      form.layout.addView(this);
      setOnClickListener(v -> new AlertDialog.Builder(form).setItems(this.elements, (dialog, which) -> {
         this.selectionIndex = which + 1;
         form.raise(this, "AfterPicking");
      }).show());
   }

   public void ElementsFromString(String elements) {
      this.elements = elements.split(",");
   }

   public int SelectionIndex() {
      return this.selectionIndex;
   }

   public String Selection() {
      return this.selectionIndex == 0 ? "" : this.elements[this.selectionIndex - 1];
   }
}
