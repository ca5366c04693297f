package com.quarovik;

/**
 * Wrapper class for accessing resource identifiers (R.anim.x, R.drawable.y, etc.).
 */
public final class R
{
    private R()
    {
    }

    public static final class anim {
    
        public static int enter_anim = 2130771996;
    
        public static int exit_anim = 2130771997;
    
        private anim()
        {
        }
    }

    public static final class color {
    
        public static int black = 2131034145;
    
        public static int bookmark = 2131034146;
    
        public static int main = 2131034644;
    
        public static int main_variant = 2131034645;
    
        public static int orange_title = 2131034868;
    
        public static int purple_700 = 2131034877;
    
        public static int signal_bad = 2131034884;
    
        public static int signal_excellent = 2131034885;
    
        public static int signal_moderate = 2131034886;
    
        public static int teal_200 = 2131034893;
    
        public static int teal_700 = 2131034894;
    
        public static int toolbar_nonbookmark = 2131034895;
    
        public static int white = 2131034898;
    
        private color()
        {
        }
    }

    public static final class dimen {
    
        public static int dashboard_card_hight = 2131100401;
    
        public static int dashboard_card_img_hight = 2131100402;
    
        public static int dashboard_card_img_width = 2131100403;
    
        public static int dashboard_card_tv = 2131100404;
    
        public static int header_title = 2131100459;
    
        public static int ip_info_key = 2131100467;
    
        public static int ip_info_value = 2131100468;
    
        private dimen()
        {
        }
    }

    public static final class drawable {
    
        public static int aswdc_dark = 2131165304;
    
        public static int aswdc_white = 2131165305;
    
        public static int book = 2131165308;
    
        public static int calculator = 2131165317;
    
        public static int chapters = 2131165318;
    
        public static int command = 2131165319;
    
        public static int darshan_logo = 2131165320;
    
        public static int dialog_background = 2131165326;
    
        public static int dictionary = 2131165327;
    
        public static int diet_logo_white = 2131165328;
    
        public static int du_white = 2131165329;
    
        public static int edt_background_white = 2131165330;
    
        public static int header_background = 2131165331;
    
        public static int ic_bookmark = 2131165333;
    
        public static int ic_developer = 2131165342;
    
        public static int ic_down_arrow = 2131165343;
    
        public static int ic_favorite = 2131165344;
    
        public static int ic_launcher_background = 2131165346;
    
        public static int ic_launcher_foreground = 2131165347;
    
        public static int ic_menu_dots = 2131165351;
    
        public static int ic_previous = 2131165356;
    
        public static int ic_questionmark = 2131165357;
    
        public static int ic_rateus = 2131165358;
    
        public static int ic_refresh = 2131165359;
    
        public static int ic_search = 2131165360;
    
        public static int ic_share = 2131165362;
    
        public static int ic_stop = 2131165363;
    
        public static int ic_up_arrow = 2131165364;
    
        public static int interview = 2131165366;
    
        public static int ip = 2131165367;
    
        public static int logo = 2131165368;
    
        public static int new_tag_background = 2131165428;
    
        public static int newappicon = 2131165429;
    
        public static int ping_pong = 2131165443;
    
        public static int placeholder = 2131165444;
    
        public static int question = 2131165445;
    
        public static int search = 2131165446;
    
        public static int selected_circle = 2131165447;
    
        public static int selected_tab = 2131165448;
    
        public static int star = 2131165449;
    
        public static int update_new_background = 2131165453;
    
        public static int youtube = 2131165454;
    
        private drawable()
        {
        }
    }

    public static final class font {
    
        public static int roboto_black = 2131230720;
    
        public static int roboto_bold = 2131230721;
    
        public static int roboto_light = 2131230722;
    
        public static int roboto_medium = 2131230723;
    
        public static int roboto_regular = 2131230724;
    
        private font()
        {
        }
    }

    public static final class id {
    
        public static int action_title = 2131296325;
    
        public static int btn_favorite_list = 2131296356;
    
        public static int btn_toggle_favorite = 2131296357;
    
        public static int card_ip_calculate_result = 2131296363;
    
        public static int card_item_container = 2131296364;
    
        public static int chapter_item_tv = 2131296374;
    
        public static int chapter_recyclerview = 2131296375;
    
        public static int chapter_tv_title = 2131296376;
    
        public static int constraintLayout = 2131296390;
    
        public static int dashboard_menu_developer = 2131296404;
    
        public static int dashboard_menu_rateus = 2131296405;
    
        public static int dashboard_menu_share = 2131296406;
    
