package com.Cyrinix.CLanguage;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int abc=0x7f020000;
        public static final int back=0x7f020001;
        public static final int background=0x7f020002;
        public static final int backgroundimage=0x7f020003;
        public static final int cancl=0x7f020004;
        public static final int cont25=0x7f020005;
        public static final int cont251=0x7f020006;
        public static final int content=0x7f020007;
        public static final int contentimage=0x7f020008;
        public static final int cross=0x7f020009;
        public static final int csplash=0x7f02000a;
        public static final int decrease=0x7f02000b;
        public static final int facebook_icon=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int increase=0x7f02000f;
        public static final int line=0x7f020010;
        public static final int linecopy=0x7f020011;
        public static final int lineeee=0x7f020012;
        public static final int linefour=0x7f020013;
        public static final int linesmall=0x7f020014;
        public static final int pre=0x7f020015;
        public static final int quiz=0x7f020016;
        public static final int sear=0x7f020017;
        public static final int searchb25=0x7f020018;
        public static final int splash=0x7f020019;
        public static final int text=0x7f02001a;
        public static final int tick=0x7f02001b;
        public static final int title=0x7f02001c;
        public static final int twitter_icon=0x7f02001d;
        public static final int upgrade25=0x7f02001e;
        public static final int xyz=0x7f02001f;
    }
    public static final class id {
        public static final int Ad=0x7f080009;
        public static final int Email=0x7f080019;
        public static final int ResizerLayout=0x7f08000c;
        public static final int Resizer_=0x7f08000b;
        public static final int Rm=0x7f08000e;
        public static final int Twiter=0x7f080018;
        public static final int View_Line=0x7f080006;
        public static final int alertrel_=0x7f080003;
        public static final int back=0x7f080001;
        public static final int backsearch=0x7f08001d;
        public static final int button1=0x7f080007;
        public static final int button2=0x7f080014;
        public static final int button3=0x7f080015;
        public static final int button5=0x7f080013;
        public static final int cross=0x7f080023;
        public static final int decrease=0x7f080021;
        public static final int facebook_Share=0x7f080017;
        public static final int feedback=0x7f08001a;
        public static final int increase=0x7f080020;
        public static final int listView1=0x7f080000;
        public static final int lp=0x7f080008;
        public static final int m1=0x7f08001b;
        public static final int progressBar1=0x7f080002;
        public static final int relativeLayout1=0x7f080004;
        public static final int share=0x7f08001e;
        public static final int share_rel_=0x7f08000f;
        public static final int sharing=0x7f080010;
        public static final int spl=0x7f08001f;
        public static final int submit=0x7f08001c;
        public static final int text=0x7f080005;
        public static final int textView1=0x7f080012;
        public static final int textsize=0x7f08000d;
        public static final int title=0x7f080011;
        public static final int web=0x7f08000a;
        public static final int web1=0x7f080016;
        public static final int webview_=0x7f080022;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_purchase=0x7f030001;
        public static final int alertdiluoge=0x7f030002;
        public static final int content=0x7f030003;
        public static final int list=0x7f030004;
        public static final int list_item=0x7f030005;
        public static final int main=0x7f030006;
        public static final int main1=0x7f030007;
        public static final int main2=0x7f030008;
        public static final int search=0x7f030009;
        public static final int share=0x7f03000a;
        public static final int showcontent=0x7f03000b;
        public static final int splash=0x7f03000c;
        public static final int text=0x7f03000d;
        public static final int textview=0x7f03000e;
        public static final int webview=0x7f03000f;
        public static final int zoomimage=0x7f030010;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int Search=0x7f050003;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int button_feedback=0x7f050010;
        public static final int hello_world=0x7f050002;
        public static final int mail_feedback_email=0x7f050012;
        public static final int mail_feedback_subject=0x7f050013;
        public static final int text_button_cancel=0x7f05000d;
        public static final int text_button_cancel_verify=0x7f05000e;
        public static final int text_button_pause=0x7f05000b;
        public static final int text_button_resume=0x7f05000c;
        public static final int text_button_resume_cellular=0x7f050006;
        public static final int text_button_wifi_settings=0x7f050007;
        public static final int text_inapp_message=0x7f05000f;
        public static final int text_paused_cellular=0x7f050004;
        public static final int text_paused_cellular_2=0x7f050005;
        public static final int text_validation_complete=0x7f050009;
        public static final int text_validation_failed=0x7f05000a;
        public static final int text_verifying_download=0x7f050008;
        public static final int title_send_feedback=0x7f050011;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
