/*
 * Shows matters as grid cells with a shortened title, a target date and a day count to or since
 * that date. A tap opens the detail screen with the item, the whole list and its index.
 */
package timeup.com.tomato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timeup.com.tomato.R;
import timeup.com.tomato.activity.MatterDetailActivity;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.util.DayCounter;

public class MatterGridAdapter extends RecyclerView.Adapter<MatterGridAdapter.ViewHolder>{
    private Context context;
    private List<Matter> matters =new ArrayList<>();
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView contentText;
        private TextView targetDateText;
        private TextView daysText;
        private TextView distanceText;
        private TextView statusText;
        public ViewHolder(View itemView) {
            super(itemView);
            contentText=itemView.findViewById(R.id.matter_content);
            targetDateText=itemView.findViewById(R.id.matter_target_date);
            daysText=itemView.findViewById(R.id.matter_days);
            distanceText=itemView.findViewById(R.id.matter_distance);
            statusText=itemView.findViewById(R.id.matter_status);
        }
    }
    public MatterGridAdapter(List<Matter> matters){
        this.matters =matters;
    }

    public List<Matter> getMatters() {
        return matters;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,int position) {
        Matter matter=matters.get(position);
        String contentStr=matter.getMatterContent();
        // Titles longer than five characters keep four and gain "...": a seven-character title
        // shows its first four plus the dots, while one of exactly five stays whole.
        if (contentStr.length()>5){
            contentStr=contentStr.substring(0,4)+"...";
        }
        viewHolder.contentText.setText(contentStr);
        if (matter.getTargetDate()!=null){
            // Three y letters still print the full year, because SimpleDateFormat pads rather than
            // trims a year pattern that is not two letters long.
            SimpleDateFormat sdf = new SimpleDateFormat("yyy年MM月dd日");
            viewHolder.targetDateText.setText("目标日："+sdf.format(matter.getTargetDate()));
        }
        long days=DayCounter.daysFromToday(matter.getTargetDate());
        String status="";
        String distance="";
        // Negative days mean the date has passed and get the past-tense status; positive days also
        // get the distance label; zero uses the future status with no distance label.
        if (days<0){
            status="已经";
        }
        else if (days>0){
            status="还有";
            distance="距离";
        }
        else if (days==0){
            status="还有";
        }
        viewHolder.statusText.setText(status);
        viewHolder.distanceText.setText(distance);
        // Only the magnitude is shown and the status word carries the direction, so days of -3 and
        // 3 both show 3.
        viewHolder.daysText.setText(Long.toString(Math.abs(days)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        context=viewGroup.getContext();
        view= LayoutInflater.from(context).inflate(R.layout.matter_item_grid,
                viewGroup,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read when the cell is tapped, not captured at bind time, so it
                // follows later moves of the cell.
                int position=viewHolder.getAdapterPosition();
                Matter matter=matters.get(position);
                MatterDetailActivity.start(context,matter,matters,position);
            }
        });
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return matters.size();
    }

}
