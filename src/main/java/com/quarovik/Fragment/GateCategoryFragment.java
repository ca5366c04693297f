/*
 * Shows the list of gate topics in a vertical RecyclerView. onCreateView inflates the layout and
 * finds the RecyclerView. It then loads topics from DB_Gate on a worker thread and waits for that
 * thread before handing the list to a GateCategoryAdapter.
 */
package com.quarovik.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Adapter.GateCategoryAdapter;
import com.quarovik.DB.DB_Gate;
import com.quarovik.Model.GateModel;
import com.quarovik.R;

import java.util.List;

public class GateCategoryFragment extends Fragment {
    private View view;
    private RecyclerView recyclerView;
    private List<GateModel> gateModelList;
    private GateCategoryAdapter gateCategoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_gate_category, container, false);

        //initializing components
        init();

        //code management
        main();
        return view;
    }

    //method to initialize all component on fragment
    private void init() {
        recyclerView=view.findViewById(R.id.gate_category_rv);
    }

    private void main() {
        //setting up linear layout for recycler view
        //for simple scrolable list reyclerview is used
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // which lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);

        Thread tr=new Thread(()->{
            DB_Gate gate=new DB_Gate(getContext());
            gateModelList=gate.getGateTopics();
        });
        tr.start();
        try {
            // join makes the UI thread wait for the query, so gateModelList is set before
            // setAdapter reads it. If the wait is interrupted, the list may still be null when the
            // adapter receives it.
            tr.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //setting up adapter for recycler view
        setAdapter();
    }

    //adapter to set gate topics in recycler view
    private void setAdapter() {
        gateCategoryAdapter=new GateCategoryAdapter(gateModelList, getActivity().getSupportFragmentManager());
        recyclerView.setAdapter(gateCategoryAdapter);
        // Calling notifyDataSetChanged right after setAdapter only asks for a full redraw of the
        // new adapter.
        gateCategoryAdapter.notifyDataSetChanged();
    }

}
