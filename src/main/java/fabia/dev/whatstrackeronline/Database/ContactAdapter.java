/*
 * Binds a list of Contact items to rows of the given layout. Each row's title comes from the
 * Contact, and its date text comes from the TimeModel at the same index in a separate list.
 */
package fabia.dev.whatstrackeronline.Database;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fabia.dev.whatstrackeronline.R;
import fabia.dev.whatstrackeronline.splashexit.modal.TimeModel;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends ArrayAdapter<Contact> {

    private int hourb;
    ArrayList<TimeModel> timeList = new ArrayList<>();
    String[] txtArray2 = {"00:10:00", "01:00:00","05:00:00","1 Day","2 Day"};
    Context context;
    int resource;

    public ContactAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<Contact> objects,ArrayList<TimeModel> timeList) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        // The time list is kept by reference and indexed by row position, so it must hold at least
        // as many entries as the contact list, or getView throws IndexOutOfBoundsException.
        this.timeList = timeList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(resource, parent, false);
        Contact currentcontact = getItem(position);
        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(currentcontact.getTitle());
        TextView dateText = view.findViewById(R.id.textView2);
        dateText.setText(timeList.get(position).getDate());

        return view;
    }
}