        public static int details_tv_title = 2131296419;
    
        public static int details_wv = 2131296420;
    
        public static int dev_email = 2131296421;
    
        public static int dev_ic_app = 2131296422;
    
        public static int dev_ic_like = 2131296423;
    
        public static int dev_ic_mail = 2131296424;
    
        public static int dev_ic_phone = 2131296425;
    
        public static int dev_ic_rate = 2131296426;
    
        public static int dev_ic_share = 2131296427;
    
        public static int dev_ic_update = 2131296428;
    
        public static int dev_ic_web = 2131296429;
    
        public static int dev_like_fb = 2131296430;
    
        public static int dev_more_apps = 2131296431;
    
        public static int dev_phone = 2131296432;
    
        public static int dev_rate = 2131296433;
    
        public static int dev_share = 2131296434;
    
        public static int dev_tv_appinfo = 2131296435;
    
        public static int dev_tv_copy = 2131296436;
    
        public static int dev_tv_privacy = 2131296437;
    
        public static int dev_update = 2131296438;
    
        public static int dev_web = 2131296439;
    
        public static int developer_img_previous = 2131296440;
    
        public static int developer_wv_detail = 2131296441;
    
        public static int dialog_btn_cancel = 2131296442;
    
        public static int dialog_btn_ok = 2131296443;
    
        public static int dialog_tv_msg = 2131296445;
    
        public static int dictinary_edt_search = 2131296446;
    
        public static int dictinary_img_previous = 2131296447;
    
        public static int dictinary_item_description_container = 2131296448;
    
        public static int dictinary_item_img_toggle = 2131296449;
    
        public static int dictinary_item_tv_description = 2131296450;
    
        public static int dictinary_item_tv_name = 2131296451;
    
        public static int dictinary_rv = 2131296452;
    
        public static int dictinary_tv_notfound = 2131296453;
    
        public static int divider = 2131296461;
    
        public static int favorite_img_previous = 2131296490;
    
        public static int favorite_recyclerview = 2131296491;
    
        public static int favorite_tv_notfound = 2131296492;
    
        public static int favorite_tv_title = 2131296493;
    
        public static int fragment_frame_container = 2131296508;
    
        public static int gate_category_rv = 2131296511;
    
        public static int gate_fragment_frameContainer = 2131296512;
    
        public static int gate_img_btnOpenFavorite = 2131296513;
    
        public static int gate_img_previous = 2131296514;
    
        public static int gate_mcq_linearlayout_markselector = 2131296515;
    
        public static int gate_mcq_rv = 2131296516;
    
        public static int gate_mcq_tv_btn1mark = 2131296517;
    
        public static int gate_mcq_tv_btn2mark = 2131296518;
    
        public static int gate_topicitem_tv_topic = 2131296519;
    
        public static int gate_tv_notFound = 2131296520;
    
        public static int gate_tv_title = 2131296521;
    
        public static int imageView = 2131296547;
    
        public static int imageView2 = 2131296548;
    
        public static int imageView3 = 2131296549;
    
        public static int imageView4 = 2131296550;
    
        public static int imageView5 = 2131296551;
    
        public static int imageView6 = 2131296552;
    
        public static int imageView7 = 2131296553;
    
        public static int imageView8 = 2131296554;
    
        public static int imageView9 = 2131296555;
    
        public static int interview_item_tv_question = 2131296560;
    
        public static int interview_rv = 2131296561;
    
        public static int interview_tv_questionSelector_basic = 2131296562;
    
        public static int interview_tv_questionSelector_intermediate = 2131296563;
    
        public static int ip_info_container_wifi = 2131296566;
    
        public static int ip_ping_tv = 2131296567;
    
        public static int ipcalculator_edt_ip1 = 2131296568;
    
        public static int ipcalculator_edt_ip2 = 2131296569;
    
        public static int ipcalculator_edt_ip3 = 2131296570;
    
        public static int ipcalculator_edt_ip4 = 2131296571;
    
        public static int ipcalculator_edt_subnet = 2131296572;
    
        public static int ipcalculator_img_previous = 2131296573;
    
        public static int ipcalculator_sv = 2131296574;
    
        public static int ipcalculator_tv_broadcast = 2131296575;
    
        public static int ipcalculator_tv_firsthost = 2131296576;
    
        public static int ipcalculator_tv_hosts = 2131296577;
    
        public static int ipcalculator_tv_ip = 2131296578;
    
        public static int ipcalculator_tv_ipBinary = 2131296579;
    
        public static int ipcalculator_tv_ipclass = 2131296580;
    
