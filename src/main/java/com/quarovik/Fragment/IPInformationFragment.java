/*
 * Shows details of the current network connection on one screen. Creation inflates the layout,
 * binds the views in init, then main wires the buttons, shows a location-permission dialog when
 * ACCESS_FINE_LOCATION is not granted, and runs checkNetwork once. checkNetwork, also run by the
 * refresh button, asks Helper which kind of network is up. On Wi-Fi it fills the Wi-Fi card from
 * WifiManager connection and DHCP data, and on mobile it hides that card. In both cases
 * fetchIPInfo loads the public address and location over Retrofit.
 */
package com.quarovik.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quarovik.Api.ApiClient;
import com.quarovik.Api.ApiRoutes;
import com.quarovik.Helpers.Helper;
import com.quarovik.Model.IPInformationModel;
import com.quarovik.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IPInformationFragment extends Fragment {

    /**
     * Root of the inflated layout, set in onCreateView before init and main run. Every later
     * method gets its context, resources and child views from it.
     */
    private View view;

    /**
     * Filled by the public-address lookup in fetchIPInfo; cardIPTV and ip show the same queried
     * address.
     */
    private TextView isp, ip, city, pincode, state, country, cardIPTV;
    /**
     * Filled only on Wi-Fi by getWifiDetails; they sit inside wifiContainer, which mobile hides.
     */
    private TextView typeTv, linkSpeed, ssidTv, signalTv, frequencyTv, maskTv, gatewayTv, dns1Tv, dns2Tv, serverIPTv, bssidTv, leaseTv;

    private ProgressBar progressBar;
    private ImageView previousBtn, btnRefresh;
    private CardView wifiContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ip_information, container, false);

        init();
        main();

        return view;
    }

    private void init() {
        previousBtn = view.findViewById(R.id.ipinfo_img_previous);

        linkSpeed = view.findViewById(R.id.ipinfo_tv_speed);
        ssidTv = view.findViewById(R.id.ipinfo_tv_ssid);
        signalTv = view.findViewById(R.id.ipinfo_tv_signal);
        maskTv = view.findViewById(R.id.ipinfo_tv_mask);
        gatewayTv = view.findViewById(R.id.ipinfo_tv_gateway);
        dns1Tv = view.findViewById(R.id.ipinfo_tv_dns_1);
        dns2Tv = view.findViewById(R.id.ipinfo_tv_dns_2);
        frequencyTv = view.findViewById(R.id.ipinfo_tv_frequency);
        bssidTv = view.findViewById(R.id.ipinfo_tv_bssid);
        leaseTv = view.findViewById(R.id.ipinfo_tv_lease);
        serverIPTv = view.findViewById(R.id.ipinfo_tv_server_address);
        typeTv = view.findViewById(R.id.ipinfo_tv_type);
        wifiContainer = view.findViewById(R.id.ip_info_container_wifi);

        btnRefresh = view.findViewById(R.id.ipinfo_img_refresh);
        isp = view.findViewById(R.id.ipinfo_tv_isp);
        ip = view.findViewById(R.id.ipinfo_tv_ipaddress);
        city = view.findViewById(R.id.ipinfo_tv_city);
        pincode = view.findViewById(R.id.ipinfo_tv_pincode);
        state = view.findViewById(R.id.ipinfo_tv_state);
        country = view.findViewById(R.id.ipinfo_tv_country);
        cardIPTV = view.findViewById(R.id.ipinfo_tv_ip);
        progressBar = view.findViewById(R.id.ipinfo_progress);
    }

    @SuppressLint("SetTextI18n")
    private void main() {
        previousBtn.setOnClickListener(v -> getActivity().finish());

        // The dialog is built each time the view is created but shown only when the permission
        // check fails. It is not cancelable, so the user must pick one of its two buttons.
        final Dialog dialog = new Dialog(view.getContext());
        dialog.setContentView(R.layout.location_permission_dialog);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        TextView btnOk = dialog.findViewById(R.id.dialog_btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.dialog_btn_cancel);

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        if (!permissionChecker()) {
            dialog.show();
        }

        // Both branches send the same ACCESS_FINE_LOCATION request with code 1 through the host
        // activity, so the grant result goes to that activity rather than to this fragment.
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
        });

        checkNetwork();
        btnRefresh.setOnClickListener(v -> {
            checkNetwork();
        });
    }

    @SuppressLint("SetTextI18n")
    private void checkNetwork() {
        // Helper.getNetworkDetails is queried again for each comparison. Any value other than
        // "NULL", "WIFI" or "MOBILE" falls through every branch and leaves the screen unchanged.
        if (Helper.getNetworkDetails(view.getContext()).equals("NULL")) {
            Toast.makeText(view.getContext(), "Internet Not Connected", Toast.LENGTH_SHORT).show();
        } else if (Helper.getNetworkDetails(view.getContext()).equals("WIFI")) {
            getWifiDetails();
        } else if (Helper.getNetworkDetails(view.getContext()).equals("MOBILE")) {
            getMobileDetails();
        }
    }

    private boolean permissionChecker() {
        if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void getWifiDetails() {
        wifiContainer.setVisibility(View.VISIBLE);

        // Signal, SSID, frequency and speed come from the connection info. Mask, gateway, DNS,
        // lease and server come from DHCP info, whose int addresses getIP turns into dotted text.
        WifiManager wifiManager = (WifiManager) view.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int signalStrength = wifiManager.getConnectionInfo().getRssi();
        String ssid = String.valueOf(wifiManager.getConnectionInfo().getSSID());
        int frequency = wifiManager.getConnectionInfo().getFrequency();
        int speed = wifiManager.getConnectionInfo().getLinkSpeed();
        // A frequency outside both bands gives -1, and the text then reads Channel(-1).
        int channel = frequencyToChannel(frequency);

        String dns1IPAddress = getIP(wifiManager.getDhcpInfo().dns1);
        String dns2IPAddress = getIP(wifiManager.getDhcpInfo().dns2);
        String maskIPAddress = getIP(wifiManager.getDhcpInfo().netmask);
        String gatewayAdress = getIP(wifiManager.getDhcpInfo().gateway);
        String bssid = wifiManager.getConnectionInfo().getBSSID();
        String lease = String.valueOf(wifiManager.getDhcpInfo().leaseDuration);
        String serverAddress = getIP(wifiManager.getDhcpInfo().serverAddress);

        // The lookup is asynchronous, so the Wi-Fi fields below are filled at once while the
        // request is still pending.
        fetchIPInfo();

        ssidTv.setText(ssid);
        signalTv.setText(signalStrength + " dBm");

        // RSSI bands: -50 and above is excellent, -70 to -51 moderate, -110 to -71 bad. For
        // example -65 fails the first test and passes the second, giving moderate. Below -110 no
        // colour is set, so the previous colour stays.
        if (signalStrength >= -50) {
            signalTv.setTextColor(view.getResources().getColor(R.color.signal_excellent));
        } else if (signalStrength >= -70) {
            signalTv.setTextColor(view.getResources().getColor(R.color.signal_moderate));
        } else if (signalStrength >= -110) {
            signalTv.setTextColor(view.getResources().getColor(R.color.signal_bad));
        }

        linkSpeed.setText(speed + " Mbps");
        maskTv.setText(maskIPAddress);
        gatewayTv.setText(gatewayAdress);
        dns1Tv.setText(dns1IPAddress);
        dns2Tv.setText(dns2IPAddress);
        frequencyTv.setText(frequency + " Mhz" + " Channel(" + channel + ")");
        bssidTv.setText(bssid);
        leaseTv.setText(lease);
        serverIPTv.setText(serverAddress);
        typeTv.setText("WIFI");
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void fetchIPInfo() {
        // Placeholders and the spinner are set before the call, so a refresh clears old values.
        // They stay as ---- unless a successful response arrives.
        progressBar.setVisibility(View.VISIBLE);
        isp.setText("----");
        ip.setText("----");
        city.setText("----");
        pincode.setText("----");
        state.setText("----");
        country.setText("----");
        cardIPTV.setText("----");

        // A new service and call are made on every invocation. Retrofit runs enqueue off the main
        // thread and delivers callbacks on the Android main thread, so views are set directly.
        ApiRoutes apiRoutes = ApiClient.getIPApiClient().create(ApiRoutes.class);
        Call<IPInformationModel> call = apiRoutes.getIPInfo();
        call.enqueue(new Callback<IPInformationModel>() {
            @Override
            public void onResponse(Call<IPInformationModel> call, Response<IPInformationModel> response) {

                // Fields are filled only for a 2xx response with a body whose status is exactly
                // "success". For any response the spinner is hidden afterwards.
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        final IPInformationModel model = response.body();
                        if (model.getStatus().equals("success")) {
                            cardIPTV.setText(model.getQuery());
                            isp.setText(model.getIsp());
                            ip.setText(model.getQuery());
                            city.setText(model.getCity());
                            pincode.setText(model.getZip());
                            state.setText(model.getRegionName());
                            country.setText(model.getCountry());
                        }
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<IPInformationModel> call, Throwable t) {
                // On failure the other fields keep the placeholders set before the call; only the
                // card address is reset again.
                Toast.makeText(view.getContext(), "Unable to get IP Info", Toast.LENGTH_SHORT).show();
                cardIPTV.setText("----");
                progressBar.setVisibility(View.GONE);
                Log.d("API_ERROR", t.getLocalizedMessage());
            }
        });
    }

    private void getMobileDetails() {
        // Mobile data has no Wi-Fi details, so only the public-address lookup runs.
        wifiContainer.setVisibility(View.GONE);
        fetchIPInfo();
    }

    /**
     * Maps a Wi-Fi centre frequency in MHz to its channel number in 5 MHz steps, returning -1 for
     * anything outside both ranges. For example 2437 gives (2437-2412)/5+1 = 6 and 5180 gives
     * (5180-5170)/5+34 = 36. 2484, off the 5 MHz steps, is channel 14.
     */
    private int frequencyToChannel(int freq) {
        if (freq == 2484) {
            return 14;
        } else if (freq >= 2412 && freq < 2484) {
            return (freq - 2412) / 5 + 1;
        } else if (freq >= 5170 && freq <= 5825) {
            return (freq - 5170) / 5 + 34;
        } else {
            return -1;
        }
    }

    /**
     * Turns an int whose lowest byte holds the first octet into dotted IPv4 text. Each >>>= shifts
     * the parameter in place before the next operand is read, left to right. For example
     * 0x0101A8C0 gives C0=192, A8=168, 01=1 and 01=1, so the result is 192.168.1.1.
     */
    public String getIP(int ip) {
        return ((ip) & 0xFF) + "." +
                ((ip >>>= 8) & 0xFF) + "." +
                ((ip >>>= 8) & 0xFF) + "." +
                ((ip >>>= 8) & 0xFF);
    }
}
