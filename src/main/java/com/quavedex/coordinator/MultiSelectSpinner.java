/*
 * A Spinner that shows a single summary row such as "2 selected" and, when tapped, opens a
 * checkbox dialog over its items instead of a dropdown. _items and _selection are parallel arrays.
 * The dialog toggles entries through onClick, which then rebuilds the summary. setItems must run
 * before performClick or any setSelection or getter, since they all read both arrays.
 */
package com.quavedex.coordinator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectSpinner extends Spinner implements
        DialogInterface.OnMultiChoiceClickListener {

    /**
     * Parallel arrays of equal length, both replaced together by setItems; _selection[i] is the
     * checked state of _items[i].
     */
    String[] _items = null;
    boolean[] _selection = null;

    /**
     * Holds exactly one string, the text the spinner displays: "select" at first, then the count
     * summary.
     */
    ArrayAdapter<String> _proxyAdapter;

    public MultiSelectSpinner(Context context) {
        super(context);
        _proxyAdapter = new ArrayAdapter<>(context,android.R.layout.simple_spinner_item);
        _proxyAdapter.add("select");
        // Goes straight to the superclass because this class's own setAdapter always throws.
        super.setAdapter(_proxyAdapter);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        _proxyAdapter = new ArrayAdapter<>(context,android.R.layout.simple_spinner_item);
        _proxyAdapter.add("select");
        super.setAdapter(_proxyAdapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the row index in _items. Any click before setItems has created _selection lands
        // in the exception branch.
        if (_selection != null && which < _selection.length) {
            _selection[which] = isChecked;

            _proxyAdapter.clear();
            _proxyAdapter.add(buildSelectedItemString());
            // Selects the proxy's only row, position 0, so the refreshed summary is what the
            // spinner displays.
            setSelection(0);
        } else {
            throw new IllegalArgumentException(
                    "Argument 'which' is out of bounds.");
        }
    }


    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog starts from the current _selection, so earlier choices show as already
        // checked.
        builder.setMultiChoiceItems(_items, _selection, this);

        builder.show();
        // Returning true consumes the click, so the normal dropdown never opens.
        return true;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        throw new RuntimeException(
                "setAdapter is not supported by MultiSelectSpinner.");
    }

    /**
     * Starts every item unchecked, discarding any previous selection.
     */
    public void setItems(String[] items) {
        _items = items;
        _selection = new boolean[_items.length];
        Arrays.fill(_selection, false);
    }

    public void setItems(List<String> items) {
        _items = items.toArray(new String[items.size()]);
        _selection = new boolean[_items.length];
        Arrays.fill(_selection, false);
    }

    /**
     * Only turns entries on and never clears them. Names not found in _items are ignored, and an
     * item listed twice in _items is checked at every position.
     */
    public void setSelection(String[] selection) {
        for (String cell : selection) {
            for (int j = 0; j < _items.length; ++j) {
                if (_items[j].equals(cell)) {
                    _selection[j] = true;
                }
            }
        }

        _proxyAdapter.clear();
        _proxyAdapter.add(buildSelectedItemString());
    }

    public void setSelection(List<String> selection) {
        for (String sel : selection) {
            for (int j = 0; j < _items.length; ++j) {
                if (_items[j].equals(sel)) {
                    _selection[j] = true;
                }
            }
        }

        _proxyAdapter.clear();
        _proxyAdapter.add(buildSelectedItemString());
    }

    /**
     * Leaves the summary text unchanged. On a bad index it throws after the indices before it have
     * already been set.
     */
    public void setSelection(int[] selectedIndicies) {
        for (int index : selectedIndicies) {
            if (index >= 0 && index < _selection.length) {
                _selection[index] = true;
            } else {
                throw new IllegalArgumentException("Index " + index
                        + " is out of bounds.");
            }
        }
    }

    /**
     * Returns the checked items in _items order.
     */
    public List<String> getSelectedStrings() {
        List<String> selection = new LinkedList<String>();
        for (int i = 0; i < _items.length; ++i) {
            if (_selection[i]) {
                selection.add(_items[i]);
            }
        }
        return selection;
    }

    public List<Integer> getSelectedIndicies() {
        List<Integer> selection = new LinkedList<Integer>();
        for (int i = 0; i < _items.length; ++i) {
            if (_selection[i]) {
                selection.add(i);
            }
        }
        return selection;
    }
    /**
     * Example: items {a, b, c} with selection {true, false, true} gives count 2 and "2 selected".
     */
    private String buildSelectedItemString() {
        StringBuilder sb = new StringBuilder();

        /**
         * Shows just the number of selections in the spinner
         */
        int count=0;
        for (int i = 0; i <_items.length; i++) {
            if (_selection[i]) {
                count=count+1;
            }
        }
        sb.append(count+" selected");
        return sb.toString();
    }
}
