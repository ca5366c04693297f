/*
 * Shows multiple-choice questions from GateModel entries, each with four options, the answer, the
 * year, an optional explanation, a share button and a bookmark toggle. onBindViewHolder copies one
 * entry's fields into setData, which fills the views, collapses the details section and derives
 * the bookmark flag from the entry's favorite value. A bookmark tap goes through update_db, which
 * writes the new value with DB_Gate, mirrors it into the list entry and recolors the icon.
 * Removing a bookmark while the owning fragment's activity has OPEN_FAVORITE set also calls
 * removeBookmark on GateMcqFragment.
 */
package com.quarovik.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.DB.DB_Gate;
import com.quarovik.Fragment.GateMcqFragment;
import com.quarovik.Model.GateModel;
import com.quarovik.R;

import java.util.List;

public class GateQuestionAdapter extends RecyclerView.Adapter<GateQuestionAdapter.ViewHolder> {

    Context mContext;
    List<GateModel> gateModelList;
    FragmentManager fragmentManager;
    /**
     * Fragment that owns this list: update_db reads gateQuestionsActivity.OPEN_FAVORITE through it
     * and calls its removeBookmark.
     */
    GateMcqFragment gateMcqFragment;

    public GateQuestionAdapter(Context mContext, List<GateModel> gateModelList, FragmentManager fragmentManager, GateMcqFragment gateMcqFragment) {
        this.mContext = mContext;
        this.gateModelList = gateModelList;
        this.fragmentManager = fragmentManager;
        this.gateMcqFragment = gateMcqFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcq_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Every field is read from the entry at this position. The year is converted to a String,
        // and favorite is passed on as the raw int that setData tests against 1.
        int sr = gateModelList.get(position).getSr();
        int mark = gateModelList.get(position).getMark();
        String question = gateModelList.get(position).getQuestion();
        String option1 = gateModelList.get(position).getOption1();
        String option2 = gateModelList.get(position).getOption2();
        String option3 = gateModelList.get(position).getOption3();
        String option4 = gateModelList.get(position).getOption4();
        String answer = gateModelList.get(position).getAnswer();
        String explaination = gateModelList.get(position).getExplaination();

        holder.setData(sr, mark, position, question, option1, option2, option3, option4, answer,
                String.valueOf(gateModelList.get(position).getYear()), explaination,
                gateModelList.get(position).getFavorite());
    }

    @Override
    public int getItemCount() {
        return gateModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mcqNo;
        private TextView questionTv;
        private TextView option1Tv;
        private TextView option2Tv;
        private TextView option3Tv;
        private TextView option4Tv;
        private TextView answerTv;
        private TextView yearTv;
        private TextView explanationTv;
        private TextView btnShowMore;

        private LinearLayout explanationContainer;

        private ImageView toggleBookMarkBtn;
        private ImageView shareBtn;

        private boolean IS_SHOW = false;
        /**
         * Per-holder copy of the bound entry's bookmark state. It is set on each bind and on each
         * successful update_db, and both click branches and setBookMarkColor read it.
         */
        private boolean ADD_TO_BOOKMARK = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mcqNo = itemView.findViewById(R.id.mcq_item_tv_no);
            questionTv = itemView.findViewById(R.id.mcq_item_tv_question);
            option1Tv = itemView.findViewById(R.id.mcq_item_tv_option1);
            option2Tv = itemView.findViewById(R.id.mcq_item_tv_option2);
            option3Tv = itemView.findViewById(R.id.mcq_item_tv_option3);
            option4Tv = itemView.findViewById(R.id.mcq_item_tv_option4);
            answerTv = itemView.findViewById(R.id.mcq_item_tv_answer);
            yearTv = itemView.findViewById(R.id.mcq_item_tv_year);
            explanationTv = itemView.findViewById(R.id.mcq_item_tv_explanation);
            btnShowMore = itemView.findViewById(R.id.mcq_item_tv_btnShowMore);

            toggleBookMarkBtn = itemView.findViewById(R.id.mcq_btn_toggle_favorite);
            shareBtn = itemView.findViewById(R.id.mcq_btn_sharemcq);
            explanationContainer = itemView.findViewById(R.id.mcq_item_details_container);
        }

