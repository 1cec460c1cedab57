/*
 * Lists exams in a RecyclerView and gives each row one of three states: a grey "No Exam" state for
 * id 0, a retry layout when the local database holds records for the exam's id, or a start state
 * with a name, date and countdown. For the start state the scheduled time is parsed strictly; a
 * positive value starts an ExamNotStartedTimer, otherwise startExtraTimeCountdown runs. That
 * countdown updates the row once a second and, while time remains, turns the start area green and
 * makes a tap cancel the timer and pass the exam to the listener. Each holder is kept out of
 * recycling so a running timer always writes to its own exam's row.
 */
package app.exam.list;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DatabaseManager;
import app.data.ExamDao;
import app.data.ExamDaoImpl;
import app.practice.summary.PracticeSummaryRepository;

import com.alsavia.myinstitutor.Model.SyneFenList;
import com.alsavia.myinstitutor.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SyneFenAdapter extends RecyclerView.Adapter {

    public List<SyneFenList> exams;

    public Context context;
    /**
     * Cast to com.alsavia.myinstitutor.Home.SyneFen.SyneFenList when an exam is started, so it
     * must be that type.
     */
    public final ExamAdapterListener listener;

    public PracticeSummaryRepository helper;

    public SyneFenAdapter(ArrayList<SyneFenList> exams, Context context, ExamAdapterListener listener) {
        this.exams = exams;
        this.context = context;

        this.listener = listener;

        helper=new PracticeSummaryRepository();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.today_exams_list_item,parent,false);


        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamViewHolder viewHolder = (ExamViewHolder)holder;
        // Keeps each holder out of the recycling pool, so a countdown still holding this holder
        // cannot end up writing onto a row bound to another exam.
        viewHolder.setIsRecyclable(false);



        SyneFenList model = exams.get(position);

        // An id of 0 means there is no exam to show and takes priority over any stored attempts.
        int lesson_id=model.getId();

        // countByExamId is reached only through the ExamDaoImpl cast, so the DAO must be that
        // implementation.
        ExamDao examDao = DatabaseManager.getInstance(context).database.examDao();


        //check if exam is attempted, then show retry layout
        if (examDao != null && ((ExamDaoImpl) examDao).countByExamId(String.valueOf(model.getId())) > 0) {


            // A stored record for this exam id means it was attempted, so the retry layout
            // replaces start and countdown.
            viewHolder.startLayout.setVisibility(View.GONE);
            viewHolder.circleLayout.setVisibility(View.GONE);
            viewHolder.retryLayout.setVisibility(View.VISIBLE);

        }
        else{

            viewHolder.startLayout.setVisibility(View.VISIBLE);
            viewHolder.circleLayout.setVisibility(View.VISIBLE);
            viewHolder.retryLayout.setVisibility(View.GONE);
        }



        // Sets the grey "No Exam" state whatever the database says, undoing the attempted-state
        // visibility set just above.
        if(lesson_id==0){

            viewHolder.startLayout.setVisibility(View.VISIBLE);
            viewHolder.circleLayout.setVisibility(View.VISIBLE);
            viewHolder.retryLayout.setVisibility(View.GONE);

            viewHolder.countDownText.setText("No Exam");
            viewHolder.dateText.setText("Wait for next exam");

            viewHolder.startLayout.setBackgroundResource(R.drawable.todayexamgrey);

            // Taps on this grey start area go to NoExamClickListener.
            viewHolder.startLayout.setOnClickListener(new NoExamClickListener(this));
        }
        else{



            //check if exam is attempted, then show retry layout
            if (examDao != null && ((ExamDaoImpl) examDao).countByExamId(String.valueOf(model.getId())) > 0) {


                // Attempted exam: retry replaces the start area, and tapping retry starts the exam
                // again through StartExamClickListener.
                viewHolder.startLayout.setVisibility(View.GONE);
                viewHolder.circleLayout.setVisibility(View.GONE);
                viewHolder.retryLayout.setVisibility(View.VISIBLE);

                //retry onclick
                viewHolder.retryText.setOnClickListener(new StartExamClickListener(this,model));
            }
            else {

                viewHolder.startLayout.setVisibility(View.VISIBLE);
                viewHolder.circleLayout.setVisibility(View.VISIBLE);
                viewHolder.retryLayout.setVisibility(View.GONE);

                viewHolder.examNameText.setText(model.getName());


                // Non-lenient parsing rejects out-of-range fields such as a thirteenth month
                // instead of rolling them over; the time uses dd.MM.yyyy, HH:mm:ss.
                SimpleDateFormat dateFormatOne = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                dateFormatOne.setLenient(false);
                SimpleDateFormat dateFormatTwo = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                dateFormatTwo.setLenient(false);
                String time = model.getDateTime();
                // Stays 0 when parsing fails, which sends the row to the extra-time countdown
                // below.
                long timeLong = 0;
                try {
                    timeLong = dateFormatTwo.parse(time).getTime();

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A one-element array so the anonymous timer code can change the value it starts
                // with.
                final long[] finalCurrentTime = {System.currentTimeMillis()};
                //count down
                if (timeLong > 0) {

                    // A parsed time above zero starts the not-started countdown; an unparseable
                    // one leaves timeLong at 0 and falls back to startExtraTimeCountdown.
                    new ExamNotStartedTimer(this,timeLong, 1000, finalCurrentTime, viewHolder,model).start();
                }else{

                    //check if this exam has extra time
                    startExtraTimeCountdown(viewHolder,model);
                }


                String date = model.getDate();
                // The date uses yyyy-MM-dd, a different pattern from the time field, and is shown
                // as for example "2024-03-05" becoming "05 Mar 2024". If parsing fails, dt stays
                // null and the raw date is shown as it is.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                Date dt = null;
                try {
                    dt = inputFormat.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Shows the reformatted date when it parsed, or the raw string otherwise.
                String finalTime = dt != null ? outputFormat.format(dt) : date;
                viewHolder.dateText.setText(finalTime);


            }
        }
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    /**
     * Only the views the binding and countdown code update are kept as fields.
     */
    public class ExamViewHolder extends RecyclerView.ViewHolder {


        public TextView countDownText,dateText,examNameText,startText,secondsText,retryText;
        public LinearLayout startLayout,retryLayout;
        public RelativeLayout circleLayout;
        public ProgressBar progressBar;

        public ExamViewHolder(View itemView) {
            super(itemView);


            LinearLayout linearlayout1 = (LinearLayout) itemView.findViewById(R.id.linearlayout1);
            dateText = (TextView) itemView.findViewById(R.id.date);
            examNameText = (TextView) itemView.findViewById(R.id.examName);
            countDownText = (TextView) itemView.findViewById(R.id.countDown);
            startLayout = (LinearLayout) itemView.findViewById(R.id.start);
            startText = (TextView) itemView.findViewById(R.id.startText);
            secondsText = (TextView) itemView.findViewById(R.id.seconds);
            progressBar = (ProgressBar) itemView.findViewById(R.id.round);
            retryLayout = (LinearLayout) itemView.findViewById(R.id.retryLyt);
            circleLayout = (RelativeLayout) itemView.findViewById(R.id.circle);
            retryText=itemView.findViewById(R.id.retry);
        }


    }

    /**
     * Shows "0" first, so a null or unparseable extra time, which leaves timeExtraLong at 0 and
     * starts no timer, still shows a value.
     */
    public void startExtraTimeCountdown(ExamViewHolder holder,SyneFenList model){

        holder.countDownText.setText("0");

        String time = model.getExtraTime();
        long timeExtraLong = 0;

        if(time !=null) {
            // Extra time uses a year-first pattern (yyyy-MM-dd, HH:mm:ss), unlike the scheduled
            // time's day-first pattern.
            SimpleDateFormat dateFormatThree = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss");
            dateFormatThree.setLenient(false);
            try {
                timeExtraLong = dateFormatThree.parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else{
            timeExtraLong = 0;
        }

        // Starts at the current time in milliseconds and is lowered by one on each tick.
        final long[] finalExtraTime = {System.currentTimeMillis()};

        //count down
        if (timeExtraLong > 0) {

            // The countdown's total length is the parsed extra-time value in milliseconds, with a
            // tick every 1000 ms.
            new CountDownTimer(timeExtraLong, 1000) {



                @Override
                public void onTick(long millisUntilFinished) {
                    finalExtraTime[0] = finalExtraTime[0] - 1;
                    // Remaining seconds are (millisUntilFinished - finalExtraTime[0]) / 1000.
                    // Example: a difference of 93,784,000 ms gives 93784 s, which is 1 day, 2 h, 3
                    // m and 4 s; the row shows "2h 3m " and "4s ", as days are computed but not
                    // displayed.
                    Long serverUptimeSeconds =
                            (millisUntilFinished - finalExtraTime[0]) / 1000;


                    String daysLeft = String.format("%d",
                            serverUptimeSeconds / 86400);
                    String hoursLeft = String.format("%d",
                            (serverUptimeSeconds % 86400) / 3600);
                    String minutesLeft = String.format("%d",
                            ((serverUptimeSeconds % 86400) % 3600) / 60);
                    String secondsLeft = String.format("%d", ((((serverUptimeSeconds %
                            86400) % 3600) % 60)));


                    holder.countDownText.setText(hoursLeft +"h "+ minutesLeft + "m ");
                    holder.secondsText.setText(secondsLeft +"s ");

                    // A 500 ms fade from 0 to 1 alpha that reverses forever, so the countdown
                    // blinks; it is restarted on every tick.
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(500); //You can manage the blinking time with this parameter
                    anim.setStartOffset(0);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(Animation.INFINITE);
                    holder.countDownText.startAnimation(anim);
                    holder.secondsText.startAnimation(anim);


                    // A zero or negative result ends the countdown early through onFinish.
                    if(serverUptimeSeconds <= 0){
                        onFinish();
                    }else{

                        // While time remains the start area turns green and prompts for the OMR
                        // scan; the date is cleared.
                        holder.startLayout.setBackgroundResource(R.drawable.todayexamgreen);

                        holder.progressBar.setBackgroundResource(R.drawable.circle_exam_ongoing);
                        holder.startText.setText("Scan your OMR sheet");


                        holder.dateText.setText("");

                        // The tap cancels the countdown first, so it stops updating the row before
                        // the exam is handed to the listener.
                        holder.startLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //stop countdown timer
                                cancel();

                                //start exam
                                ((com.alsavia.myinstitutor.Home.SyneFen.SyneFenList) listener).handleExamClick(model);
                            }
                        });
                    }
                }

                @Override
                public void onFinish() {

                    // Ends in the grey "No Exam" state: taps only show a toast, the seconds text
                    // is cleared and the blinking stops.
                    cancel();

                    holder.countDownText.setText("No Exam");
                    holder.dateText.setText("Wait for next exam");

                    holder.startLayout.setBackgroundResource(R.drawable.todayexamgrey);


                    holder.startLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "No Exam at this time", Toast.LENGTH_SHORT).show();
                        }
                    });

                    holder.secondsText.setText("");

                    holder.countDownText.clearAnimation();
                    holder.secondsText.clearAnimation();
                }
            }.start();
        }
    }


    public interface ExamAdapterListener {

    }

}
