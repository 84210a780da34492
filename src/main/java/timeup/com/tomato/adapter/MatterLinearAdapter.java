/*
 * Shows matters as list rows with a shortened title and a day count to or since each target date,
 * tinting the count and badge by whether that date has passed. Tapping a row opens the detail
 * screen with the item, the whole list and the row's index, all read from the list given at
 * construction.
 */
package timeup.com.tomato.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timeup.com.tomato.R;
import timeup.com.tomato.activity.MatterDetailActivity;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.util.DayCounter;

public class MatterLinearAdapter extends RecyclerView.Adapter<MatterLinearAdapter.ViewHolder>{
    /**
     * Set when holders are created and used later for color lookups and for starting the detail
     * screen, so binding relies on onCreateViewHolder having run first.
     */
    private Context context;
    private List<Matter> matters =new ArrayList<>();
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView contentText;
        private TextView daysText;
        private TextView badgeText;
        private TextView statusText;
        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            contentText=itemView.findViewById(R.id.matter_content);
            daysText=itemView.findViewById(R.id.matter_days);
            statusText=itemView.findViewById(R.id.matter_status);
            badgeText=itemView.findViewById(R.id.matter_badge);
        }


    }
    /**
     * The list is kept by reference, so the caller's later changes appear once the adapter is
     * notified.
     */
    public MatterLinearAdapter(List<Matter> matters){
        this.matters=matters;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,int position) {
        Matter matter=matters.get(position);
        String contentStr=matter.getMatterContent();
        // Titles longer than five characters are cut to four plus "..."; a six-character title
        // shows four characters and the dots.
        if (contentStr.length()>5){
            contentStr=contentStr.substring(0,4)+"...";
        }
        viewHolder.contentText.setText(contentStr);
        long days=DayCounter.daysFromToday(matter.getTargetDate());
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        sdf.format(matter.getTargetDate());
        if (position>0){
            Matter last=matters.get(position-1);
            if (last!=null){
                if(DayCounter.daysFromToday(last.getTargetDate())==DayCounter.daysFromToday(matter.getTargetDate())){
                    sameDayCount++;
                }
            }
        }
        sameDayCount=1;
        // The status defaults to the future wording and changes only for past dates, so a count of
        // zero reads like a future date.
        String status="还有";
        // The branches cover negative, positive and zero, so both tints are set on every bind and
        // a recycled holder never keeps the colors of the row it showed before.
        if (days<0){
            status="已经";
            ColorStateList colors = ContextCompat.getColorStateList(context, R.color.matter_days_past);
            viewHolder.daysText.setBackgroundTintList(colors);
            ColorStateList badgeColor = ContextCompat.getColorStateList(context, R.color.matter_badge_past);
            viewHolder.badgeText.setBackgroundTintList(badgeColor);
        }
        else if (days>0){
            ColorStateList colors = ContextCompat.getColorStateList(context, R.color.matter_days_future);
            viewHolder.daysText.setBackgroundTintList(colors);
            ColorStateList badgeColor = ContextCompat.getColorStateList(context, R.color.matter_badge_future);
            viewHolder.badgeText.setBackgroundTintList(badgeColor);
        }
        else if (days==0){
            ColorStateList colors = ContextCompat.getColorStateList(context, R.color.matter_days_future);
            viewHolder.daysText.setBackgroundTintList(colors);
            ColorStateList badgeColor = ContextCompat.getColorStateList(context, R.color.matter_badge_future);
            viewHolder.badgeText.setBackgroundTintList(badgeColor);
        }
        viewHolder.statusText.setText(status);
        // Shows the magnitude only; for example, -2 days shows 2 under the past status.
        viewHolder.daysText.setText(Long.toString(Math.abs(days)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        context=viewGroup.getContext();
        view= LayoutInflater.from(context).inflate(R.layout.matter_item_linear,
                viewGroup,false);
        final ViewHolder viewHolder=new ViewHolder(view,viewType);
        // The handler is attached once per holder and looks up its row when tapped, so it stays
        // correct after rows move.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position=viewHolder.getAdapterPosition();
                // A row that is being updated or removed has no position yet.
                if (position==RecyclerView.NO_POSITION){
                    return;
                }
                Matter matter=matters.get(position);
                MatterDetailActivity.start(context,matter,matters,position);
                Log.i("INFO","enter detail activity");
            }
        });
        return viewHolder;
    }

    private int sameDayCount=1;
    @Override
    public int getItemCount() {
        return matters.size();
    }

}
