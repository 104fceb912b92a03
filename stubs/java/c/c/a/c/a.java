// Stand-in for AndroidPicker (kept under the names the app uses): holds only the members this app calls.
package c.c.a.c;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import c.c.a.c.p.g_2;
import c.c.a.c.q.b_2;
import c.c.a.c.q.c_2;
import c.c.a.c.q.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Address picker: a bottom dialog with province, city and county wheels over a small built-in
 * region table; confirm reports the picked entities.
 */
public class a {

    /**
     * Five built-in rows stand for the region data here, unlike AndroidPicker, whose address
     * picker reads a full nationwide province, city and county data set. A name outside these rows
     * exists only once U adds it.
     */
    private static final String[] REGIONS = {
            "广东省|深圳市|南山区,福田区,罗湖区,宝安区,龙岗区",
            "广东省|广州市|天河区,越秀区,海珠区,白云区",
            "北京市|北京市|东城区,西城区,朝阳区,海淀区",
            "上海市|上海市|黄浦区,徐汇区,静安区,浦东新区",
            "浙江省|杭州市|上城区,西湖区,滨江区,余杭区",
    };

    private final Activity activity;
    private final List<h_2> provinces = new ArrayList<>();
    private int mode;
    private String province;
    private String city;
    private String county;
    private g_2 listener;

    public a(Activity activity) {
        this.activity = activity;
        for (String row : REGIONS) {
            String[] f = row.split("\\|");
            b_2 c = province(f[0]).city(f[1]);
            for (String d : f[2].split(",")) {
                c.county(d);
            }
        }
    }

    private h_2 province(String name) {
        for (h_2 p : provinces) {
            if (p.c().equals(name)) {
                return p;
            }
        }
        h_2 p = new h_2(name);
        provinces.add(p);
        return p;
    }

    /** Address mode: 0 shows province, city and county; other modes leave the county wheel out. */
    public void X(int mode) {
        this.mode = mode;
    }

    /** The province, city and county selected when the picker opens (added to the table if new). */
    public void U(String province, String city, String county) {
        if (province != null && city != null && county != null) {
            province(province).city(city).county(county);
        }
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public void b0(g_2 listener) {
        this.listener = listener;
    }

    /**
     * Builds plain NumberPicker wheels in a basic Dialog, unlike AndroidPicker, which draws its
     * own wheel views and styling.
     */
    public void show() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button(bar, android.R.string.cancel);
        TextView ok = button(bar, android.R.string.ok);
        LinearLayout wheels = new LinearLayout(activity);
        root.addView(bar);
        root.addView(wheels);
        NumberPicker pw = wheel(wheels);
        NumberPicker cw = wheel(wheels);
        NumberPicker dw = wheel(wheels);
        dw.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        List<String> names = new ArrayList<>();
        for (h_2 p : provinces) {
            names.add(p.c());
        }
        fill(pw, names, province);
        Runnable counties = () -> fill(dw, countyNames(provinces.get(pw.getValue()).cities().get(cw.getValue())), county);
        Runnable cities = () -> {
            List<String> n = new ArrayList<>();
            for (b_2 c : provinces.get(pw.getValue()).cities()) {
                n.add(c.c());
            }
            fill(cw, n, city);
            counties.run();
        };
        cities.run();
        pw.setOnValueChangedListener((v, o, n) -> cities.run());
        cw.setOnValueChangedListener((v, o, n) -> counties.run());
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            h_2 p = provinces.get(pw.getValue());
            b_2 c = p.cities().get(cw.getValue());
            c_2 d = c.counties().get(dw.getValue());
            U(p.c(), c.c(), d.c());
            dialog.dismiss();
            if (listener != null) {
                listener.a(p, c, d);
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static List<String> countyNames(b_2 city) {
        List<String> n = new ArrayList<>();
        for (c_2 c : city.counties()) {
            n.add(c.c());
        }
        return n;
    }

    private static void fill(NumberPicker wheel, List<String> names, String selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(Math.max(0, names.indexOf(selected)));
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker p = new NumberPicker(activity);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private TextView button(LinearLayout row, int text) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        row.addView(t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return t;
    }
}
