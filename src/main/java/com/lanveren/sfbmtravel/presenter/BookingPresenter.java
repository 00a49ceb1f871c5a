/*
 * Presents flight booking. It forwards search, detail, booking and order queries to a FlightApi,
 * handing each a new callback object built around this presenter, and it computes and formats
 * per-passenger fares for the booking screens. Each view-taking constructor sets just one of the
 * five view fields plus the shared request queue, and the other view fields stay null. Booking
 * parameters are gathered by chaining the put methods on one TreeMap, which bookFlight then signs
 * before sending. Recent cities and the contact person are kept as JSON strings in private
 * SharedPreferences files.
 */
package com.lanveren.sfbmtravel.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.lanveren.sfbmtravel.api.FlightApiImpl;
import com.lanveren.sfbmtravel.api.service.FlightApi;
import com.lanveren.sfbmtravel.bean.Cabin;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.Contacter;
import com.lanveren.sfbmtravel.bean.FlightInfo;
import com.lanveren.sfbmtravel.bean.Passenger;
import com.lanveren.sfbmtravel.bean.PriceParam;
import com.lanveren.sfbmtravel.bean.RouteParam;
import com.lanveren.sfbmtravel.callback.MapBundleCallback;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.callback.FlightBookView;
import com.lanveren.sfbmtravel.view.callback.FlightResultView;
import com.lanveren.sfbmtravel.view.callback.FlightSearchView;
import com.lanveren.sfbmtravel.view.callback.PlaneOrderDetailView;
import com.lanveren.sfbmtravel.view.callback.PlaneOrderRefreshView;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

public class BookingPresenter implements MapBundleCallback {

    /**
     * Each presenter creates its own FlightApiImpl, and every request goes through it with the
     * requestQueue field.
     */
    private FlightApi api = new FlightApiImpl();

    /**
     * These view fields are package-private. Each constructor except the no-argument one fills
     * exactly one of them.
     */
    FlightResultView flightView;
    FlightBookView bookView;
    PlaneOrderDetailView detailView;
    PlaneOrderRefreshView orderListView;
    FlightSearchView searchView;

    /**
     * This is the Volley queue handed to every api call. After the no-argument constructor it
     * stays null, so network methods on such an instance pass null along.
     */
    private RequestQueue requestQueue;

    public BookingPresenter(){

    }

    public BookingPresenter(FlightSearchView searchView, RequestQueue requestQueue){
        this.searchView = searchView;
        this.requestQueue = requestQueue;
    }

    public BookingPresenter(FlightResultView view, RequestQueue requestQueue) {
        this.flightView = view;
        this.requestQueue = requestQueue;
    }

    public BookingPresenter(FlightBookView bookView, RequestQueue requestQueue) {
        this.bookView = bookView;
        this.requestQueue = requestQueue;
    }

    public BookingPresenter(PlaneOrderDetailView detailView, RequestQueue requestQueue) {
        this.detailView = detailView;
        this.requestQueue = requestQueue;
    }

    public BookingPresenter(PlaneOrderRefreshView orderListView, RequestQueue requestQueue) {
        this.orderListView = orderListView;
        this.requestQueue = requestQueue;
    }

    @Override
    public void searchFlights(Object tag, String departCityCode, String arriveCityCode, String departDate) {
        // TreeMap keeps keys sorted by name, so the parameters iterate as arriveCityCode,
        // departCityCode, departDate whatever order they are put in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("departCityCode", departCityCode);
        params.put("arriveCityCode", arriveCityCode);
        params.put("departDate", departDate);
        // A fresh callback holding this presenter is made per request, so the response is
        // delivered with a reference back to this instance.
        api.searchFlights(tag, params, new FlightSearchCallback(this), requestQueue);
    }

    @Override
    public void getFlightDetail(Object tag, TreeMap<String, String> params) {
        // The caller's params go to the api as given, with no keys added.
        api.getFlightDetail(tag, params, new FlightDetailCallback(this), requestQueue);
    }