        public static int ipcalculator_tv_lasthosts = 2131296581;
    
        public static int ipcalculator_tv_mask = 2131296582;
    
        public static int ipcalculator_tv_netAdd = 2131296583;
    
        public static int ipcalculator_tv_subMask = 2131296584;
    
        public static int ipcalculator_tv_title = 2131296585;
    
        public static int ipcalculator_tv_wildMask = 2131296586;
    
        public static int ipinfo_img_previous = 2131296587;
    
        public static int ipinfo_img_refresh = 2131296588;
    
        public static int ipinfo_progress = 2131296589;
    
        public static int ipinfo_tv_bssid = 2131296590;
    
        public static int ipinfo_tv_city = 2131296591;
    
        public static int ipinfo_tv_country = 2131296592;
    
        public static int ipinfo_tv_dns_1 = 2131296593;
    
        public static int ipinfo_tv_dns_2 = 2131296594;
    
        public static int ipinfo_tv_frequency = 2131296595;
    
        public static int ipinfo_tv_gateway = 2131296596;
    
        public static int ipinfo_tv_ip = 2131296597;
    
        public static int ipinfo_tv_ipaddress = 2131296598;
    
        public static int ipinfo_tv_isp = 2131296599;
    
        public static int ipinfo_tv_lease = 2131296600;
    
        public static int ipinfo_tv_mask = 2131296601;
    
        public static int ipinfo_tv_pincode = 2131296602;
    
        public static int ipinfo_tv_server_address = 2131296603;
    
        public static int ipinfo_tv_signal = 2131296604;
    
        public static int ipinfo_tv_speed = 2131296605;
    
        public static int ipinfo_tv_ssid = 2131296606;
    
        public static int ipinfo_tv_state = 2131296607;
    
        public static int ipinfo_tv_title = 2131296608;
    
        public static int ipinfo_tv_type = 2131296609;
    
        public static int item_video_tv_title = 2131296612;
    
        public static int linearLayout = 2131296623;
    
        public static int linearLayout2 = 2131296624;
    
        public static int linearLayout4 = 2131296625;
    
        public static int main_btn_menu = 2131296629;
    
        public static int main_card_chapters = 2131296630;
    
        public static int main_card_dictionary = 2131296631;
    
        public static int main_card_favorite = 2131296632;
    
        public static int main_card_gate = 2131296633;
    
        public static int main_card_interview = 2131296634;
    
        public static int main_card_reference = 2131296635;
    
        public static int main_card_search = 2131296636;
    
        public static int main_card_tools = 2131296637;
    
        public static int main_card_videos = 2131296638;
    
        public static int mcq_btn_sharemcq = 2131296664;
    
        public static int mcq_btn_toggle_favorite = 2131296665;
    
        public static int mcq_item_details_container = 2131296666;
    
        public static int mcq_item_tv_answer = 2131296667;
    
        public static int mcq_item_tv_btnShowMore = 2131296668;
    
        public static int mcq_item_tv_explanation = 2131296669;
    
        public static int mcq_item_tv_no = 2131296670;
    
        public static int mcq_item_tv_option1 = 2131296671;
    
        public static int mcq_item_tv_option2 = 2131296672;
    
        public static int mcq_item_tv_option3 = 2131296673;
    
        public static int mcq_item_tv_option4 = 2131296674;
    
        public static int mcq_item_tv_question = 2131296675;
    
        public static int mcq_item_tv_year = 2131296676;
    
        public static int ping_btn_find = 2131296762;
    
        public static int ping_btn_stopping = 2131296763;
    
        public static int ping_edt_url = 2131296764;
    
        public static int ping_img_previous = 2131296765;
    
        public static int ping_recyclerView = 2131296766;
    
        public static int ping_tv_10 = 2131296767;
    
        public static int ping_tv_15 = 2131296768;
    
        public static int ping_tv_20 = 2131296769;
    
        public static int ping_tv_5 = 2131296770;
    
        public static int ping_tv_title = 2131296771;
    
        public static int progressBar = 2131296775;
    
        public static int reference_img_book = 2131296781;
    
        public static int reference_img_previous = 2131296782;
    
        public static int reference_item_tv_author = 2131296783;
    
        public static int reference_item_tv_bookname = 2131296784;
    
        public static int reference_item_tv_publication = 2131296785;
    
        public static int reference_recyclerview = 2131296786;
    
        public static int reference_tv_title = 2131296787;
    
        public static int search_edt_topic = 2131296811;
    
        public static int search_img_previous = 2131296813;
    
        public static int search_rv_topic = 2131296816;
    
