/*
 * Shows a list of name strings, each row labelled at random as Online in green or Offline in red.
 * Every call to getView picks a new label, appends a position-and-label record to onOffModels and
 * passes the label to the OnronoffItemClick callback given at construction. So the callback fires
 * each time a row is drawn, not on a click.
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

import com.wang.avi.AVLoadingIndicatorView;

import fabia.dev.whatstrackeronline.Activity.OnOffModel;
import fabia.dev.whatstrackeronline.R;

import java.util.ArrayList;
import java.util.Random;

public class ListItemAdapter extends ArrayAdapter<String> {

   /**
    * Points at the label of whichever row this adapter drew last.
    */
   public TextView txt_onoff;
   /**
    * Only ever appended to, for this adapter's life. A row drawn again adds another entry, so the
    * same position can appear more than once.
    */
   public ArrayList<OnOffModel> onOffModels = new ArrayList<>();
    AVLoadingIndicatorView AVLoadingIndicatorView;
    int i;
    private Random r;
    ArrayList<String> listData = new ArrayList<>();
    String[] onOffLabels = {"Online", "Offline"};
    Context context;
    int resource;
    OnronoffItemClick onronoffItemClick;


    /**
     * Receives the label chosen for a row each time that row is drawn.
     */
    public interface OnronoffItemClick {
        void OnOnlineItemClick(String value);

    }

    public ListItemAdapter(@NonNull Context context, OnronoffItemClick onronoffItemClick, @LayoutRes int resource, @NonNull ArrayList<String> listData) {
        super(context, resource, listData);

        this.context = context;
        this.onronoffItemClick = onronoffItemClick;
        this.resource = resource;
        this.listData = listData;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The row is inflated afresh each time, so a row scrolled back into view gets a new random
        // label rather than its old one.
        View view = LayoutInflater.from(context).inflate(resource, parent, false);
        TextView nameText = view.findViewById(R.id.testadantt);
        txt_onoff = view.findViewById(R.id.txt_onoff);
        AVLoadingIndicatorView = view.findViewById(R.id.AVLoadingIndicatorView);

        Random r = new Random();
        // nextInt(2) gives 0 or 1, so both labels are equally likely; index 0 is Online (green)
        // and index 1 is Offline (red).
        int randomIndex = r.nextInt(onOffLabels.length);
        String randomName = onOffLabels[randomIndex];
        txt_onoff.setText(randomName);
        if (randomName.equals("Online")) {
            txt_onoff.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            txt_onoff.setTextColor(context.getResources().getColor(R.color.red));
        }
        onOffModels.add(new OnOffModel(position,randomName));
        onronoffItemClick.OnOnlineItemClick(randomName);

        // The name comes from the list passed at construction, kept by reference, so position must
        // stay within that list's size.
        nameText.setText(listData.get(position));


        return view;
    }
}
