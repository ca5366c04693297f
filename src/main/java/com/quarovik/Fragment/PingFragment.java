/*
 * Pings a host typed by the user and lists each reply. The user picks 5, 10, 15 or 20 pings with
 * four toggle labels. A run starts from the search button or the Enter key; both hide the keyboard
 * and check with Helper that a network is up. getPing refuses to start a second run while one is
 * active, clears the list and hands the host to the networktools Ping builder. Its listener posts
 * each reply, a final summary row or an error toast onto the UI thread, and new rows are inserted
 * at the top of the list shared with PingAdapter.
 */
package com.quarovik.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Adapter.PingAdapter;
import com.quarovik.Helpers.Constant;
import com.quarovik.Helpers.Helper;
import com.quarovik.Model.PingModel;
import com.quarovik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PingFragment extends Fragment {

    private View view;
    /**
     * Host activity captured at creation; the listeners use it to post work to the UI thread and
     * to get the keyboard service.
     */
    private Activity activity;

    private EditText edtPing;
    private TextView ping5, ping10, ping15, ping20;
    private ImageView btnFind, previousBtn;
    private RecyclerView pingRecyclerView;
    private FloatingActionButton stopBtn;

    /**
     * Pings per run, changed only through the four labels. It is read when a run starts, so a
     * change applies to the next run.
     */
    int ping_count = 5;
    private PingAdapter pingAdapter;
    /**
     * True from the start of a run until onFinished or onError; while it is set, start requests
     * are ignored.
     */
    boolean IS_PROCESS_RUNNING = false;
    /**
     * Owned here and shared with PingAdapter. It is changed only on the UI thread, and every
     * change is followed by notifyDataSetChanged.
     */
    private List<PingModel> pingModelList = new ArrayList<>();
    private Ping pingObj;
    /**
     * Set by the stop button and read by the listener after each reply. The cancel happens only
     * when the next result arrives, so one more row can appear after tapping stop.
     */
    private boolean STOP_PING = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ping, container, false);
        activity = getActivity();

        init();
        main();

        return view;
    }

    private void init() {
        edtPing = view.findViewById(R.id.ping_edt_url);
        btnFind = view.findViewById(R.id.ping_btn_find);
        pingRecyclerView = view.findViewById(R.id.ping_recyclerView);
        previousBtn = view.findViewById(R.id.ping_img_previous);

        ping5 = view.findViewById(R.id.ping_tv_5);
        ping10 = view.findViewById(R.id.ping_tv_10);
        ping15 = view.findViewById(R.id.ping_tv_15);
        ping20 = view.findViewById(R.id.ping_tv_20);
        stopBtn = view.findViewById(R.id.ping_btn_stopping);
    }

    private void main() {
        stopBtn.setOnClickListener(v -> {
            STOP_PING = true;
        });

        previousBtn.setOnClickListener(v -> getActivity().finish());

        // highlight the selected ping count (5 by default)
        setPingSelector();

        ping5.setOnClickListener(v -> {
            if (ping_count != 5) {
                ping_count = 5;
                setPingSelector();
            }
        });

        ping10.setOnClickListener(v -> {
            if (ping_count != 10) {
                ping_count = 10;
                setPingSelector();
            }
        });

        ping15.setOnClickListener(v -> {
            if (ping_count != 15) {
                ping_count = 15;
                setPingSelector();
            }
        });

        ping20.setOnClickListener(v -> {
            if (ping_count != 20) {
                ping_count = 20;
                setPingSelector();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        pingRecyclerView.setLayoutManager(linearLayoutManager);
        pingRecyclerView.setHasFixedSize(true);
        pingAdapter = new PingAdapter(pingModelList);
        pingRecyclerView.setAdapter(pingAdapter);


        btnFind.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focusedView = activity.getCurrentFocus();
            // With nothing focused, a new View on the activity is used so getWindowToken and
            // getContext can still be called.
            if (focusedView == null) {
                focusedView = new View(activity);
            }
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

            // WIFI and MOBILE both start the ping, "NULL" shows a toast, and any other value does
            // nothing.
            if (Helper.getNetworkDetails(focusedView.getContext()).equals("NULL")) {
                Toast.makeText(focusedView.getContext(), "Internet Not Connected", Toast.LENGTH_SHORT).show();
            } else if (Helper.getNetworkDetails(focusedView.getContext()).equals("WIFI")) {
                getPing();
            } else if (Helper.getNetworkDetails(focusedView.getContext()).equals("MOBILE")) {
                getPing();
            }
        });

        edtPing.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter or the D-pad centre starts a run, and it is consumed by
            // returning true. Other keys return false, so normal typing goes on.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER))) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focusedView = activity.getCurrentFocus();
                if (focusedView == null) {
                    focusedView = new View(activity);
                }
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

                if (Helper.getNetworkDetails(focusedView.getContext()).equals("NULL")) {
                    Toast.makeText(focusedView.getContext(), "Internet Not Connected", Toast.LENGTH_SHORT).show();
                } else if (Helper.getNetworkDetails(focusedView.getContext()).equals("WIFI")) {
                    getPing();
                } else if (Helper.getNetworkDetails(focusedView.getContext()).equals("MOBILE")) {
                    getPing();
                }

                return true;
            }
            return false;
        });

    }

    @SuppressLint("SetTextI18n")
    private void getPing() {
        // A request arriving while a run is active is dropped without feedback.
        if (!IS_PROCESS_RUNNING) {
            STOP_PING = false;

            IS_PROCESS_RUNNING = true;
            // The list is cleared at the start of each run, and the adapter told, so results from
            // earlier runs are dropped.
            pingModelList.clear();
            pingAdapter.notifyDataSetChanged();

            String url = edtPing.getText().toString().trim();
            // Empty input ends in the else branch below, after the list has already been cleared.
            if (!url.isEmpty()) {
                stopBtn.setVisibility(View.VISIBLE);
                // Each ping waits up to Constant.PING_TIMEOUT ms, with 400 ms between pings,
                // ping_count times. doPing returns the Ping object that the stop path later
                // cancels.
                pingObj = Ping.onAddress(url)
                        .setTimeOutMillis(Constant.PING_TIMEOUT)
                        .setDelayMillis(400)
                        .setTimes(ping_count)
                        .doPing(new Ping.PingListener() {
                            @Override
                            public void onResult(PingResult pingResult) {
                                // The time taken is shown cut to its whole part. A time of 0,
                                // which a lost reply has, is shown as a lost packet.
                                String time = String.valueOf(pingResult.getTimeTaken()).split("\\.")[0];

                                // The listener callbacks may run off the main thread, so the list,
                                // adapter refreshes and view changes are posted to the UI thread.
                                activity.runOnUiThread(() -> {
                                    if (pingResult.getTimeTaken() == 0) {
                                        // Each new row goes to index 0 and is numbered size+1
                                        // before the insert. The first reply after a clear is 1,
                                        // and with three rows present the next is 4, so the top
                                        // row holds the highest number.
                                        pingModelList.add(0, new PingModel(pingModelList.size() + 1, "Loss"));
                                    } else {
                                        pingModelList.add(0, new PingModel(pingModelList.size() + 1, time + " ms"));
                                    }
                                    pingAdapter.notifyDataSetChanged();
                                });

                                // The cancel is posted after the result row, so the row for this
                                // reply is still added before the run stops.
                                if (STOP_PING){
                                    activity.runOnUiThread(() -> {
                                        pingObj.cancel();
                                    });
                                }
                            }

                            @Override
                            public void onFinished(PingStats pingStats) {
                                activity.runOnUiThread(() -> {
                                    pingModelList.add(0, new PingModel(0, "IP Address : " + pingStats.getAddress().toString().substring(pingStats.getAddress().toString().indexOf("/") + 1).trim() +
                                            "\nPackets Sent : " + pingModelList.size() + "\nPacket Loss : " + pingStats.getPacketsLost() +
                                            "\nMin. : " + new DecimalFormat("##.##").format(pingStats.getMinTimeTaken()) + " ms\nAvg. : " +
                                            new DecimalFormat("##.##").format(pingStats.getAverageTimeTaken()) + " ms\nMax. : " + new DecimalFormat("##.##").format(pingStats.getMaxTimeTaken()) + " ms"));
                                    pingAdapter.notifyDataSetChanged();
                                    stopBtn.setVisibility(View.GONE);
                                    // The run is marked finished inside the posted block, after
                                    // the summary is added. A new start therefore cannot clear the
                                    // list before the summary lands.
                                    IS_PROCESS_RUNNING = false;
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                // No summary row is added on error. The flag is cleared at once
                                // and the stop button hidden on the UI thread, so another run can
                                // start.
                                IS_PROCESS_RUNNING = false;
                                activity.runOnUiThread(() -> {
                                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    stopBtn.setVisibility(View.GONE);
                                });
                            }

                        });

            } else {
                IS_PROCESS_RUNNING = false;
                Toast.makeText(view.getContext(), "Enter Domain or IP", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A selected label shows main-coloured text on a white tint, and an unselected one the
     * reverse.
     */
    private void setColor(boolean isSelected, TextView textView) {
        if (isSelected) {
            textView.setTextColor(getResources().getColor(R.color.main));
            textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        } else {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.main)));
        }
    }

    /**
     * Exactly one label is highlighted for 5, 10, 15 or 20; any other count leaves the labels
     * unchanged.
     */
    private void setPingSelector() {
        if (ping_count == 5) {
            setColor(true, ping5);
            setColor(false, ping10);
            setColor(false, ping15);
            setColor(false, ping20);
        } else if (ping_count == 10) {
            setColor(false, ping5);
            setColor(true, ping10);
            setColor(false, ping15);
            setColor(false, ping20);
        } else if (ping_count == 15) {
            setColor(false, ping5);
            setColor(false, ping10);
            setColor(true, ping15);
            setColor(false, ping20);
        } else if (ping_count == 20) {
            setColor(false, ping5);
            setColor(false, ping10);
            setColor(false, ping15);
            setColor(true, ping20);
        }
    }
}