        public static int search_tv_notfound = 2131296818;
    
        public static int search_tv_title = 2131296819;
    
        public static int splash_linear_updatecontainer = 2131296841;
    
        public static int textView = 2131296885;
    
        public static int textView4 = 2131296886;
    
        public static int tools_card_calculator = 2131296901;
    
        public static int tools_card_ipinfo = 2131296902;
    
        public static int tools_card_ping = 2131296903;
    
        public static int topic_edt_search = 2131296906;
    
        public static int topic_img_previous = 2131296907;
    
        public static int topic_recyclerview = 2131296908;
    
        public static int topic_tv_notfound = 2131296909;
    
        public static int topic_tv_title = 2131296910;
    
        public static int video_edt_search = 2131296929;
    
        public static int video_img_previous = 2131296930;
    
        public static int video_img_thumb = 2131296931;
    
        public static int video_rv_videos = 2131296932;
    
        public static int video_tv_notfound = 2131296933;
    
        public static int video_tv_title = 2131296934;
    
        private id()
        {
        }
    }

    public static final class layout {
    
        public static int activity_chapters = 2131492892;
    
        public static int activity_developer = 2131492893;
    
        public static int activity_dictionary = 2131492894;
    
        public static int activity_favorite_topics = 2131492895;
    
        public static int activity_fragment_handler = 2131492896;
    
        public static int activity_gate_questions = 2131492897;
    
        public static int activity_interview_questions = 2131492898;
    
        public static int activity_main = 2131492899;
    
        public static int activity_reference_books = 2131492900;
    
        public static int activity_search_topics = 2131492901;
    
        public static int activity_splash = 2131492902;
    
        public static int activity_tools = 2131492903;
    
        public static int activity_topic_details = 2131492904;
    
        public static int activity_topics = 2131492905;
    
        public static int activity_videos = 2131492906;
    
        public static int card_ip_address = 2131492907;
    
        public static int card_ip_info = 2131492908;
    
        public static int card_wifi_info = 2131492909;
    
        public static int chapter_item_layout = 2131492910;
    
        public static int dictionary_item_layout = 2131492927;
    
        public static int fragment_gate_category = 2131492929;
    
        public static int fragment_gate_mcq = 2131492930;
    
        public static int fragment_ip_calculator = 2131492931;
    
        public static int fragment_ip_information = 2131492932;
    
        public static int fragment_ping = 2131492933;
    
        public static int gate_topic_item = 2131492934;
    
        public static int interview_question_layout = 2131492937;
    
        public static int ip_item_layout = 2131492938;
    
        public static int location_permission_dialog = 2131492939;
    
        public static int mcq_item_layout = 2131492959;
    
        public static int reference_book_item_layout = 2131493007;
    
        public static int topic_item_layout = 2131493013;
    
        public static int update_running_dialog = 2131493014;
    
        public static int video_item_layout = 2131493015;
    
        private layout()
        {
        }
    }

    public static final class menu {
    
        public static int dashboard_menu = 2131623936;
    
        private menu()
        {
        }
    }

    public static final class mipmap {
    
        public static int ic_launcher = 2131689472;
    
        public static int ic_launcher_foreground = 2131689473;
    
        public static int ic_launcher_round = 2131689474;
    
        private mipmap()
        {
        }
    }

    public static final class string {
    
        public static int activity_chapter = 2131820571;
    
        public static int activity_details = 2131820572;
    
        public static int activity_dictionary = 2131820573;
    
        public static int activity_favorite = 2131820574;
    
        public static int activity_interview = 2131820575;
    
        public static int activity_reference_book = 2131820576;
    
        public static int activity_search = 2131820577;
    
        public static int activity_tools = 2131820578;
    
        public static int activity_topic = 2131820579;
    
        public static int activity_video = 2131820580;
    
        public static int app_name = 2131820582;
    
        public static int email_address_icon = 2131820601;
    
        public static int fragment_ip_calculator = 2131820607;
    
        public static int fragment_ip_info = 2131820608;
    
        public static int fragment_ping = 2131820609;
    
        public static int location_permission_text = 2131820613;
    
        public static int phone_icon = 2131820719;
    
        public static int share = 2131820724;
    
        public static int university_name = 2131820728;
    
        private string()
        {
        }
    }

    public static final class style {
    
        public static int CircularProgress = 2131886370;
    
        public static int CustomTextStyle = 2131886371;
    
        public static int ProgressBlue = 2131886406;
    
        public static int Theme_ComputerNetworks = 2131886633;
    
        private style()
        {
        }
    }
}
