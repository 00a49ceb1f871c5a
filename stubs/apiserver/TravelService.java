/*
 * Stand-in for the work of the travel app's API server (the real server cannot be had): users,
 * reset codes (printed on the console in place of the SMS gateway), avatars, passengers, the daily
 * flight schedule, orders and their approval, all in memory and seeded from seed.json. ApiServer
 * does the HTTP side and calls call(path, params, upload, baseUrl).
 *
 * Order status: 1 待审批 (cancel; the approver reviews), 2 已出票 (approved, tickets issued; refund
 * or change), 3 审批未通过, 4 已取消, 5 已退票, 6 改签中 (change asked for). Money is in fen,
 * times in epoch milliseconds (flight times are the date plus the schedule's local time of day).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

final class TravelService {

    static final String AVATAR_PATH = "/avatar/";
    static final int RC_FAIL = 1;
    static final int RC_SIGN = 2;
    static final int RC_PARAM = 3;

    static final int WAITING = 1;
    static final int TICKETED = 2;
    static final int REJECTED = 3;
    static final int CANCELLED = 4;
    static final int REFUNDED = 5;
    static final int CHANGING = 6;
    private static final String[] STATUS_TEXT = {"", "待审批", "已出票", "审批未通过", "已取消", "已退票", "改签中"};

    private static final String NOT_ALLOWED = "当前订单状态不允许该操作";

    private static final Map<String, String> METHODS = new HashMap<String, String>();

    static {
        for (String path : new String[]{"/User/Login", "/User/SendResetCode", "/User/ResetPassword", "/User/ModifyPassword",
                "/User/UploadAvatar", "/User/AddPassenger", "/User/ModifyPassenger", "/User/DeletePassenger",
                "/Flight/Book", "/Flight/Cancel", "/Flight/Resign", "/Flight/Refund", "/Flight/Review"}) {
            METHODS.put(path, "POST");
        }
        for (String path : new String[]{"/User/PassengerList", "/Flight/CityList", "/Flight/FlightList", "/Flight/FlightDetail",
                "/Flight/OrderList", "/Flight/OrderDetail", "/Flight/ReviewOrderList"}) {
            METHODS.put(path, "GET");
        }
    }

    // ---------------------------------------------------------------- seed.json

    static final class Seed {
        List<UserRec> users;
        List<String> hotCities;
        List<CityRec> cities;
        List<AirportRec> airports;
        List<AirlineRec> airlines;
        Map<String, String> cabinClasses;
        List<ScheduledFlight> flights;
    }

    static final class UserRec {
        String id, mobile, password, name, company, department, ctime, avatar, approverId;
        boolean approver;
        List<PassengerRec> passengers;
    }

    /**
     * Field names are the app's bean.Passenger JSON names.
     */
    static final class PassengerRec {
        String passengerID, name, cardNo, birthday;
        int type, cardType, sex;
    }

    static final class CityRec {
        String code, name, spell, shortSpell;
    }

    static final class AirportRec {
        String code, name, cityCode;
    }

    static final class AirlineRec {
        String code, name, ticketPrefix;
    }

    static final class ScheduledFlight {
        String flightNo, airline, craft, craftType, departAirport, departTerm, arriveAirport, arriveTerm;
        String departTime, arriveTime;
        int meal;
        long adultAirportTax, childAirportTax, babyAirportTax, adultOilTax, childOilTax, babyOilTax;
        List<CabinRec> cabins;
    }

    static final class CabinRec {
        String code, cabinClass, seats, rule;
        int adultPrice, childPrice, babyPrice, isForceInsure;
        float discount;
        long insurePrice;
    }

    // ---------------------------------------------------------------- state

    static final class Order {
        String id, userID, merchantID, isPrivate, isInvoice, reason, contacterName, contacterMobile;
        int status, isInsured;
        long ctime, utime;
        long orderPrice, insurePrice, invoicePrice;
        List<PassengerRec> passengers;
        final List<Leg> legs = new ArrayList<Leg>();
    }

    static final class Leg {
        String departCityCode, arriveCityCode, date;
        final List<BookedSegment> segments = new ArrayList<BookedSegment>();
    }

    static final class BookedSegment {
        ScheduledFlight flight;
        CabinRec cabin;
        String date;
        long departTime, arriveTime;
        String[] ticketNos;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Seed seed;
    private final Map<String, UserRec> usersById = new LinkedHashMap<String, UserRec>();
    private final Map<String, CityRec> cities = new LinkedHashMap<String, CityRec>();
    private final Map<String, AirportRec> airports = new LinkedHashMap<String, AirportRec>();
    private final Map<String, AirlineRec> airlines = new LinkedHashMap<String, AirlineRec>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
    private final Map<String, Integer> avatarCounts = new HashMap<String, Integer>();
    private final Map<String, Integer> soldSeats = new HashMap<String, Integer>();
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private long passengerSeq;
    private long orderSeq;
    private long ticketSeq;

    TravelService(String seedJson) {
        seed = gson.fromJson(seedJson, Seed.class);
        for (UserRec user : seed.users) {
            if (user.passengers == null) {
                user.passengers = new ArrayList<PassengerRec>();
            }
            if (user.avatar == null) {
                user.avatar = "";
            }
            usersById.put(user.id, user);
            for (PassengerRec passenger : user.passengers) {
                passengerSeq = Math.max(passengerSeq, parseLong(passenger.passengerID, 0));
            }
        }
        for (CityRec city : seed.cities) {
            cities.put(city.code, city);
        }
        for (AirportRec airport : seed.airports) {
            airports.put(airport.code, airport);
        }
        for (AirlineRec airline : seed.airlines) {
            airlines.put(airline.code, airline);
        }
    }

    static String methodOf(String path) {
        return METHODS.get(path);
    }

    synchronized Object call(String path, Map<String, String> p, byte[] upload, String baseUrl) {
        try {
            if ("/User/Login".equals(path)) return login(p);
            if ("/User/SendResetCode".equals(path)) return sendResetCode(p);
            if ("/User/ResetPassword".equals(path)) return resetPassword(p);
            if ("/User/ModifyPassword".equals(path)) return modifyPassword(p);
            if ("/User/UploadAvatar".equals(path)) return uploadAvatar(p, upload, baseUrl);
            if ("/User/PassengerList".equals(path)) return passengerList(p);
            if ("/User/AddPassenger".equals(path)) return savePassenger(p, false);
            if ("/User/ModifyPassenger".equals(path)) return savePassenger(p, true);
            if ("/User/DeletePassenger".equals(path)) return deletePassenger(p);
            if ("/Flight/CityList".equals(path)) return cityList();
            if ("/Flight/FlightList".equals(path)) return flightList(p, false);
            if ("/Flight/FlightDetail".equals(path)) return flightList(p, true);
            if ("/Flight/Book".equals(path)) return book(p);
            if ("/Flight/OrderList".equals(path)) return orderList(p);
            if ("/Flight/ReviewOrderList".equals(path)) return reviewOrderList(p);
            if ("/Flight/OrderDetail".equals(path)) return orderDetail(p);
            if ("/Flight/Cancel".equals(path)) return changeStatus(p, WAITING, CANCELLED, "订单已取消");
            if ("/Flight/Refund".equals(path)) return changeStatus(p, TICKETED, REFUNDED, "退票申请已受理");
            if ("/Flight/Resign".equals(path)) return changeStatus(p, TICKETED, CHANGING, "改签申请已提交");
            // ApiServer lets only the known paths through: the one left is /Flight/Review.
            return review(p);
        } catch (ApiException e) {
            return failure(e.rc, e.getMessage());
        }
    }

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    synchronized byte[] avatar(String fileName) {
        return avatars.get(fileName);
    }

    // ---------------------------------------------------------------- users

    private Object login(Map<String, String> p) {
        String mobile = required(p, "mobile");
        String password = required(p, "password");
        UserRec user = userByMobile(mobile);
        if (user == null || !user.password.equals(password)) {
            throw new ApiException(RC_FAIL, "用户名或密码错误");
        }
        return ok("登录成功", userJson(user));
    }

    private Object sendResetCode(Map<String, String> p) {
        String mobile = required(p, "mobile");
        if (userByMobile(mobile) == null) {
            throw new ApiException(RC_FAIL, "该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object resetPassword(Map<String, String> p) {
        String mobile = required(p, "mobile");
        String code = required(p, "code");
        String password = required(p, "password");
        UserRec user = userByMobile(mobile);
        if (user == null) {
            throw new ApiException(RC_FAIL, "该手机号未注册");
        }
        if (!code.equals(codes.get(mobile))) {
            throw new ApiException(RC_FAIL, "验证码错误");
        }
        checkPassword(password);
        user.password = password;
        codes.remove(mobile);
        return ok("密码已重置", null);
    }

    private Object modifyPassword(Map<String, String> p) {
        UserRec user = user(p);
        String password = required(p, "password");
        if (!user.password.equals(required(p, "oldPassword"))) {
            throw new ApiException(RC_FAIL, "旧密码错误");
        }
        checkPassword(password);
        user.password = password;
        return ok("密码修改成功", null);
    }

    private Object uploadAvatar(Map<String, String> p, byte[] upload, String baseUrl) {
        UserRec user = user(p);
        if (upload == null || upload.length == 0) {
            throw new ApiException(RC_PARAM, "请选择头像图片");
        }
        Integer count = avatarCounts.get(user.id);
        int n = count == null ? 1 : count + 1;
        avatarCounts.put(user.id, n);
        String fileName = user.id + "-" + n + ".png";
        avatars.put(fileName, upload);
        user.avatar = baseUrl + AVATAR_PATH + fileName;
        return ok("头像上传成功", obj("avatarUrl", user.avatar));
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new ApiException(RC_FAIL, "密码至少6位");
        }
    }

    private Map<String, Object> userJson(UserRec user) {
        return obj("id", user.id, "name", user.name, "mobile", user.mobile, "avatar", user.avatar,
                "company", user.company, "department", user.department, "ctime", user.ctime);
    }

    // ---------------------------------------------------------------- passengers

    private Object passengerList(Map<String, String> p) {
        UserRec user = user(p);
        return ok("成功", obj("passengers", user.passengers));
    }

    private Object savePassenger(Map<String, String> p, boolean modify) {
        UserRec user = user(p);
        PassengerRec passenger;
        if (modify) {
            passenger = passenger(user, required(p, "passengerID"));
        } else {
            passenger = new PassengerRec();
        }
        String name = required(p, "name");
        String cardNo = required(p, "cardNo");
        int type = intParam(p, "type", 1, 3, "乘客类型错误");
        int cardType = intParam(p, "cardType", 1, 4, "证件类型错误");
        int sex = p.containsKey("sex") ? intParam(p, "sex", 0, 1, "性别错误") : 0;
        for (PassengerRec other : user.passengers) {
            if (other != passenger && other.cardType == cardType && other.cardNo.equalsIgnoreCase(cardNo)) {
                throw new ApiException(RC_FAIL, "该证件号的乘客已存在");
            }
        }
        passenger.name = name;
        passenger.cardNo = cardNo;
        passenger.type = type;
        passenger.cardType = cardType;
        passenger.sex = sex;
        passenger.birthday = optional(p, "birthday");
        if (!modify) {
            passenger.passengerID = String.valueOf(++passengerSeq);
            user.passengers.add(passenger);
        }
        return ok(modify ? "乘客信息已修改" : "乘客已添加", obj("passengerID", passenger.passengerID));
    }

    private Object deletePassenger(Map<String, String> p) {
        UserRec user = user(p);
        user.passengers.remove(passenger(user, required(p, "passengerID")));
        return ok("乘客已删除", null);
    }

    private static PassengerRec passenger(UserRec user, String passengerID) {
        for (PassengerRec passenger : user.passengers) {
            if (passenger.passengerID.equals(passengerID)) {
                return passenger;
            }
        }
        throw new ApiException(RC_FAIL, "乘客不存在");
    }

    // ---------------------------------------------------------------- cities and flights

    private Object cityList() {
        List<Map<String, Object>> hot = new ArrayList<Map<String, Object>>();
        for (String code : seed.hotCities) {
            CityRec city = cities.get(code);
            if (city != null) {
                hot.add(cityJson(city));
            }
        }
        TreeMap<String, List<Map<String, Object>>> groups = new TreeMap<String, List<Map<String, Object>>>();
        List<CityRec> sorted = new ArrayList<CityRec>(cities.values());
        Collections.sort(sorted, new Comparator<CityRec>() {
            @Override
            public int compare(CityRec a, CityRec b) {
                return a.spell.compareTo(b.spell);
            }
        });
        for (CityRec city : sorted) {
            String letter = firstChar(city);
            if (!groups.containsKey(letter)) {
                groups.put(letter, new ArrayList<Map<String, Object>>());
            }
            groups.get(letter).add(cityJson(city));
        }
        List<Map<String, Object>> wraps = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
            wraps.add(obj("firstChar", group.getKey(), "cities", group.getValue()));
        }
        return ok("成功", obj("hotCities", hot, "cities", wraps));
    }

    private static String firstChar(CityRec city) {
        return city.spell.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    private static Map<String, Object> cityJson(CityRec city) {
        return obj("cityName", city.name, "cityCode", city.code, "citySpell", city.spell,
                "cityShortSpell", city.shortSpell, "firstChar", firstChar(city));
    }

    /**
     * Flight list of the day between two cities, or (detail) the one flight given by flightNo; the
     * reply is a bean.Flight with one route per flight.
     */
    private Object flightList(Map<String, String> p, boolean detail) {
        String departCityCode = required(p, "departCityCode");
        String arriveCityCode = required(p, "arriveCityCode");
        String date = date(required(p, "departDate"));
        String flightNo = detail ? required(p, "flightNo") : null;
        if (departCityCode.equals(arriveCityCode)) {
            throw new ApiException(RC_FAIL, "出发城市和到达城市不能相同");
        }
        final Map<ScheduledFlight, Long> departTimes = new HashMap<ScheduledFlight, Long>();
        List<ScheduledFlight> found = new ArrayList<ScheduledFlight>();
        for (ScheduledFlight flight : seed.flights) {
            if (cityOf(flight.departAirport).equals(departCityCode) && cityOf(flight.arriveAirport).equals(arriveCityCode)
                    && (flightNo == null || flight.flightNo.equalsIgnoreCase(flightNo))) {
                found.add(flight);
                departTimes.put(flight, at(date, flight.departTime, 0));
            }
        }
        if (detail && found.isEmpty()) {
            throw new ApiException(RC_FAIL, "航班不存在");
        }
        Collections.sort(found, new Comparator<ScheduledFlight>() {
            @Override
            public int compare(ScheduledFlight a, ScheduledFlight b) {
                return departTimes.get(a).compareTo(departTimes.get(b));
            }
        });
        List<Map<String, Object>> routes = new ArrayList<Map<String, Object>>();
        Map<String, Object> flights = new LinkedHashMap<String, Object>();
        for (ScheduledFlight flight : found) {
            String flightKey = flight.flightNo + "_" + date;
            List<CabinRec> cabins = sortedCabins(flight);
            CabinRec lowest = cabins.get(0);
            CabinRec standard = standardCabin(flight);
            Map<String, Object> segment = obj("flightKey", flightKey, "adultPrice", lowest.adultPrice,
                    "childPrice", lowest.childPrice, "babyPrice", lowest.babyPrice, "standardPrice", standard.adultPrice);
            List<Map<String, Object>> segments = new ArrayList<Map<String, Object>>();
            segments.add(segment);
            routes.add(obj("routeKey", departCityCode + "-" + arriveCityCode + "_" + date + "_" + flight.flightNo,
                    "segments", segments, "standardPrice", standard.adultPrice, "adultPrice", lowest.adultPrice,
                    "childPrice", lowest.childPrice, "babyPrice", lowest.babyPrice));
            flights.put(flightKey, flightInfoJson(flight, date));
        }
        Map<String, String> airportMap = new LinkedHashMap<String, String>();
        for (AirportRec airport : airports.values()) {
            airportMap.put(airport.code, airport.name);
        }
        Map<String, String> airlineMap = new LinkedHashMap<String, String>();
        for (AirlineRec airline : airlines.values()) {
            airlineMap.put(airline.code, airline.name);
        }
        return ok("成功", obj("routes", routes, "flights", flights, "airportMap", airportMap,
                "airlineMap", airlineMap, "cabinClassMap", seed.cabinClasses));
    }

    private Map<String, Object> flightInfoJson(ScheduledFlight flight, String date) {
        long depart = at(date, flight.departTime, 0);
        long arrive = arriveTime(flight, date);
        List<Map<String, Object>> cabins = new ArrayList<Map<String, Object>>();
        for (CabinRec cabin : sortedCabins(flight)) {
            cabins.add(obj("cabinCode", cabin.code, "cabinClassName", className(cabin), "discount", cabin.discount,
                    "cabinNum", seatsText(flight, date, cabin), "adultPrice", cabin.adultPrice,
                    "childPrice", cabin.childPrice, "babyPrice", cabin.babyPrice, "insurePrice", cabin.insurePrice,
                    "isForceInsure", cabin.isForceInsure, "rule", cabin.rule));
        }
        return obj("flightNo", flight.flightNo, "airlineCode", flight.airline, "craftCode", flight.craft,
                "departAirportCode", flight.departAirport, "arriveAirportCode", flight.arriveAirport,
                "departTime", depart, "arriveTime", arrive, "duration", arrive - depart, "isHaveMeal", flight.meal,
                "adultAirportTax", flight.adultAirportTax, "childAirportTax", flight.childAirportTax,
                "babyAirportTax", flight.babyAirportTax, "adultOilTax", flight.adultOilTax,
                "childOilTax", flight.childOilTax, "babyOilTax", flight.babyOilTax, "cabins", cabins);
    }

    private static List<CabinRec> sortedCabins(ScheduledFlight flight) {
        List<CabinRec> cabins = new ArrayList<CabinRec>(flight.cabins);
        Collections.sort(cabins, new Comparator<CabinRec>() {
            @Override
            public int compare(CabinRec a, CabinRec b) {
                return a.adultPrice < b.adultPrice ? -1 : a.adultPrice == b.adultPrice ? 0 : 1;
            }
        });
        return cabins;
    }

    /**
     * The full economy fare (cabin Y), else the dearest economy cabin.
     */
    private static CabinRec standardCabin(ScheduledFlight flight) {
        CabinRec best = flight.cabins.get(0);
        for (CabinRec cabin : flight.cabins) {
            if ("Y".equals(cabin.code)) {
                return cabin;
            }
            if ("Y".equals(cabin.cabinClass) && cabin.adultPrice > best.adultPrice) {
                best = cabin;
            }
        }
        return best;
    }

    private String className(CabinRec cabin) {
        String name = seed.cabinClasses.get(cabin.cabinClass);
        return name == null ? cabin.cabinClass : name;
    }

    /**
     * Seats left for the day: "A" (plenty) stays "A"; a count goes down with the bookings and is
     * "Q" (none) at 0.
     */
    private String seatsText(ScheduledFlight flight, String date, CabinRec cabin) {
        int left = seatsLeft(flight, date, cabin);
        if (left == Integer.MAX_VALUE) {
            return "A";
        }
        return left <= 0 ? "Q" : String.valueOf(left);
    }

    private int seatsLeft(ScheduledFlight flight, String date, CabinRec cabin) {
        long total = parseLong(cabin.seats, -1);
        if (total < 0) {
            return "A".equals(cabin.seats) ? Integer.MAX_VALUE : 0;
        }
        Integer sold = soldSeats.get(seatKey(flight, date, cabin));
        return (int) total - (sold == null ? 0 : sold);
    }

    private void addSold(ScheduledFlight flight, String date, CabinRec cabin, int count) {
        String key = seatKey(flight, date, cabin);
        Integer sold = soldSeats.get(key);
        soldSeats.put(key, (sold == null ? 0 : sold) + count);
    }

    private static String seatKey(ScheduledFlight flight, String date, CabinRec cabin) {
        return flight.flightNo + "|" + date + "|" + cabin.code;
    }

    private String cityOf(String airportCode) {
        AirportRec airport = airports.get(airportCode);
        return airport == null ? "" : airport.cityCode;
    }

    private String cityName(String cityCode) {
        CityRec city = cities.get(cityCode);
        return city == null ? cityCode : city.name;
    }

    private String airportName(String airportCode) {
        AirportRec airport = airports.get(airportCode);
        return airport == null ? airportCode : airport.name;
    }

    private long arriveTime(ScheduledFlight flight, String date) {
        long depart = at(date, flight.departTime, 0);
        long arrive = at(date, flight.arriveTime, 0);
        return arrive > depart ? arrive : at(date, flight.arriveTime, 1);
    }

    // ---------------------------------------------------------------- orders

    private Object book(Map<String, String> p) {
        UserRec user = user(p);
        JsonObject contacter = jsonObject(p, "contacter");
        String contacterName = text(contacter, "name");
        String contacterMobile = text(contacter, "mobile");
        if (contacterName.isEmpty() || contacterMobile.isEmpty()) {
            throw new ApiException(RC_FAIL, "请填写联系人姓名和手机号码");
        }
        List<PassengerRec> passengers;
        try {
            passengers = gson.fromJson(required(p, "passengers"), new TypeToken<List<PassengerRec>>() {
            }.getType());
        } catch (JsonParseException e) {
            throw new ApiException(RC_PARAM, "参数格式错误：passengers");
        }
        if (passengers == null || passengers.isEmpty()) {
            throw new ApiException(RC_FAIL, "请添加乘客");
        }
        for (PassengerRec passenger : passengers) {
            if (isEmpty(passenger.name) || isEmpty(passenger.cardNo) || passenger.type < 1 || passenger.type > 3) {
                throw new ApiException(RC_FAIL, "乘客信息不完整");
            }
        }
        JsonObject price = jsonObject(p, "price");
        Order order = new Order();
        order.legs.add(leg(jsonObject(p, "departRoute")));
        if (!isEmpty(p.get("returnRoute"))) {
            order.legs.add(leg(jsonObject(p, "returnRoute")));
        } else if ("1".equals(p.get("isRound"))) {
            throw new ApiException(RC_PARAM, "缺少返程航班");
        }
        for (Leg leg : order.legs) {
            for (BookedSegment segment : leg.segments) {
                if (seatsLeft(segment.flight, segment.date, segment.cabin) < passengers.size()) {
                    throw new ApiException(RC_FAIL, segment.flight.flightNo + " " + className(segment.cabin) + "余座不足");
                }
            }
        }
        for (Leg leg : order.legs) {
            for (BookedSegment segment : leg.segments) {
                addSold(segment.flight, segment.date, segment.cabin, passengers.size());
                segment.ticketNos = new String[passengers.size()];
            }
        }
        order.ctime = System.currentTimeMillis();
        order.utime = order.ctime;
        order.id = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(order.ctime)) + String.format(Locale.ROOT, "%06d", ++orderSeq);
        order.userID = user.id;
        order.status = WAITING;
        order.merchantID = optional(p, "merchantID");
        order.isPrivate = p.containsKey("isPrivate") ? p.get("isPrivate") : "0";
        order.isInvoice = p.containsKey("isInvoice") ? p.get("isInvoice") : "0";
        order.isInsured = "1".equals(p.get("isInsured")) ? 1 : 0;
        order.reason = optional(p, "reason");
        order.contacterName = contacterName;
        order.contacterMobile = contacterMobile;
        order.passengers = passengers;
        order.orderPrice = number(price, "orderPrice");
        order.insurePrice = number(price, "insurePrice");
        order.invoicePrice = number(price, "invoicePrice");
        orders.put(order.id, order);
        return ok("订单已提交，等待审批", obj("orderID", order.id));
    }

    /**
     * One leg of a booking from its RouteParam JSON: each segment's flightNo and cabin.cabinCode are
     * looked up in the schedule for the leg's departDate.
     */
    private Leg leg(JsonObject route) {
        Leg leg = new Leg();
        leg.date = date(text(route, "departDate"));
        leg.departCityCode = text(route, "departCityCode");
        leg.arriveCityCode = text(route, "arriveCityCode");
        JsonElement segments = route.get("segments");
        if (segments == null || !segments.isJsonArray() || segments.getAsJsonArray().size() == 0) {
            throw new ApiException(RC_PARAM, "缺少航班信息");
        }
        for (JsonElement element : segments.getAsJsonArray()) {
            if (!element.isJsonObject()) {
                throw new ApiException(RC_PARAM, "缺少航班信息");
            }
            JsonObject info = element.getAsJsonObject();
            ScheduledFlight flight = scheduled(text(info, "flightNo"));
            JsonElement cabinJson = info.get("cabin");
            String cabinCode = cabinJson != null && cabinJson.isJsonObject() ? text(cabinJson.getAsJsonObject(), "cabinCode") : "";
            CabinRec cabin = null;
            for (CabinRec c : flight.cabins) {
                if (c.code.equals(cabinCode)) {
                    cabin = c;
                }
            }
            if (cabin == null) {
                throw new ApiException(RC_FAIL, "舱位不存在");
            }
            BookedSegment segment = new BookedSegment();
            segment.flight = flight;
            segment.cabin = cabin;
            segment.date = leg.date;
            segment.departTime = at(leg.date, flight.departTime, 0);
            segment.arriveTime = arriveTime(flight, leg.date);
            leg.segments.add(segment);
        }
        String from = cityOf(leg.segments.get(0).flight.departAirport);
        String to = cityOf(leg.segments.get(leg.segments.size() - 1).flight.arriveAirport);
        if ((!leg.departCityCode.isEmpty() && !leg.departCityCode.equals(from))
                || (!leg.arriveCityCode.isEmpty() && !leg.arriveCityCode.equals(to))) {
            throw new ApiException(RC_FAIL, "航班与出发到达城市不符");
        }
        leg.departCityCode = from;
        leg.arriveCityCode = to;
        return leg;
    }

    private ScheduledFlight scheduled(String flightNo) {
        for (ScheduledFlight flight : seed.flights) {
            if (flight.flightNo.equalsIgnoreCase(flightNo)) {
                return flight;
            }
        }
        throw new ApiException(RC_FAIL, "航班不存在");
    }

    private Object orderList(Map<String, String> p) {
        UserRec user = user(p);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Order order : newestFirst()) {
            if (order.userID.equals(user.id)) {
                rows.add(orderRow(order));
            }
        }
        return ok("成功", obj("orderList", rows));
    }

    /**
     * Orders awaiting approval of the users whose approver is the given user.
     */
    private Object reviewOrderList(Map<String, String> p) {
        UserRec approver = user(p);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Order order : newestFirst()) {
            if (order.status == WAITING && isApproverOf(approver, order)) {
                rows.add(orderRow(order));
            }
        }
        return ok("成功", obj("orderList", rows));
    }

    private List<Order> newestFirst() {
        List<Order> list = new ArrayList<Order>(orders.values());
        Collections.reverse(list);
        return list;
    }

    private boolean isApproverOf(UserRec user, Order order) {
        UserRec owner = usersById.get(order.userID);
        return user.approver && owner != null && user.id.equals(owner.approverId) && !user.id.equals(owner.id);
    }

    private Map<String, Object> orderRow(Order order) {
        Leg leg = order.legs.get(0);
        BookedSegment first = leg.segments.get(0);
        BookedSegment last = leg.segments.get(leg.segments.size() - 1);
        return obj("id", order.id, "departCity", cityName(leg.departCityCode), "arriveCity", cityName(leg.arriveCityCode),
                "departAirport", airportName(first.flight.departAirport), "arriveAirport", airportName(last.flight.arriveAirport),
                "departAirportCode", first.flight.departAirport, "arriveAirportCode", last.flight.arriveAirport,
                "departTime", first.departTime, "arriveTime", String.valueOf(last.arriveTime),
                "insurePrice", String.valueOf(order.insurePrice), "invoicePrice", String.valueOf(order.invoicePrice),
                "orderPrice", String.valueOf(order.orderPrice), "ctime", String.valueOf(order.ctime),
                "airlineCode", first.flight.airline, "craftCode", first.flight.craft, "craftType", first.flight.craftType,
                "isRound", order.legs.size() > 1 ? 1 : 0, "status", STATUS_TEXT[order.status]);
    }

    /**
     * The order for its owner or the owner's approver; the flags say what this user may do now.
     */
    private Object orderDetail(Map<String, String> p) {
        UserRec user = user(p);
        Order order = order(p);
        boolean owner = order.userID.equals(user.id);
        boolean approver = isApproverOf(user, order);
        if (!owner && !approver) {
            throw new ApiException(RC_FAIL, "无权查看该订单");
        }
        Map<String, Object> detail = obj("departRoute", routeJson(order, order.legs.get(0), false));
        if (order.legs.size() > 1) {
            detail.put("returnRoute", routeJson(order, order.legs.get(1), true));
        }
        detail.put("passengers", order.passengers);
        detail.put("ctime", String.valueOf(order.ctime));
        detail.put("orderPrice", order.orderPrice);
        detail.put("status", STATUS_TEXT[order.status]);
        detail.put("contacterName", order.contacterName);
        detail.put("contacterMobile", order.contacterMobile);
        detail.put("reason", order.reason);
        detail.put("isReview", approver && order.status == WAITING);
        detail.put("isCancel", owner && order.status == WAITING);
        detail.put("isRefund", owner && order.status == TICKETED);
        detail.put("isResign", owner && order.status == TICKETED);
        return ok("成功", detail);
    }

    private Map<String, Object> routeJson(Order order, Leg leg, boolean back) {
        List<Map<String, Object>> segments = new ArrayList<Map<String, Object>>();
        int number = 0;
        for (BookedSegment segment : leg.segments) {
            number++;
            ScheduledFlight flight = segment.flight;
            AirlineRec airline = airlines.get(flight.airline);
            StringBuilder passengerIDs = new StringBuilder();
            List<Map<String, Object>> tickets = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < order.passengers.size(); i++) {
                PassengerRec passenger = order.passengers.get(i);
                if (passenger.passengerID != null) {
                    passengerIDs.append(passengerIDs.length() > 0 ? "," : "").append(passenger.passengerID);
                }
                String ticketNo = segment.ticketNos[i];
                tickets.add(obj("type", passenger.type, "name", passenger.name, "sex", String.valueOf(passenger.sex),
                        "birthday", passenger.birthday == null ? "" : passenger.birthday, "cardType", passenger.cardType,
                        "cardNo", passenger.cardNo, "ticketNo", ticketNo == null ? "" : ticketNo,
                        "departTime", segment.departTime, "arriveTime", segment.arriveTime, "flightNo", flight.flightNo,
                        "cabinClassName", className(segment.cabin), "departTerm", flight.departTerm,
                        "arriveTerm", flight.arriveTerm, "duration", segment.arriveTime - segment.departTime,
                        "isResign", order.status == CHANGING, "isRefund", order.status == REFUNDED));
            }
            segments.add(obj("tickets", tickets,
                    "departAirport", airportName(flight.departAirport), "arriveAirport", airportName(flight.arriveAirport),
                    "departCity", cityName(cityOf(flight.departAirport)), "arriveCity", cityName(cityOf(flight.arriveAirport)),
                    "cabinClassName", className(segment.cabin), "airline", airline == null ? flight.airline : airline.name,
                    "departTerm", flight.departTerm, "arriveTerm", flight.arriveTerm,
                    "id", order.id + "-" + (back ? "R" : "D") + number, "merchantID", order.merchantID, "userID", order.userID,
                    "isPrivate", order.isPrivate, "isInsured", String.valueOf(order.isInsured), "isInvoice", order.isInvoice,
                    "isRound", order.legs.size() > 1 ? "1" : "0", "isBack", back ? "1" : "0",
                    "segmentNum", String.valueOf(number), "flightNo", flight.flightNo, "airlineCode", flight.airline,
                    "craftCode", flight.craft, "craftType", flight.craftType, "cabin", segment.cabin.code,
                    "cabinClass", segment.cabin.cabinClass, "departCityCode", cityOf(flight.departAirport),
                    "arriveCityCode", cityOf(flight.arriveAirport), "departAirportCode", flight.departAirport,
                    "arriveAirportCode", flight.arriveAirport, "departTime", segment.departTime,
                    "arriveTime", segment.arriveTime, "passengerIDs", passengerIDs.toString(),
                    "passengerNum", String.valueOf(order.passengers.size()),
                    "adultPrice", String.valueOf(segment.cabin.adultPrice), "childPrice", String.valueOf(segment.cabin.childPrice),
                    "babyPrice", String.valueOf(segment.cabin.babyPrice),
                    "adultAirportTax", String.valueOf(flight.adultAirportTax), "childAirportTax", String.valueOf(flight.childAirportTax),
                    "babyAirportTax", String.valueOf(flight.babyAirportTax), "adultOilTax", String.valueOf(flight.adultOilTax),
                    "childOilTax", String.valueOf(flight.childOilTax), "babyOilTax", String.valueOf(flight.babyOilTax),
                    "orderPrice", String.valueOf(order.orderPrice), "insurePrice", String.valueOf(order.insurePrice),
                    "invoicePrice", String.valueOf(order.invoicePrice), "status", STATUS_TEXT[order.status],
                    "ctime", String.valueOf(order.ctime), "utime", String.valueOf(order.utime)));
        }
        return obj("departCity", cityName(leg.departCityCode), "arriveCity", cityName(leg.arriveCityCode), "segments", segments);
    }

    /**
     * Cancel, refund and change: only the owner, only from the status that allows it.
     */
    private Object changeStatus(Map<String, String> p, int from, int to, String message) {
        UserRec user = user(p);
        Order order = order(p);
        if (!order.userID.equals(user.id)) {
            throw new ApiException(RC_FAIL, "无权操作该订单");
        }
        if (order.status != from) {
            throw new ApiException(RC_FAIL, NOT_ALLOWED);
        }
        setStatus(order, to);
        return ok(message, null);
    }

    /**
     * status 1 agrees (the tickets are issued), 0 disagrees; only the owner's approver, only while
     * the order awaits approval.
     */
    private Object review(Map<String, String> p) {
        UserRec user = user(p);
        Order order = order(p);
        String status = required(p, "status");
        if (!"1".equals(status) && !"0".equals(status)) {
            throw new ApiException(RC_PARAM, "审批结果错误");
        }
        if (!isApproverOf(user, order)) {
            throw new ApiException(RC_FAIL, "您不是该订单的审批人");
        }
        if (order.status != WAITING) {
            throw new ApiException(RC_FAIL, NOT_ALLOWED);
        }
        if ("1".equals(status)) {
            setStatus(order, TICKETED);
            return ok("审批通过，已出票", null);
        }
        setStatus(order, REJECTED);
        return ok("已驳回该订单", null);
    }

    private void setStatus(Order order, int status) {
        order.status = status;
        order.utime = System.currentTimeMillis();
        for (Leg leg : order.legs) {
            for (BookedSegment segment : leg.segments) {
                if (status == TICKETED) {
                    AirlineRec airline = airlines.get(segment.flight.airline);
                    String prefix = airline == null || airline.ticketPrefix == null ? "999" : airline.ticketPrefix;
                    for (int i = 0; i < segment.ticketNos.length; i++) {
                        segment.ticketNos[i] = prefix + "-" + String.format(Locale.ROOT, "%010d", 2000000000L + ++ticketSeq);
                    }
                } else if (status == REJECTED || status == CANCELLED || status == REFUNDED) {
                    addSold(segment.flight, segment.date, segment.cabin, -segment.ticketNos.length);
                }
            }
        }
    }

    private Order order(Map<String, String> p) {
        Order order = orders.get(required(p, "orderID"));
        if (order == null) {
            throw new ApiException(RC_FAIL, "订单不存在");
        }
        return order;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> reply = obj("rc", 0, "msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    static Map<String, Object> failure(int rc, String msg) {
        return obj("rc", rc, "msg", msg);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private UserRec user(Map<String, String> p) {
        UserRec user = usersById.get(required(p, "userID"));
        if (user == null) {
            throw new ApiException(RC_FAIL, "用户不存在");
        }
        return user;
    }

    private UserRec userByMobile(String mobile) {
        for (UserRec user : usersById.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private static String required(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiException(RC_PARAM, "缺少参数：" + key);
        }
        return value.trim();
    }

    private static String optional(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    private static int intParam(Map<String, String> p, String key, int min, int max, String message) {
        long value = parseLong(required(p, key), Long.MIN_VALUE);
        if (value < min || value > max) {
            throw new ApiException(RC_PARAM, message);
        }
        return (int) value;
    }

    private static long parseLong(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static JsonObject jsonObject(Map<String, String> p, String key) {
        try {
            JsonElement element = new JsonParser().parse(required(p, key));
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // reported below
        }
        throw new ApiException(RC_PARAM, "参数格式错误：" + key);
    }

    private static String text(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() || !element.isJsonPrimitive() ? "" : element.getAsString().trim();
    }

    private static long number(JsonObject json, String key) {
        JsonElement element = json.get(key);
        try {
            return element == null || element.isJsonNull() ? 0L : element.getAsLong();
        } catch (RuntimeException e) {
            throw new ApiException(RC_PARAM, "参数格式错误：" + key);
        }
    }

    /**
     * The date as yyyy-MM-dd, checked.
     */
    private static String date(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.format(format.parse(text));
        } catch (ParseException e) {
            throw new ApiException(RC_PARAM, "日期格式错误");
        }
    }

    /**
     * Epoch millis of date (yyyy-MM-dd) plus days, at the time of day HH:mm, in this machine's
     * time zone.
     */
    private static long at(String date, String timeOfDay, int days) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date));
        } catch (ParseException e) {
            throw new ApiException(RC_PARAM, "日期格式错误");
        }
        String[] hm = timeOfDay.split(":");
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static final class ApiException extends RuntimeException {
        final int rc;

        ApiException(int rc, String message) {
            super(message);
            this.rc = rc;
        }
    }
}