        private void setData(int sr, int mark, int position, String question, String option1, String option2, String option3, String option4, String answer, String year, String explaination, int favorite) {
            // Numbering follows the adapter position, not sr, so position 0 shows "1." and the
            // numbers stay consecutive whatever serials the entries carry.
            mcqNo.setText((position + 1) + ".");
            questionTv.setText(question);
            option1Tv.setText(option1);
            option2Tv.setText(option2);
            option3Tv.setText(option3);
            option4Tv.setText(option4);
            answerTv.setText(answer);
            yearTv.setText(year);

            if (explaination != null) {
                explanationTv.setText(explaination);
            }

            /**
             * If TRUE Show Explanation or Year
             * If FALSE Hide Exp. & Year
             */
            IS_SHOW = false;

            // Resetting before setShowMore collapses the details on every bind, so a recycled
            // holder does not keep the expanded state of the question it showed before.
            setShowMore();

            // Each tap flips IS_SHOW and reapplies it through setShowMore, which sets both the
            // button label and the container visibility, so the two cannot disagree.
            btnShowMore.setOnClickListener(v -> {
                if (IS_SHOW) {
                    IS_SHOW = false;
                    setShowMore();
                } else {
                    IS_SHOW = true;
                    setShowMore();
                }
            });

            /**
             * If TRUE Added MCQ Bookmark
             * If FALSE Non Added MCQ Bookmark
             */
            if (favorite == 1) {
                // Only a favorite of exactly 1 counts as bookmarked; 0, or any other value such as
                // 2, takes the else branch.
                ADD_TO_BOOKMARK = true;
            } else {
                ADD_TO_BOOKMARK = false;
            }

            // The shared text is assembled from this bind's question, options and answer, with the
            // options labelled A to D in order, and is sent as plain text through ACTION_SEND.
            shareBtn.setOnClickListener(v -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "I'm Preparing My Gate Exam On This App \n" +
                        "Android: http://shortlinks.example/a_acn\n" + "IOS: http://shortlinks.example/a_icn\n\n" +
                        "Q) " + question + "\n\n" +
                        "A. " + option1 + "\n" +
                        "B. " + option2 + "\n" +
                        "C. " + option3 + "\n" +
                        "D. " + option4 + "\n\n" +
                        "Answer: " + answer);
                sendIntent.setType("text/plain");
                itemView.getContext().startActivity(sendIntent);
            });

            // The icon is tinted from the flag just derived. The click passes the opposite value,
            // 0 to remove when bookmarked and 1 to add otherwise, and leaves the flag change to
            // update_db.
            setBookMarkColor();
            toggleBookMarkBtn.setOnClickListener(v -> {
                if (ADD_TO_BOOKMARK) {
                    update_db(sr, 0, mark);
                } else {
                    update_db(sr, 1, mark);
                }
            });
        }

        /**
         * Applies IS_SHOW to the label and the visibility together; it is called on bind and after
         * each toggle.
         */
        private void setShowMore() {
            if (IS_SHOW) {
                btnShowMore.setText("Hide Details");
                explanationContainer.setVisibility(View.VISIBLE);
            } else {
                btnShowMore.setText("Show Details");
                explanationContainer.setVisibility(View.GONE);
            }
        }

        /**
         * Writes STATUS for row SR through DB_Gate.updateFavorite. The flag, the row's model, tint
         * and toast change only on a true return. A false return leaves the state as it was and
         * shows "Something went wrong".
         */
        private void update_db(int SR, int STATUS, int mark) {
            boolean IS_UPDATED = new DB_Gate(itemView.getContext()).updateFavorite(SR, STATUS);

            if (IS_UPDATED && STATUS == 1) {
                ADD_TO_BOOKMARK = true;
                // The list entry is updated as well, because setData derives the flag from
                // getFavorite on every bind; without this write a rebound row would show the old
                // state. The entry is found by getAdapterPosition at the time of the tap.
                gateModelList.get(getAdapterPosition()).setFavorite(STATUS);
                Toast.makeText(itemView.getContext(), "Added To Bookmark", Toast.LENGTH_SHORT).show();
                setBookMarkColor();
            } else if (IS_UPDATED && STATUS == 0) {
                ADD_TO_BOOKMARK = false;
                gateModelList.get(getAdapterPosition()).setFavorite(STATUS);
                Toast.makeText(itemView.getContext(), "Removed From Bookmark", Toast.LENGTH_SHORT).show();
                setBookMarkColor();

                // Only the removal branch checks OPEN_FAVORITE; when it is set, the fragment
                // receives this row's sr and the mark taken at bind.
                if (gateMcqFragment.gateQuestionsActivity.OPEN_FAVORITE) {
                    gateMcqFragment.removeBookmark(SR, mark);
                }
            } else {
                Toast.makeText(itemView.getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Called on bind and after every flag change in update_db, so the icon color follows
         * ADD_TO_BOOKMARK.
         */
        private void setBookMarkColor() {
            if (ADD_TO_BOOKMARK) {
                toggleBookMarkBtn.setImageTintList(ColorStateList.valueOf(itemView.getResources().getColor(R.color.bookmark)));
            } else {
                toggleBookMarkBtn.setImageTintList(ColorStateList.valueOf(itemView.getResources().getColor(R.color.toolbar_nonbookmark)));
            }
        }

    }
}
