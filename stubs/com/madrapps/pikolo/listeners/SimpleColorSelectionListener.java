// Stand-in for the colour picker library's listener (com.madrapps.pikolo), which no registry here
// serves: it hears each colour that HSLColorPicker picks.
package com.madrapps.pikolo.listeners;

public class SimpleColorSelectionListener {
    public void onColorSelected(int color) {
    }
}
