/*
 * Builds an IPv4 subnet calculator screen where four octet fields and a prefix-length field
 * produce the mask, network, broadcast, first and last host, host count, wildcard and binary
 * forms. onCreateView inflates the layout, init looks up every widget into fields, and main then
 * attaches input filters, focus listeners and text watchers; main relies on the fields init fills,
 * so that order matters. Every watcher funnels into checkEmptyFields, which calls CalculateIP only
 * when all five fields hold text and the prefix is at least 8. CalculateIP mixes int bit
 * arithmetic with edits to 32-character binary strings, using changeBits, modifyBit and
 * getIPFromBinary as helpers.
 */
package com.quarovik.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.quarovik.Helpers.MinMaxFilter;
import com.quarovik.R;

public class IPCalculatorFragment extends Fragment {

    /**
     * Root of the inflated layout, assigned in onCreateView before init resolves every child
     * widget from it.
     */
    private View view;

    private ImageView previousBtn;
    private CardView cardResult;

    private EditText edtIP1, edtIP2, edtIP3, edtIP4, edtIPSubMask;
    private TextView addressTv, maskTv, networkTv, broadcastTv, hostsTv, ipClass;
    private TextView iPv4BinTv, subnetTv, firstHostTv, lastHostTv, wildCardTv;
    private ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ip_calculator, container, false);

        // init must run before main, because the listeners main attaches read the widget fields
        // that init assigns.
        init();
        main();

        return view;
    }

    private void init() {

        previousBtn = view.findViewById(R.id.ipcalculator_img_previous);
        cardResult = view.findViewById(R.id.card_ip_calculate_result);

        addressTv = view.findViewById(R.id.ipcalculator_tv_ip);
        maskTv = view.findViewById(R.id.ipcalculator_tv_mask);
        networkTv = view.findViewById(R.id.ipcalculator_tv_netAdd);
        broadcastTv = view.findViewById(R.id.ipcalculator_tv_broadcast);
        hostsTv = view.findViewById(R.id.ipcalculator_tv_hosts);
        ipClass = view.findViewById(R.id.ipcalculator_tv_ipclass);

        edtIP1 = view.findViewById(R.id.ipcalculator_edt_ip1);
        edtIP2 = view.findViewById(R.id.ipcalculator_edt_ip2);
        edtIP3 = view.findViewById(R.id.ipcalculator_edt_ip3);
        edtIP4 = view.findViewById(R.id.ipcalculator_edt_ip4);

        edtIPSubMask = view.findViewById(R.id.ipcalculator_edt_subnet);

        iPv4BinTv = view.findViewById(R.id.ipcalculator_tv_ipBinary);
        subnetTv = view.findViewById(R.id.ipcalculator_tv_subMask);
        firstHostTv = view.findViewById(R.id.ipcalculator_tv_firsthost);
        lastHostTv = view.findViewById(R.id.ipcalculator_tv_lasthosts);
        wildCardTv = view.findViewById(R.id.ipcalculator_tv_wildMask);

        scrollView = view.findViewById(R.id.ipcalculator_sv);
    }


    private void main() {

        // Ends the whole host activity, not just this fragment.
        previousBtn.setOnClickListener(view -> {
            getActivity().finish();
        });

        // Each octet field gets a MinMaxFilter bounded 0 to 255, while the prefix field below gets
        // 0 to 30; the first boolean argument differs between the two, and its meaning lives in
        // MinMaxFilter.
        edtIP1.setFilters(new InputFilter[]{new MinMaxFilter(true, getContext(), 0, 255)});
        edtIP2.setFilters(new InputFilter[]{new MinMaxFilter(true, getContext(), 0, 255)});
        edtIP3.setFilters(new InputFilter[]{new MinMaxFilter(true, getContext(), 0, 255)});
        edtIP4.setFilters(new InputFilter[]{new MinMaxFilter(true, getContext(), 0, 255)});

        edtIPSubMask.setFilters(new InputFilter[]{new MinMaxFilter(false, getContext(), 0, 30)});

        edtIP1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the first octet hides the results area and resets the class label
                // instead of parsing.
                if (charSequence.length() > 0) {
                    int value = Integer.parseInt(charSequence.toString());

                    scrollView.setVisibility(View.VISIBLE);
                    // Classifies by the first octet and writes the classful default prefix into
                    // the prefix field, e.g. 172 gives "Class B [Public]" and prefix 16. That
                    // setText fires the prefix watcher at once, so a calculation can run before
                    // checkEmptyFields is called again at the end of this method.
                    if (value >= 0 && value <= 127) {
                        // Class A

                        if (value == 0 || value == 127) {
                            ipClass.setText(value == 0 ? "Class A [This Network]" : "Class A [Loopback]");

                            // A lone 0 moves focus straight on, as the other octet fields do in
                            // afterTextChanged.
                            if (value == 0) {
                                edtIP2.requestFocus();
                            }
                        } else if (value == 10) {
                            ipClass.setText("Class A [Private]");
                        } else {
                            ipClass.setText("Class A [Public]");
                        }
                        edtIPSubMask.setText("8");
                    } else if (value >= 128 && value <= 191) {
                        // Class B
                        if (value == 169) {
                            ipClass.setText("Class B [APIPA]");
                        } else {
                            ipClass.setText("Class B [Public]");
                        }
                        edtIPSubMask.setText("16");
                    } else if (value >= 192 && value <= 223) {
                        // Class C
                        if (value == 192) {
                            ipClass.setText("Class C [Private]");
                        } else {
                            ipClass.setText("Class C [Public]");
                        }
                        edtIPSubMask.setText("24");
                    } else if (value >= 224 && value <= 239) {
                        // Class D
                        ipClass.setText("Class D [Reserved for Multicast]");
                        // Classes D and E have no classful mask here, so 8 is written as the
                        // default prefix.
                        edtIPSubMask.setText("8");
                    } else if (value >= 240 && value <= 255) {
                        // Class E
                        ipClass.setText("Class E [Reserved for R & D]");
                        edtIPSubMask.setText("8");
                    }
                } else {
                    scrollView.setVisibility(View.GONE);
                    ipClass.setText("Enter IP Address");
                }
                checkEmptyFields();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Three digits is the longest an octet can be, so focus advances without the user
                // tapping the next field.
                if (editable.length() == 3) {
                    edtIP2.requestFocus();
                }
            }
        });

        // Focusing a later field fills any earlier empty octet with 0, so checkEmptyFields can see
        // four filled octets; e.g. typing only 10 and then tapping the fourth field gives
        // 10.0.0.x.
        edtIP2.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (edtIP1.getText().toString().isEmpty()) {
                    edtIP1.setText("0");
                }
            }
        });

        edtIP2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkEmptyFields();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Advances on a full three-digit octet or on a lone 0.
                if (editable.length() == 3) {
                    edtIP3.requestFocus();
                } else if (editable.toString().equals("0")) {
                    edtIP3.requestFocus();
                }
            }
        });

        edtIP3.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (edtIP1.getText().toString().isEmpty()) {
                    edtIP1.setText("0");
                }
                if (edtIP2.getText().toString().isEmpty()) {
                    edtIP2.setText("0");
                }
            }
        });

        edtIP3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkEmptyFields();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 3) {
                    edtIP4.requestFocus();
                } else if (editable.toString().equals("0")) {
                    edtIP4.requestFocus();
                }
            }
        });

        edtIP4.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (edtIP1.getText().toString().isEmpty()) {
                    edtIP1.setText("0");
                }
                if (edtIP2.getText().toString().isEmpty()) {
                    edtIP2.setText("0");
                }
                if (edtIP3.getText().toString().isEmpty()) {
                    edtIP3.setText("0");
                }
            }
        });

        edtIP4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkEmptyFields();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 3) {
                    edtIPSubMask.requestFocus();
                } else if (editable.toString().equals("0")) {
                    edtIPSubMask.requestFocus();
                }
            }
        });

        edtIPSubMask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text does nothing and leaves earlier results showing. A prefix below 8
                // shows a toast instead of calculating, so typing 24 digit by digit toasts once
                // for the intermediate "2".
                if (!charSequence.toString().isEmpty()) {
                    if (Integer.parseInt(charSequence.toString()) >= 8) {
                        checkEmptyFields();
                    } else {
                        Toast.makeText(getContext(), "Invalid CIDR Value", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Runs CalculateIP only when all five fields are non-empty and the prefix is at least 8; with
     * any field empty it does nothing, and with a smaller prefix it shows a toast.
     */
    private void checkEmptyFields() {
        if (!edtIP1.getText().toString().isEmpty()
                && !edtIP2.getText().toString().isEmpty()
                && !edtIP3.getText().toString().isEmpty()
                && !edtIP4.getText().toString().isEmpty()
                && !edtIPSubMask.getText().toString().isEmpty()
        ) {
            if (Integer.parseInt(edtIPSubMask.getText().toString()) >= 8) {
                CalculateIP();
            } else {
                Toast.makeText(getContext(), "Invalid CIDR Value", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void CalculateIP() {

        // The binary string is parsed back as a decimal int so that %08d can left-pad it with
        // zeros: 10 becomes "1010", then the int 1010, then "00001010". The largest octet, 255,
        // gives 11111111, which fits in an int.
        int binAdd1 = Integer.parseInt(Integer.toBinaryString(Integer.parseInt(edtIP1.getText().toString())));
        String bin1 = String.format("%08d", binAdd1);

        int binAdd2 = Integer.parseInt(Integer.toBinaryString(Integer.parseInt(edtIP2.getText().toString())));
        String bin2 = String.format("%08d", binAdd2);

        int binAdd3 = Integer.parseInt(Integer.toBinaryString(Integer.parseInt(edtIP3.getText().toString())));
        String bin3 = String.format("%08d", binAdd3);

        int binAdd4 = Integer.parseInt(Integer.toBinaryString(Integer.parseInt(edtIP4.getText().toString())));
        String bin4 = String.format("%08d", binAdd4);

        int cidr = Integer.parseInt(edtIPSubMask.getText().toString());

        // Parses the first 24 bits, then shifts left 8 and adds the last octet. Parsing all 32
        // bits at once would throw NumberFormatException when the first octet is 128 or more,
        // because the value would pass Integer.MAX_VALUE. The result may be a negative int, which
        // the bitwise steps below accept.
        int decimalIP = Integer.parseInt(bin1 + bin2 + bin3, 2);
        decimalIP = (decimalIP << 8) + Integer.parseInt(bin4, 2);

        // Puts cidr leading one bits in the mask, e.g. /24 gives 0xFFFFFF00.
        int decimalSM = -1 << (32 - cidr);

        // The inverted mask holds the host bits, numerically 2^(32-cidr)-1: 255 for /24 and 3 for
        // /30. The host count shown later subtracts one more, giving 254 and 2.
        int noOfHosts = ~decimalSM;
        // Setting every host bit of the address yields the broadcast address.
        int broadCastAdd = decimalIP | noOfHosts;

        // Masking with 0xffffffffL reads the int as unsigned, and ORing in bit 32 forces a
        // 33-digit string, so substring(1) leaves exactly 32 digits with leading zeros kept. The
        // next two lines put a dot after every 8 characters and drop the trailing one.
        String subnet =  Long.toBinaryString(decimalSM & 0xffffffffL | 0x100000000L).substring(1);
        subnet = subnet.replaceAll("(.{8})", "$1.");
        subnet = subnet.substring(0, subnet.length() - 1);

        // The network address as 32 binary digits, using the same padding step as the mask.
        String networkBin = Long.toBinaryString(decimalIP & decimalSM & 0xffffffffL | 0x100000000L).substring(1);
        // net keeps the first cidr bits and netHost the rest. netHost is all zeros because
        // networkBin is already masked.
        String net = networkBin.substring(0, Integer.parseInt(edtIPSubMask.getText().toString()));
        String netHost = networkBin.substring(net.length(), 32);
        // Setting bit 0 of the all-zero host part gives 1, so netModified is "1".
        String netModified = Integer.toBinaryString(modifyBit(Integer.parseInt(netHost, 2), 0, 1));
        String host = "";
        // Left-pads netModified with zeros to the host width: with 8 host bits, seven passes add
        // "0", then at the last pass 7 + 1 equals 8 and "1" is appended, giving "00000001".
        for (int i = 0; i < netHost.length(); i += 1) {
            if (host.length() + netModified.length() != netHost.length()) {
                if(host.length()<1) {
                    host = "0";
                } else {
                    host += "0";
                }
            } else {
                if(host.length()<1) {
                    host = netModified;
                } else {
                    host = host + netModified;
                }
            }
        }

        String firstHostAdd = net + host;
        firstHostAdd = firstHostAdd.replaceAll("(.{8})", "$1.");
        firstHostAdd = firstHostAdd.substring(0, firstHostAdd.length() - 1);

        // Inverting "00000001" gives "11111110", which is the broadcast minus one, so net plus it
        // is the last usable host.
        String netModified1 = changeBits(host);
        String lastHostAdd = net + netModified1;
        lastHostAdd = lastHostAdd.replaceAll("(.{8})", "$1.");
        lastHostAdd = lastHostAdd.substring(0, lastHostAdd.length() - 1);

        String broadCast = Long.toBinaryString(broadCastAdd & 0xffffffffL | 0x100000000L).substring(1);
        broadCast = broadCast.replaceAll("(.{8})", "$1.");
        broadCast = broadCast.substring(0, broadCast.length() - 1);

        // The wildcard is the bitwise inverse of the mask, shown in binary, e.g. /24 gives
        // 00000000.00000000.00000000.11111111.
        String wildCard = changeBits(subnet.replace(".", ""));
        wildCard = wildCard.replaceAll("(.{8})", "$1.");
        wildCard = wildCard.substring(0, wildCard.length() - 1);


        addressTv.setText(edtIP1.getText().toString() + "." + edtIP2.getText().toString() + "." +
                edtIP3.getText().toString() + "." + edtIP4.getText().toString());

        maskTv.setText(getIPFromBinary(subnet));
        // This regex leaves a trailing dot; getIPFromBinary still works because String.split drops
        // trailing empty strings.
        networkTv.setText(getIPFromBinary(networkBin.replaceAll("........", "$0.")));
        hostsTv.setText(String.valueOf(noOfHosts - 1));
        broadcastTv.setText(getIPFromBinary(broadCast));

        iPv4BinTv.setText(bin1 + "." + bin2 + "." + bin3 + "." + bin4);
        subnetTv.setText(subnet);
        cardResult.setVisibility(View.VISIBLE);

        firstHostTv.setText(getIPFromBinary(firstHostAdd));
        lastHostTv.setText(getIPFromBinary(lastHostAdd));
        wildCardTv.setText(wildCard);
    }

    /**
     * Returns a string of the same length with each '0' turned to '1' and every other character to
     * '0'. The empty-string branches give the same result as plain appending.
     */
    private String changeBits(String bin) {

        String change = "";

        for(int i=0;i<bin.length();i+=1) {
            char ch = bin.charAt(i);
            if(ch == '0') {
                if (change.length() != 0) {
                    change+="1";
                } else {
                    change = "1";
                }
            } else {
                if(change.length() != 0) {
                    change+="0";
                } else {
                    change = "0";
                }

            }
        }
        return change;
    }

    public String getIPFromBinary(String add) {

        String[] array = add.split("\\.");

        String result = "";

        for(int i=0;i<array.length;i+=1) {
            if(i==0) {
                result = String.valueOf(Integer.parseInt(array[i], 2));
            } else {
                result+=("."+ Integer.parseInt(array[i], 2));
            }
        }

        return result;
    }

    /**
     * Clears the bit at position, then ORs in the lowest bit of bit at that spot, e.g.
     * modifyBit(0, 0, 1) is 1 and modifyBit(5, 0, 0) is 4.
     */
    public int modifyBit(int number, int position, int bit) {
        int mask = 1 << position;
        return (number & ~mask) | ((bit << position) & mask);
    }
}
