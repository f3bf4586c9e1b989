/*
 * Shows a three-wheel province, city and district picker built from a Country, and reports the
 * choice as one string. setCityData turns the province list into three parallel nested lists of
 * names, where entry i of each belongs to the same province. It then feeds the first entries of
 * those lists to the wheels. Turning the province wheel rebuilds the city wheel and then calls the
 * city handler, which rebuilds the district wheel, so the lower wheels follow each change above
 * them. The confirm button reads the three current indices back into those lists, passes the
 * joined names to the registered listener, then dismisses.
 */
package ixrilor.com.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixrilor.com.pickerview.adapter.ArrayWheelAdapter;
import ixrilor.com.pickerview.core.WheelView;
import ixrilor.com.pickerview.listener.OnItemSelectedListener;
import ixrilor.com.pickerview.model.City;
import ixrilor.com.pickerview.model.Country;
import ixrilor.com.pickerview.model.District;
import ixrilor.com.pickerview.model.Province;
import ixrilor.com.pickerview.view.BaseView;

public class CityPickView extends BaseView {
    WheelView provinceWheelPicker;
    WheelView cityWheelPicker;
    WheelView districtWheelPicker;
    TextView sureTextView;
    TextView cancelTextView;

    /**
     * Province names in list order; index i here is the same province as index i in the two nested
     * lists below.
     */
    ArrayList<String> provinceOptionsItems;
    ArrayList<ArrayList<String>> cityOptionsItems;
    /**
     * Indexed by province, then city, then district; a province or city with no children keeps an
     * empty list so positions stay aligned with the wheels.
     */
    ArrayList<ArrayList<ArrayList<String>>> districtOptionsItems;
    OnCityDialogDisMissListener mOnCityDialogDisMissListener;

    public CityPickView(Context context) {
        super(context);
        initAttrs();
    }

    private void initAttrs() {
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setBackgroundDrawable(new BitmapDrawable());
    }


    @Override
    public void initView() {
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.layout_city_pickview, null);
        setContentView(view);
        provinceWheelPicker = (WheelView) view.findViewById(R.id.wheelView_province);
        cityWheelPicker = (WheelView) view.findViewById(R.id.wheelView_city);
        districtWheelPicker = (WheelView) view.findViewById(R.id.wheelView_district);
        sureTextView = (TextView) view.findViewById(R.id.textView_sure);
        cancelTextView = (TextView) view.findViewById(R.id.textView_cancel);

        provinceWheelPicker.setCyclic(false);
        cityWheelPicker.setCyclic(false);
        districtWheelPicker.setCyclic(false);

