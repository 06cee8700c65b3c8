/*
 * Spinner adapter that shows a title ahead of the caller's strings. The constructor copies the
 * strings into a new list behind a null placeholder at index 0, so getCount is one more than the
 * input size and values.get(position) is input element position-1. Position 0 shows the title both
 * in the closed spinner and in the drop-down, while later positions show their string. The
 * drop-down styles the title row dark gray with white text and every other row white with black
 * text.
 */
package mk.amsm.amsm_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.R;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<String> values;
    private String title = "";
    private LayoutInflater layoutInflater;

    public CustomSpinnerAdapter(Context context, int resourceId, List<String> values, String title) {

        // The superclass keeps the caller's list, but getCount and getItem are overridden to read
        // this.values, so the placeholder layout below is what the spinner sees.
        super(context, resourceId, values);
        this.context = context;
        this.values = new ArrayList<String>();
        // With input ["A","B"] the list becomes [null,"A","B"]: getCount returns 3, getItem(0)
        // returns null and getItem(2) returns "B".
        this.values.add(null);
        this.values.addAll(values);
        this.title = title;
        layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public String getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        if (row == null) {
            row = layoutInflater.inflate(R.layout.spinner_item, null);
        }

        // Etiqueta sobre o Spinner pechado
        TextView label = (TextView)row.findViewById(R.id.txtSpinnerItem);

        // Index 0 holds the null placeholder, so the title is shown there instead of
        // values.get(0).
        if(position == 0)
        {
            label.setText(this.title);
        }else
        {
            label.setText(values.get(position));
        }
        return label;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {

        View row = convertView;
        if (row == null) {
            row = layoutInflater.inflate(R.layout.spinner_item_dropdown, null);
        }

        TextView label = (TextView)row.findViewById(R.id.txtSpinnerItem);
        // Sets the default typeface on every call before the row is styled.
        label.setTypeface(null);

        // Both branches set background, text and text color, so a recycled row that showed the
        // title is fully restyled when reused for a value, and the other way round.
        if(position == 0)
        {
            row.setBackgroundColor(this.context.getResources().getColor(R.color.dark_gray));
            label.setText(this.title);
            label.setTextColor(this.context.getResources().getColor(R.color.white));
        }else
        {
            row.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            label.setText(this.values.get(position));
            label.setTextColor(this.context.getResources().getColor(R.color.black));
        }
        return row;
    }
}
