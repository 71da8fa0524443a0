/*
 * Lists strings in rows of the infludes layout, keeping a ViewHolder in each row's tag so that
 * recycled rows skip the findViewById lookups. Only the testadantt text is filled for each row.
 */
package fabia.dev.whatstrackeronline.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fabia.dev.whatstrackeronline.R;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {
    ArrayList<String> listData = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater = null;
    private int width;

    public ContactListAdapter(Activity a, ArrayList<String> listData) {
        this.activity = a;

        this.listData = listData;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the string at that position, so callers of getItem
        // receive an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder = null;


        DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();

        width = displaymetrics.widthPixels;

        // A row is inflated only when no recycled view is offered; otherwise the holder stored by
        // setTag is read back. This works because every row this adapter creates carries a holder.
        if (vi == null) {
            vi = LayoutInflater.from(activity).inflate(R.layout.infludes, parent, false);
            holder = new ViewHolder();


            holder.testadantt = vi.findViewById(R.id.testadantt);

            holder.txt_onoff = vi.findViewById(R.id.txt_onoff);


            vi.setTag(holder);

        } else {
            holder = (ViewHolder) vi.getTag();
        }
        holder.testadantt.setText(listData.get(position));


        return vi;
    }


    static class ViewHolder {
        TextView testadantt;
        TextView txt_onoff;
    }

}