    @Override
    public void bookFlight(Object tag, TreeMap<String, String> params) {
        // Only the map returned by CommonUtils.sign is sent. Every put* call on params therefore
        // has to happen before bookFlight.
        TreeMap<String, String> signedParams = CommonUtils.sign(params);
        api.bookFlight(tag, signedParams, new FlightBookCallback(this), requestQueue);
    }

    @Override
    public void getOrderList(Object tag, String userId) {
        TreeMap<String, String> params = new TreeMap<>();
        // The key is spelled userID here and in getOrderDetail, unlike the camel-case keys used by
        // searchFlights.
        params.put("userID", userId);
        api.getOrderList(tag, params, new PlaneOrderListCallback(this), requestQueue);
    }

    @Override
    public void getOrderDetail(Object tag, String orderId, String userId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("orderID", orderId);
        params.put("userID", userId);
        api.getOrderDetail(tag, params, new PlaneOrderDetailCallback(this), requestQueue);
    }

    /*
     * 将出发到达的城市名拼接
     * 如：北京-上海
     * */
    public String formatRouteName(City departCity, City arriveCity) {
        // For example, cities named A and B give "A-B". A null city throws NullPointerException on
        // getCityName.
        return String.format("%s-%s", departCity.getCityName(), arriveCity.getCityName());
    }

    /*
     * 将出发日期星期和路线名称拼接
     * */
    public String formatDateRoute(City departCity, City arriveCity, Calendar departDate) {
        // Date, weekday and route are joined by one space, then two spaces. A date D, weekday W
        // and route A-B give "D W  A-B".
        return String.format("%s %s  %s", CommonUtils.formatDate(departDate), CommonUtils.formatWeekday(departDate), formatRouteName(departCity, arriveCity));
    }

    /*
     * 计算一个成人的总价格
     * 将成人机建+综燃+cabin中对应下单条目的票价相加，返回该值
     * */
    public long getAdultTotal(FlightInfo flightInfo, int selectFlight) {
        // selectFlight indexes the cabin list, and an index outside it throws
        // IndexOutOfBoundsException. Example: airport tax 50, oil tax 20 and cabin adult price 800
        // give 870.
        long adultTaxFee = flightInfo.getAdultAirportTax() + flightInfo.getAdultOilTax();
        return adultTaxFee + flightInfo.getCabins().get(selectFlight).getAdultPrice();
    }

    /**
     * This sums taxes and cabin prices of both legs for one adult, with cabins passed directly
     * instead of by index. Example: depart 50+20+600 and return 50+20+700 give 1440. Every
     * argument must be non-null.
     */
    public long getAdultRoundTripTotal(FlightInfo departFlightInfo, Cabin departCabin, FlightInfo returnFlightInfo, Cabin returnCabin) {
        return departFlightInfo.getAdultAirportTax() +
                departFlightInfo.getAdultOilTax() +
                departCabin.getAdultPrice() +
                returnFlightInfo.getAdultAirportTax() +
                returnFlightInfo.getAdultOilTax() +
                returnCabin.getAdultPrice();
    }

    /**
     * This is the same as getAdultTotal but uses the child tax and price fields. select indexes
     * the cabin list.
     */
    public long getChildTotal(FlightInfo flightInfo, int select) {
        long childTaxFee = flightInfo.getChildAirportTax() + flightInfo.getChildOilTax();
        return childTaxFee + flightInfo.getCabins().get(select).getChildPrice();
    }

    /**
     * This mirrors getAdultRoundTripTotal using child taxes and prices of both legs.
     */
    public long getChildRoundTripTotal(FlightInfo departFlightInfo, Cabin departCabin, FlightInfo returnFlightInfo, Cabin returnCabin) {
        return departFlightInfo.getChildAirportTax() +
                departFlightInfo.getChildOilTax() +
                departCabin.getChildPrice() +
                returnFlightInfo.getChildAirportTax() +
                returnFlightInfo.getChildOilTax() +
                returnCabin.getChildPrice();
    }

    /**
     * This is the same as getAdultTotal but uses the baby tax and price fields.
     */
    public long getBabyTotal(FlightInfo flightInfo, int select) {
        long babyTaxFee = flightInfo.getBabyAirportTax() + flightInfo.getBabyOilTax();
        return babyTaxFee + flightInfo.getCabins().get(select).getBabyPrice();
    }