        setListener();
    }

    public void setCityData(Country country) {
        List<Province> provinceList = country.getCitylist();

        provinceOptionsItems = getProvinceOptionsItems(provinceList);
        provinceWheelPicker.setAdapter (new ArrayWheelAdapter<String>(provinceOptionsItems));
        provinceWheelPicker.setCurrentItem(0);

        // The wheels are seeded from get(0) and get(0).get(0), so the country needs at least one
        // province and its first province at least one city, or these lookups throw
        // IndexOutOfBoundsException.
        cityOptionsItems = getCityOptionsItems(provinceList);
        if (cityOptionsItems == null) {
            cityWheelPicker.setVisibility(View.INVISIBLE);
        }else {
            cityWheelPicker.setAdapter(new ArrayWheelAdapter<String>(cityOptionsItems.get(0)));
            cityWheelPicker.setCurrentItem(0);
        }

        districtOptionsItems = getDistrictOptionsItems(provinceList);
        if (districtOptionsItems == null) {
            districtWheelPicker.setVisibility(View.INVISIBLE);
        }else {
            districtWheelPicker.setAdapter(new ArrayWheelAdapter<String>(districtOptionsItems.get(0).get(0)));
            districtWheelPicker.setCurrentItem(0);
        }

        // The handlers read the option lists and the other wheels' positions, so they are attached
        // only once all three wheels hold data.
        provinceWheelPicker.setOnItemSelectedListener(onItemSelectedListener_province);
        cityWheelPicker.setOnItemSelectedListener(onItemSelectedListener_city);
    }

    OnItemSelectedListener onItemSelectedListener_province = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            int option2 = 0;
            if (cityOptionsItems != null) {
                // Keeps the city position the user had if the new province has that many cities,
                // otherwise snaps to its last city: at index 5 with a 3-city province, option2
                // becomes 2.
                option2 = cityWheelPicker.getCurrentItem();
                if (option2 >= cityOptionsItems.get(index).size() - 1) {
                    option2 = cityOptionsItems.get(index).size() - 1;
                }
                cityWheelPicker.setAdapter (new ArrayWheelAdapter<String>(cityOptionsItems.get(index)));
                cityWheelPicker.setCurrentItem(option2);

            }
            if (districtOptionsItems != null) {
                // Cascades to the district wheel by calling the city handler directly with the
                // clamped city index, as if the city wheel had been turned.
                onItemSelectedListener_city.onItemSelected(option2);
            }
        }
    };

    OnItemSelectedListener onItemSelectedListener_city = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            if (districtOptionsItems != null) {
                // The province index comes from the wheel and is clamped to the last province so
                // the lookups below stay in range.
                int option1 = provinceWheelPicker.getCurrentItem();
                if (option1 >= districtOptionsItems.size() - 1) {
                    option1 = districtOptionsItems.size() - 1;
                }
                // The city index is clamped the same way, because on a cascade it comes from the
                // province handler rather than from the city wheel itself.
                if (index >= cityOptionsItems.get(option1).size() - 1) {
                    index = cityOptionsItems.get(option1).size() - 1;
                }
                // Keeps the district position if the new city has that many districts, otherwise
                // moves to its last one.
                int option3 = districtWheelPicker.getCurrentItem();

                // A province with no cities has an empty entry here, so the district adapter is
                // left unchanged.
                if (districtOptionsItems.get(option1).size() > 0) {
                    if (option3 >= districtOptionsItems.get(option1).get(index).size() - 1) {
                        option3 = districtOptionsItems.get(option1).get(index).size() - 1;
                    }
                    districtWheelPicker.setAdapter (new ArrayWheelAdapter<String>(districtOptionsItems.get(provinceWheelPicker.getCurrentItem()).get(index)));
                }
                districtWheelPicker.setCurrentItem(option3);
            }
        }
    };

    private void setListener() {
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names are looked up only when a listener is registered; the popup is dismissed
                // either way.
                if (mOnCityDialogDisMissListener != null) {
                    String province = provinceOptionsItems.get(provinceWheelPicker.getCurrentItem());
                    String city = "";
                    String district = "";
                    // An empty list leaves city or district as an empty string, so a province
                    // without cities yields its name followed by two spaces.
                    if (cityOptionsItems.get(provinceWheelPicker.getCurrentItem()).size() > 0) {
                        city = cityOptionsItems.get(provinceWheelPicker.getCurrentItem()).get(cityWheelPicker.getCurrentItem());
                    }
                    if (districtOptionsItems.get(provinceWheelPicker.getCurrentItem()).size() > 0 && districtOptionsItems.get(provinceWheelPicker.getCurrentItem()).get(cityWheelPicker.getCurrentItem()).size() > 0) {
                        district = districtOptionsItems.get(provinceWheelPicker.getCurrentItem()).get(cityWheelPicker.getCurrentItem()).get(districtWheelPicker.getCurrentItem());
                    }
                    // The three parts are joined with single spaces, for example "A B C".
                    mOnCityDialogDisMissListener.onDisMiss(province + " " + city + " " + district);
                }
                dismiss();
            }
        });
    }

    public void setOnDialogDisMissListener(OnCityDialogDisMissListener onDialogDisMissListener) {
        this.mOnCityDialogDisMissListener = onDialogDisMissListener;
    }

    public interface OnCityDialogDisMissListener {
        void onDisMiss(String date);
    }

    /**
     * Collects each province's getP value in list order; these become the first wheel's items.
     */
    private ArrayList<String> getProvinceOptionsItems(List<Province> cityList) {
        ArrayList<String> option1Items = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            Province country = cityList.get(i);
            option1Items.add(country.getP());
        }
        return option1Items;
    }

    /**
     * Builds one name list per province from its cities' getN values. A null city list still adds
     * an empty list, so the outer index keeps matching the province index.
     */
    private ArrayList<ArrayList<String>> getCityOptionsItems(List<Province> provinceList) {
        ArrayList<ArrayList<String>> option2Items = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<String> options2Items_01 = new ArrayList<>();
            Province province = provinceList.get(i);
            List<City> cityList = province.getC();
            if (cityList != null) {
                for (int c = 0; c < cityList.size(); c++) {
                    City city = cityList.get(c);
                    options2Items_01.add(city.getN());
                }
                option2Items.add(options2Items_01);
            } else {
                option2Items.add(new ArrayList());
            }
        }
        return option2Items;
    }

    /**
     * Same walk one level deeper: each city contributes a list of its districts' getS values, and
     * a null at either level adds an empty list in that slot.
     */
    private ArrayList<ArrayList<ArrayList<String>>> getDistrictOptionsItems(List<Province> provinceList) {
        ArrayList<ArrayList<ArrayList<String>>> option3Items = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            Province province = provinceList.get(i);
            List<City> cityList = province.getC();
            if (cityList != null) {
                for (int c = 0; c < cityList.size(); c++) {
                    ArrayList<String> options3Items_02 = new ArrayList<>();
                    City city = cityList.get(c);
                    List<District> districtList = city.getA();
                    if (districtList != null) {
                        for (int d = 0; d < districtList.size(); d++) {
                            District district = districtList.get(d);
                            options3Items_02.add(district.getS());
                        }
                        options3Items_01.add(options3Items_02);
                    } else {
                        options3Items_01.add(new ArrayList());
                    }
                }
                option3Items.add(options3Items_01);
            } else {
                option3Items.add(new ArrayList());
            }
        }
        return option3Items;
    }
}
