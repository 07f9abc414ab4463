/*
 * Holds the match list as strings and keeps its ListView as tall as all its rows, recomputing the
 * height after every add, insert and clear. getView colours each row by comparing it with the
 * number last passed to setCurrentNumber: larger values are green, others yellow.
 */
package com.brinodex.kk.lucky;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

class NumberListAdapter extends ArrayAdapter<String> {

	private ListView listView;
	/**
	 * Empty until setCurrentNumber runs. getView parses it, so it must hold a number before any
	 * row is drawn.
	 */
	private String currentNumber = "";

	NumberListAdapter(Context ctx, int resource, int textViewResourceId, ListView listView) {
		super(ctx, resource, textViewResourceId);
		this.listView = listView;
	}
	/**
	 * Measures every row with an unconstrained height and sets the list height to their sum plus
	 * one divider between each pair. Example: 3 rows of 40px with 2px dividers give 124; an empty
	 * adapter gives 0.
	 */
	public static void fitToContent(ListView listView) {
	    ListAdapter adapter = listView.getAdapter();
	    if(adapter == null) return;
	    int ListViewHeight = 0;
	    View item = null;
	    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
	    for(int i=0; i < adapter.getCount(); i++) {
	        // The previous view is passed back in as convertView, so every row is measured on the
	        // same view.
	        item = adapter.getView(i, item, listView);
	        // Rows inflated without a parent have no layout params, so the first one is given some
	        // before measure.
	        if(i == 0) item.setLayoutParams(new ViewGroup.LayoutParams(widthMeasureSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
	        item.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED);
	        ListViewHeight += item.getMeasuredHeight();
	    }
	    ViewGroup.LayoutParams params = listView.getLayoutParams();
	    params.height = ListViewHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
	    listView.setLayoutParams(params);
	}
	public void setCurrentNumber(String number) {
		currentNumber = number;
	}
	@Override
	public void add(String strNum) {
		super.add(strNum);
		fitToContent(listView);
	}
	@Override
	public void insert(String strNum, int start) {
		super.insert(strNum, start);
		fitToContent(listView);
	}
	@Override
	public void clear() {
		super.clear();
		fitToContent(listView);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate the layout
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_view, null);
		}

		// Set the number
		TextView tv = convertView.findViewById(R.id.textView);
		String showNum = getItem(position);
		tv.setText(showNum);
		// change colour of text
		int c1 = Integer.valueOf(currentNumber);
		int c2 = Integer.valueOf(showNum);
		// Equal values also count as yellow. Example: with current 20, row 8 is yellow and row 26
		// green.
		int clr = (c1 < c2) ? Color.GREEN : Color.YELLOW;
		tv.setTextColor(clr);
		return convertView;
	}
}