    /**
     * This mirrors getAdultRoundTripTotal using baby taxes and prices of both legs.
     */
    public long getBabyRoundTripTotal(FlightInfo departFlightInfo, Cabin departCabin, FlightInfo returnFlightInfo, Cabin returnCabin) {
        return departFlightInfo.getBabyAirportTax() +
                departFlightInfo.getBabyOilTax() +
                departCabin.getBabyPrice() +
                returnFlightInfo.getBabyAirportTax() +
                returnFlightInfo.getBabyOilTax() +
                returnCabin.getBabyPrice();
    }

    /**
     * The type code selects the passenger kind: 1 is adult, 2 is child and 3 is baby.
     */
    public String formatRoundTripFare(int type, FlightInfo departFlightInfo, Cabin departCabin, FlightInfo returnFlightInfo, Cabin returnCabin) {
        String typeName = "";
        // faeLine collects the bare fares of both cabins and aituax collects oil plus airport tax
        // of both flights.
        long faeLine = 0, aituax = 0;
        // Any other type code matches no case. It leaves the label empty and both amounts 0, yet
        // still returns a formatted line.
        switch (type) {
            case 1:
                typeName = "成人:";
                faeLine = departCabin.getAdultPrice() + returnCabin.getAdultPrice();
                aituax = departFlightInfo.getAdultOilTax() + departFlightInfo.getAdultAirportTax() +
                        returnFlightInfo.getAdultOilTax() + returnFlightInfo.getAdultAirportTax();
                break;
            case 2:
                typeName = "儿童:";
                faeLine = departCabin.getChildPrice() + returnCabin.getChildPrice();
                aituax = departFlightInfo.getChildOilTax() + departFlightInfo.getChildAirportTax() +
                        returnFlightInfo.getChildOilTax() + returnFlightInfo.getChildAirportTax();
                break;
            case 3:
                typeName = "婴儿:";
                faeLine = departCabin.getBabyPrice() + returnCabin.getBabyPrice();
                aituax = departFlightInfo.getBabyOilTax() + departFlightInfo.getBabyAirportTax() +
                        returnFlightInfo.getBabyOilTax() + returnFlightInfo.getBabyAirportTax();
                break;
        }
        // This uses the same pattern as formatFareLine, so one-way and round-trip rows read alike,
        // with both amounts passed through CommonUtils.formatPrice.
        return String.format("%s票价%s燃油+基建燃油%s", typeName, CommonUtils.formatPrice(faeLine), CommonUtils.formatPrice(aituax));
    }

    /*
     * 将裸价，机建，燃油拼接成字符串，返回成人儿童婴儿在订单中应该占有的一条
     * */
    public String formatFareLine(int type, FlightInfo flightInfo, int select) {
        // This is the one-way form of formatRoundTripFare. The fare comes from the cabin at index
        // select and the taxes from this flight only.
        long faeLine = 0, aituax = 0;
        String typeName = "";
        // Unknown type codes fall through with an empty label and zero amounts.
        switch (type) {
            case 1:
                typeName = "成人:";
                faeLine = flightInfo.getCabins().get(select).getAdultPrice();
                aituax = flightInfo.getAdultOilTax() + flightInfo.getAdultAirportTax();
                break;
            case 2:
                typeName = "儿童:";
                faeLine = flightInfo.getCabins().get(select).getChildPrice();
                aituax = flightInfo.getChildOilTax() + flightInfo.getChildAirportTax();
                break;
            case 3:
                typeName = "婴儿:";
                faeLine = flightInfo.getCabins().get(select).getBabyPrice();
                aituax = flightInfo.getBabyOilTax() + flightInfo.getBabyAirportTax();
                break;
        }
        return String.format("%s票价%s燃油+基建燃油%s", typeName, CommonUtils.formatPrice(faeLine), CommonUtils.formatPrice(aituax));
    }

