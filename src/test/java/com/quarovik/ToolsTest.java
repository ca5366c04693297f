/*
 * Drives the app's network tools through Robolectric: the tools screen's cards, the IP subnet
 * calculator, ping and the IP information screen. Each tool is opened in FragmentHandlerActivity
 * by the name in its FRAGMENT extra, and its fields are typed into and read back by view id.
 * Network state, Wi-Fi details and permissions are set up through Robolectric shadows before a
 * screen opens. The IP information tests point Constant.API_IPINFO_BASE_URL either at a local
 * IPApiServer or at a port where the call fails. Screens.retrofitAsOnAndroid is switched on before
 * each test and off after it.
 */
package com.quarovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Activity.FragmentHandlerActivity;
import com.quarovik.Activity.ToolsActivity;
import com.quarovik.Helpers.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.IPApiServer;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * The screen under test, set by each test that calls open and read by text and type.
     */
    private FragmentHandlerActivity tool;
    /**
     * JUnit makes a new instance for each test, so this stays null in every test that starts no
     * server.
     */
    private HttpServer ipApi;

    @Before
    public void runAsOnAndroid() {
        Screens.retrofitAsOnAndroid(true);
    }

    @After
    public void stopServer() {
        Screens.retrofitAsOnAndroid(false);
        if (ipApi != null) {
            // stop(0) closes the listener without waiting for exchanges still in progress.
            ipApi.stop(0);
        }
    }

    /**
     * setup runs the activity through create, start and resume, so the named fragment's views
     * exist when this returns.
     */
    private FragmentHandlerActivity open(String fragment) {
        return Robolectric.buildActivity(FragmentHandlerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentHandlerActivity.class).putExtra("FRAGMENT", fragment)).setup().get();
    }

    /**
     * EditText is a TextView, so input fields are read the same way as labels. An id naming
     * another kind of view throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) tool.findViewById(id)).getText().toString();
    }

    /**
     * setText calls any attached text watchers at once on this thread, so the tool's reaction is
     * visible on the next line.
     */
    private void type(int id, String text) {
        ((EditText) tool.findViewById(id)).setText(text);
    }

    /**
     * Polls up to 150 times, each time sleeping 100 ms and then advancing the main looper by 100
     * ms, so results posted from worker threads get delivered. After about 15 seconds without
     * success, the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A negative type leaves no active network; any other value is a ConnectivityManager type,
     * such as TYPE_WIFI, reported as connected.
     */
    private static void network(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void cardsOpenTheThreeTools() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // The three arrays run in parallel: card i must open the fragment named at index i, whose
        // layout holds the view at index i.
        int[] cards = {R.id.tools_card_ping, R.id.tools_card_ipinfo, R.id.tools_card_calculator};
        String[] fragments = {"PING", "IP_INFORMATION", "IP_CALCULATOR"};
        int[] views = {R.id.ping_edt_url, R.id.ipinfo_tv_isp, R.id.ipcalculator_edt_ip1};
        for (int i = 0; i < cards.length; i++) {
            tools.findViewById(cards[i]).performClick();
            FragmentHandlerActivity handler = Screens.next(tools, FragmentHandlerActivity.class);
            assertEquals(fragments[i], handler.getIntent().getStringExtra("FRAGMENT"));
            // isShown is true only if the view and every ancestor are visible and attached, so it
            // proves the fragment's layout is on screen.
            assertTrue(handler.findViewById(views[i]).isShown());
        }
    }

    @Test
    public void calculatorWorksOutASubnetAndRefusesBadInput() {
        tool = open("IP_CALCULATOR");
        // Only the first octet is typed, yet the class and default prefix already show: 192 gives
        // Class C with a /24 default.
        type(R.id.ipcalculator_edt_ip1, "192");
        assertEquals("Class C [Private]", text(R.id.ipcalculator_tv_ipclass));
        assertEquals("24", text(R.id.ipcalculator_edt_subnet));
        type(R.id.ipcalculator_edt_ip2, "168");
        type(R.id.ipcalculator_edt_ip3, "1");
        type(R.id.ipcalculator_edt_ip4, "10");

        assertEquals(View.VISIBLE, tool.findViewById(R.id.card_ip_calculate_result).getVisibility());
        assertEquals("192.168.1.10", text(R.id.ipcalculator_tv_ip));
        assertEquals("255.255.255.0", text(R.id.ipcalculator_tv_mask));
        assertEquals("192.168.1.0", text(R.id.ipcalculator_tv_netAdd));
        assertEquals("192.168.1.255", text(R.id.ipcalculator_tv_broadcast));
        assertEquals("254", text(R.id.ipcalculator_tv_hosts));
        assertEquals("192.168.1.1", text(R.id.ipcalculator_tv_firsthost));
        assertEquals("192.168.1.254", text(R.id.ipcalculator_tv_lasthosts));
        // Each octet is shown as eight bits: 192 is 11000000, 168 is 10101000, 1 is 00000001 and
        // 10 is 00001010. The wildcard is the mask with every bit inverted.
        assertEquals("11000000.10101000.00000001.00001010", text(R.id.ipcalculator_tv_ipBinary));
        assertEquals("00000000.00000000.00000000.11111111", text(R.id.ipcalculator_tv_wildMask));

        type(R.id.ipcalculator_edt_subnet, "7");
        assertEquals("Invalid CIDR Value", ShadowToast.getTextOfLatestToast());

        // 256 is one above the largest octet value, so the field is emptied as well as warned
        // about.
        type(R.id.ipcalculator_edt_ip4, "256");
        assertEquals("IPV4 Range Exceeded", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.ipcalculator_edt_ip4));

        // A digit typed before the others is checked where it stands: 2 before 55 is 255, 5
        // before 20 is 520.
        EditText octet = tool.findViewById(R.id.ipcalculator_edt_ip4);
        octet.setText("55");
        octet.getText().insert(0, "2");
        assertEquals("255", text(R.id.ipcalculator_edt_ip4));
        // Inserting 5 would make 520, so the insertion is undone and the earlier 20 stays, rather
        // than the field being emptied as it was for 256.
        octet.setText("20");
        octet.getText().insert(0, "5");
        assertEquals("20", text(R.id.ipcalculator_edt_ip4));
    }

    @Test
    public void pingListsTheChosenCountAndASummary() throws InterruptedException {
        tool = open("PING");
        // Choosing ten pings is what makes the summary report Packets Sent : 10.
        tool.findViewById(R.id.ping_tv_10).performClick();
        type(R.id.ping_edt_url, "127.0.0.1");
        tool.findViewById(R.id.ping_btn_find).performClick();
        // The stop button appears as soon as the run starts; its return to GONE is the end-of-run
        // signal that waitFor watches below.
        assertEquals(View.VISIBLE, tool.findViewById(R.id.ping_btn_stopping).getVisibility());
        // Replies change the list only on the main thread, which has not run yet.
        Thread.sleep(300);
        RecyclerView list = tool.findViewById(R.id.ping_recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor(() -> tool.findViewById(R.id.ping_btn_stopping).getVisibility() == View.GONE);

        List<String> rows = Screens.texts(list, R.id.ip_ping_tv);
        // Ten reply rows plus one summary row make 11, with the summary at position 0.
        assertEquals(11, rows.size());
        assertTrue(rows.get(0).startsWith("IP Address : 127.0.0.1\nPackets Sent : 10\nPacket Loss : 0"));

        // A new run clears the shown rows, even one refused for its empty address.
        type(R.id.ping_edt_url, "");
        tool.findViewById(R.id.ping_btn_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getChildCount counts the row views laid out in the RecyclerView, so 0 means nothing is
        // shown any more.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void pingNeedsAnAddressAndANetwork() {
        tool = open("PING");
        // With the address field still empty, the run is refused with a toast.
        tool.findViewById(R.id.ping_btn_find).performClick();
        assertEquals("Enter Domain or IP", ShadowToast.getTextOfLatestToast());

        // With no active network, a run with an address is refused and the stop button never
        // appears.
        network(-1);
        type(R.id.ping_edt_url, "127.0.0.1");
        tool.findViewById(R.id.ping_btn_find).performClick();
        assertEquals("Internet Not Connected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tool.findViewById(R.id.ping_btn_stopping).getVisibility());
    }

    @Test
    public void ipInformationShowsTheApiAnswerAndTheWifiDetails() throws Exception {
        ipApi = IPApiServer.start(0, "stubs/servers/ranges.csv");
        Constant.API_IPINFO_BASE_URL = "http://127.0.0.1:" + ipApi.getAddress().getPort() + "/json/";
        // Fine location is granted before the screen opens, so no dialog appears, as the null
        // check below confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        network(ConnectivityManager.TYPE_WIFI);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Lab");
        shadowOf(info).setRssi(-45);
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds addresses with the low byte first: 0x0101A8C0 reads C0, A8, 01, 01, which
        // is 192.168.1.1.
        dhcp.gateway = 0x0101A8C0;
        shadowOf(wifi).setDhcpInfo(dhcp);

        tool = open("IP_INFORMATION");
        assertEquals(null, ShadowDialog.getLatestDialog());
        waitFor(() -> tool.findViewById(R.id.ipinfo_progress).getVisibility() == View.GONE);
        assertEquals("127.0.0.1", text(R.id.ipinfo_tv_ip));
        assertEquals("Loopback", text(R.id.ipinfo_tv_isp));
        assertEquals("Localhost", text(R.id.ipinfo_tv_city));
        assertEquals("This Machine", text(R.id.ipinfo_tv_state));

        assertEquals(View.VISIBLE, tool.findViewById(R.id.ip_info_container_wifi).getVisibility());
        assertEquals("\"Lab\"", text(R.id.ipinfo_tv_ssid));
        assertEquals("-45 dBm", text(R.id.ipinfo_tv_signal));
        assertEquals(tool.getColor(R.color.signal_excellent), ((TextView) tool.findViewById(R.id.ipinfo_tv_signal)).getCurrentTextColor());
        // 2437 MHz is 2.4 GHz channel (2437 - 2407) / 5 = 6.
        assertEquals("2437 Mhz Channel(6)", text(R.id.ipinfo_tv_frequency));
        assertEquals("192.168.1.1", text(R.id.ipinfo_tv_gateway));
        assertEquals("WIFI", text(R.id.ipinfo_tv_type));
    }

    @Test
    public void ipInformationReportsFailuresAndAsksForLocation() throws Exception {
        // The IP API call is expected to fail here, which ends in the Unable to get IP Info toast.
        Constant.API_IPINFO_BASE_URL = "http://127.0.0.1:" + Screens.closedPort() + "/json/";
        // A mobile network instead of Wi-Fi keeps the Wi-Fi details container hidden.
        network(ConnectivityManager.TYPE_MOBILE);
        tool = open("IP_INFORMATION");
        // Without fine location granted, opening the screen shows a dialog; cancelling it still
        // lets the lookup finish.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        waitFor(() -> tool.findViewById(R.id.ipinfo_progress).getVisibility() == View.GONE);
        assertEquals("Unable to get IP Info", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tool.findViewById(R.id.ip_info_container_wifi).getVisibility());

        // With no active network, refresh is refused with a toast.
        network(-1);
        tool.findViewById(R.id.ipinfo_img_refresh).performClick();
        assertEquals("Internet Not Connected", ShadowToast.getTextOfLatestToast());
    }
}
