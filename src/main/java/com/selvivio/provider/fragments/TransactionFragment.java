/*
 * Shows a fixed list of transactions handed over as a JSON string. newInstance stores the string
 * in the fragment's arguments under "list", and onCreate reads it back into listJson. onCreateView
 * then parses it with Gson into TransactionsPOJO.Transaction items and gives them to a
 * TransactionAdapter on a vertical RecyclerView. Nothing here reloads the list after creation.
 */
package com.selvivio.provider.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivio.provider.R;
import com.selvivio.provider.adapters.TransactionAdapter;
import com.selvivio.provider.pojoclasses.TransactionsPOJO;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AppHelper;

import app.base.BaseFragment;

public class TransactionFragment extends BaseFragment {

    /**
     * JSON array of transactions taken from the arguments; stays null when the fragment was
     * created without arguments.
     */
    private String listJson;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Fragment arguments are kept when the system recreates the fragment, so the JSON travels this
     * way rather than through a constructor.
     */
    public static TransactionFragment newInstance(String param1) {
        TransactionFragment fragment = new TransactionFragment();
        Bundle args = new Bundle();
        args.putString("list", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listJson = getArguments().getString("list");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The TypeToken carries the generic element type, which Gson needs to build Transaction
        // objects instead of untyped maps.
        ArrayList<TransactionsPOJO.Transaction> transactionArrayList = new Gson().fromJson(listJson, new TypeToken<List<TransactionsPOJO.Transaction>>() {
        }.getType());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new TransactionAdapter(context, transactionArrayList));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.emptyLog(context, "TransactionFragment");
    }

}