    /*
     * 计算总机票总钱数
     * */
    public long sumPassengerFares(List<Passenger> passengerList,
                                  long adultTotal, long childTotal, long babyTotal,
                                  long insurancePrice) {
        // Insurance is added once per counted passenger. Example: two adults and one child, with
        // adultTotal 870, childTotal 450 and insurance 30, give 2×900 + 480 = 2280.
        long adultSum = 0, childSum = 0, babySum = 0;
        // Passengers whose type is not 1, 2 or 3 add nothing. An empty list returns 0.
        for (Passenger passenger : passengerList) {
            if (passenger.getType() == 1) {
                adultSum += adultTotal + insurancePrice;
            } else if (passenger.getType() == 2) {
                childSum += childTotal + insurancePrice;
            } else if (passenger.getType() == 3) {
                babySum += babyTotal + insurancePrice;
            }
        }
        return adultSum + childSum + babySum;
    }

    /**
     * This sums only bare cabin prices, with no taxes, per passenger type. It adds the return
     * cabin when present, so a one-way booking passes null for returnCabin.
     */
    public long sumCabinFares(List<Passenger> passengerList, Cabin departCabin, Cabin returnCabin) {
        // The per-type prices for both legs are added first, so the loop below only multiplies
        // them by passenger count.
        int adultTotal = 0, childTotal = 0, babyTotal = 0;
        if (departCabin != null) {
            adultTotal += departCabin.getAdultPrice();
            childTotal += departCabin.getChildPrice();
            babyTotal += departCabin.getBabyPrice();
        }
        if (returnCabin != null) {
            adultTotal += returnCabin.getAdultPrice();
            childTotal += returnCabin.getChildPrice();
            babyTotal += returnCabin.getBabyPrice();
        }
        // Example: adult prices 600 and 700 make adultTotal 1300, and two adults give 2600.
        int adultSum = 0, childSum = 0, babySum = 0;
        for (Passenger passenger : passengerList) {
            if (passenger.getType() == 1) {
                adultSum += adultTotal;
            } else if (passenger.getType() == 2) {
                childSum += childTotal;
            } else if (passenger.getType() == 3) {
                babySum += babyTotal;
            }
        }
        return adultSum + childSum + babySum;
    }

    /**
     * This adds airport tax only, per passenger type, over whichever flights are non-null. The
     * accumulators named ...OilTax hold airport tax values.
     */
    public long sumAirportTaxes(List<Passenger> passengerList, FlightInfo departFlightInfo, FlightInfo returnFlightInfo) {
        long adultOilTax = 0, childOilTax = 0, babyOilTax = 0;
        if (departFlightInfo != null) {
            adultOilTax += departFlightInfo.getAdultAirportTax();
            childOilTax += departFlightInfo.getChildAirportTax();
            babyOilTax += departFlightInfo.getBabyAirportTax();
        }
        if (returnFlightInfo != null) {
            adultOilTax += returnFlightInfo.getAdultAirportTax();
            childOilTax += returnFlightInfo.getChildAirportTax();
            babyOilTax += returnFlightInfo.getBabyAirportTax();
        }

        // Example: adult airport tax 50 on each leg gives 100 per adult, and three adults give
        // 300.
        long adultTaxSum = 0, childTaxSum = 0, babyTaxSum = 0;
        for (Passenger passenger : passengerList) {
            if (passenger.getType() == 1) {
                adultTaxSum += adultOilTax;
            } else if (passenger.getType() == 2) {
                childTaxSum += childOilTax;
            } else if (passenger.getType() == 3) {
                babyTaxSum += babyOilTax;
            }
        }
        return adultTaxSum + childTaxSum + babyTaxSum;
    }

