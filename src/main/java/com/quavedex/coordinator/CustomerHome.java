package com.quavedex.coordinator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quavedex.adapter.CustomerListViewAdapter;
import com.quavedex.contract.ViewCustomerAsyncTask;
import com.quavedex.utils.CustomerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the customers found by GetCustomerAsyncTask (extra "customers"); a tap opens the customer.
 */
public class CustomerHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_home);

        List<CustomerEntity> customers = (List<CustomerEntity>) getIntent().getSerializableExtra("customers");
        final CustomerListViewAdapter adapter = new CustomerListViewAdapter(this,
                customers != null ? customers : new ArrayList<CustomerEntity>());
        ListView customerListView = (ListView) findViewById(R.id.customerListView);
        customerListView.setAdapter(adapter);
        customerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerEntity customer = (CustomerEntity) adapter.getItem(position);
                new ViewCustomerAsyncTask(CustomerHome.this, AddCustomer.formCustomerDTO(customer)).execute();
            }
        });
    }
}