    /**
     * This is the oil-tax counterpart of sumAirportTaxes. Null flights are skipped, and passengers
     * of types other than 1, 2 or 3 are ignored.
     */
    public long sumOilTaxes(List<Passenger> passengerList, FlightInfo departFlightInfo, FlightInfo returnFlightInfo) {
        long adultTax = 0, childTax = 0, babyTax = 0;
        if (departFlightInfo != null) {
            adultTax += departFlightInfo.getAdultOilTax();
            childTax += departFlightInfo.getChildOilTax();
            babyTax += departFlightInfo.getBabyOilTax();
        }
        if (returnFlightInfo != null) {
            adultTax += returnFlightInfo.getAdultOilTax();
            childTax += returnFlightInfo.getChildOilTax();
            babyTax += returnFlightInfo.getBabyOilTax();
        }

        long adultSum = 0, childSum = 0, babySum = 0;
        for (Passenger passenger : passengerList) {
            if (passenger.getType() == 1) {
                adultSum += adultTax;
            } else if (passenger.getType() == 2) {
                childSum += childTax;
            } else if (passenger.getType() == 3) {
                babySum += babyTax;
            }
        }
        return adultSum + childSum + babySum;
    }

    /**
     * The contact is stored as one JSON string under "contacter". Returning this lets put calls
     * chain. A second call replaces the earlier value for the same key.
     */
    public BookingPresenter putContacter(TreeMap<String, String> params, String username, String phoneNumber) {
        Contacter contacter = new Contacter(username, phoneNumber);
        params.put("contacter", new Gson().toJson(contacter));
        return this;
    }

    public BookingPresenter putPassengers(TreeMap<String, String> params, List<Passenger> passengerList) {
        // The whole passenger list becomes one JSON array string under the "passengers" key.
        params.put("passengers", new Gson().toJson(passengerList));
        return this;
    }

    /**
     * The PriceParam is serialized as is. Totals must already be computed by the sum methods
     * before this call.
     */
    public BookingPresenter putPrice(TreeMap<String, String> params, PriceParam price) {
        params.put("price", new Gson().toJson(price));
        return this;
    }

    /**
     * The outbound route goes under "departRoute". putReturnRoute uses a separate key, so a
     * one-way booking can simply omit it.
     */
    public BookingPresenter putDepartRoute(TreeMap<String, String> params, RouteParam departRoute) {
        params.put("departRoute", new Gson().toJson(departRoute));
        return this;
    }

    public BookingPresenter putReturnRoute(TreeMap<String, String> params, RouteParam returnRoute) {
        params.put("returnRoute", new Gson().toJson(returnRoute));
        return this;
    }

    /**
     * This name serves as the SharedPreferences file. Inside it, the two cities are stored under
     * the keys "departCity" and "arriveCity".
     */
    private static final String KEY_RECENT_CITY = "KEY_RECENT_CITY";

    public void saveRecentCities(City departCity, City arriveCity, Context context) {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_RECENT_CITY, Context.MODE_PRIVATE);
        // Both cities are written in one edit. apply() updates memory at once and writes to disk
        // in the background.
        sharedPreferences.edit()
                .putString("departCity", gson.toJson(departCity))
                .putString("arriveCity", gson.toJson(arriveCity))
                .apply();
    }

    public City loadDepartCity(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_RECENT_CITY, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // When nothing has been saved, "{}" is parsed. Gson then returns a City whose fields were
        // never set from JSON, not null.
        String value = sharedPreferences.getString("departCity", "{}");
        City city = gson.fromJson(value, City.class);
        return city;
    }

    public City loadArriveCity(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_RECENT_CITY, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // This uses the same fallback as loadDepartCity for the arrival city.
        String value = sharedPreferences.getString("arriveCity", "{}");
        City city = gson.fromJson(value, City.class);
        return city;
    }

    private static final String KEY_CONTACT = "KEY_CONTACT";

    public void saveContacter(Context context, String nickName, String phone) {
        // KEY_CONTACT names both the preferences file and the key inside it, so each save
        // overwrites the single stored contact.
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_CONTACT, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        sharedPreferences.edit()
                .putString(KEY_CONTACT, gson.toJson(new Contacter(nickName, phone)))
                .apply();
    }

    public Contacter loadContacter(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONTACT, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing entry yields "{}", which gives an empty Contacter instead of null. Callers
        // should check its fields rather than test for null.
        String contac = sp.getString(KEY_CONTACT, "{}");
        Contacter contacter = gson.fromJson(contac, Contacter.class);
        return contacter;
    }
}
