/*
 * Turns the server's JSON reply strings into the app's beans, lists and plain values. Each static
 * method parses one reply, reads "status_code" and usually "message", and goes on to read "data"
 * only when the status is 200. readLogin, readUserMessage and readWeChat also write session and
 * profile values into static fields of User, so calling them changes what other code reads from
 * User. A JSONException is caught and printed, and the method returns what it had filled in by
 * then, which, depending on the method, is a partial bean, a default value or null. The later
 * readers share okData and ITEM_GSON to map detailed lists and products with Gson, while
 * readOrderData and receiverMsg use GeneralUtil's shared Gson.
 */
package com.obbedor.zhulogicpro.util;

import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.AttachmentFile;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.CaptchaBean;
import com.obbedor.zhulogicpro.entity.Business;
import com.obbedor.zhulogicpro.entity.CertificateFile;
import com.obbedor.zhulogicpro.entity.CertificateRequestVO;
import com.obbedor.zhulogicpro.entity.City;
import com.obbedor.zhulogicpro.entity.Collection;
import com.obbedor.zhulogicpro.entity.Cycle;
import com.obbedor.zhulogicpro.entity.DayShare;
import com.obbedor.zhulogicpro.entity.DetailedList;
import com.obbedor.zhulogicpro.entity.DetectedBoxes;
import com.obbedor.zhulogicpro.entity.Dictionary;
import com.obbedor.zhulogicpro.entity.District;
import com.obbedor.zhulogicpro.entity.Enterprise;
import com.obbedor.zhulogicpro.entity.Inspiration;
import com.obbedor.zhulogicpro.entity.InspirationBean;
import com.obbedor.zhulogicpro.entity.Integral;
import com.obbedor.zhulogicpro.entity.Invoice;
import com.obbedor.zhulogicpro.entity.Notices;
import com.obbedor.zhulogicpro.entity.OrderData;
import com.obbedor.zhulogicpro.entity.OrderMaterial;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.Product;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.entity.Protocol;
import com.obbedor.zhulogicpro.entity.Province;
import com.obbedor.zhulogicpro.entity.ProvinceBean;
import com.obbedor.zhulogicpro.entity.Question;
import com.obbedor.zhulogicpro.entity.ReceiverMsg;
import com.obbedor.zhulogicpro.entity.ShareInfo;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.entity.WeChatRequest;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A holder of static parsers with no instance state; its only field is the shared ITEM_GSON used
 * by the detailed-list readers near the end.
 */
public class ResponseUtil {

    /**
     * Parses a login reply into a BaseBean with status and message. On status 200 with a "data"
     * object it stores the token, token type, user id, expiry and the old and dark flags in User's
     * static fields, so later requests use the new session. On any other status the User fields
     * keep their earlier values.
     */
    public static BaseBean readLogin(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt gives 0 when "status_code" is missing or not a number, so a reply without it
            // fails the 200 check below and is treated as an error.
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }

            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                // Each opt call gives an empty string, 0 or false for a missing key, so a "data"
                // object that lacks some keys overwrites the earlier session values with those
                // defaults.
                User.accessToken = dataObj.optString("accessToken");
                User.tokenType = dataObj.optString("tokenType");
                User.userId = dataObj.optInt("userId");
                User.expires = dataObj.optLong("expires");
                User.old = dataObj.optBoolean("old");
                User.dark = dataObj.optBoolean("dark");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads a reply whose "data" is a boolean, e.g. {"status_code":200,"message":"ok","data":true}
     * gives code 200, message "ok" and data true. A JSONException is swallowed with no trace, and
     * the Status comes back with nothing set.
     */
    public static Status responseStatus(String response) {
        Status status = new Status();
        try {
            JSONObject jsonObject = new JSONObject(response);
            status.setStatus_code(jsonObject.optInt("status_code"));
            status.setMessage(jsonObject.optString("message"));
            // optBoolean gives false when "data" is missing or is not a boolean or the text
            // "true", so only an explicit true reads as true.
            status.setData(jsonObject.optBoolean("data"));
        } catch (JSONException e) {
        }
        return status;
    }

    /**
     * Same as responseStatus without the data flag, for replies that carry only a code and a
     * message; parse errors are swallowed in the same way.
     */
    public static Status responseMessage(String response) {
        Status status = new Status();
        try {
            JSONObject jsonObject = new JSONObject(response);
            status.setStatus_code(jsonObject.optInt("status_code"));
            status.setMessage(jsonObject.optString("message"));
        } catch (JSONException e) {
        }
        return status;
    }


    /**
     * Reads one page of collections from "data.pages" and "data.list". Each collection's preview
     * images are built from the keys of its "collectedFiles", and the type of the first file
     * becomes the collection's type.
     */
    public static BaseBean readCollectionList(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }
            List<Collection> collectionList = new ArrayList<Collection>();
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                // The page count is set as soon as "data" is an object, even when its "list" is
                // missing or empty.
                mBaseBean.setPages(dataObj.optInt("pages"));
                JSONArray listArr = dataObj.optJSONArray("list");
                if (listArr != null && listArr.length() > 0) {
                    for (int i = 0; i < listArr.length(); i++) {
                        JSONObject collectionObj = listArr.optJSONObject(i);
                        if (collectionObj != null) {
                            Collection collection = new Collection();
                            collection.setId(collectionObj.optInt("id"));
                            collection.setName(collectionObj.optString("name"));
                            collection.setIsPrivate(collectionObj.optInt("isPrivate"));
                            collection.setCount(collectionObj.optInt("count"));// 设置数量
                            collection.setCollected(collectionObj.optBoolean("collected"));
                            List<String> imageList = new ArrayList<String>();
                            JSONArray collectedArr = collectionObj.optJSONArray("collectedFiles");
                            if (collectedArr != null && collectedArr.length() > 0) {
                                for (int j = 0; j < collectedArr.length(); j++) {

                                    JSONObject collectedObj = collectedArr.optJSONObject(j);

                                    if (collectedObj != null) {
                                        // The address is the fixed storage prefix plus the file
                                        // key; a file whose key is empty is skipped below, so
                                        // imageList can be shorter than collectedFiles.
                                        String key = "http://oss.example/" + collectedObj.optString("key");
                                        if (!"".equals(collectedObj.optString("key"))) {
                                            imageList.add(key);
                                        }
                                        // The type comes from element 0 even when that file's key
                                        // is empty; if element 0 is not an object, the
                                        // collection's type is never set.
                                        if (j == 0) {
                                            collection.setType(collectedObj.optInt("type"));
                                        }
                                    }

                                }
                            }
                            collection.setImageList(imageList);
                            collectionList.add(collection);
                        }
                    }
                }
            }

            // The list is set even when "data" or "data.list" is absent, so a status-200 reply
            // always gives a list, empty in that case.
            mBaseBean.setList(collectionList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads a page of inspirations into an InspirationBean. Each entry's "inspirationFile" gives
     * its image id, two prefixed addresses (key and keyTwo) and the width and height. Its
     * "avatarFile" gives the avatar key.
     */
    public static InspirationBean readInspirationList(String response) {
        InspirationBean inspirationBean = new InspirationBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            inspirationBean.setStatus_code(jsonObject.optInt("status_code"));
            inspirationBean.setMessage(jsonObject.optString("message"));
            if (inspirationBean.getStatus_code() != 200) {

                return inspirationBean;
            }
            List<Inspiration> inspirationList = new ArrayList<Inspiration>();
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {

                inspirationBean.setPages(dataObj.optInt("pages"));

                JSONArray listArr = dataObj.optJSONArray("list");

                if (listArr != null && listArr.length() > 0) {
                    for (int i = 0; i < listArr.length(); i++) {
                        JSONObject inspirationObj = listArr.optJSONObject(i);
                        if (inspirationObj != null) {
                            Inspiration inspiration = new Inspiration();
                            inspiration.setId(inspirationObj.optInt("id"));
                            inspiration.setDescribe(inspirationObj.optString("describe"));
                            inspiration.setOrigin(inspirationObj.optString("origin"));
                            inspiration.setCollectedNum(inspirationObj.optInt("collectedNum"));
                            inspiration.setCollected(inspirationObj.optBoolean("collected"));
                            inspiration.setReadNum(inspirationObj.optInt("readNum"));
                            JSONObject inspirationFile = inspirationObj.optJSONObject("inspirationFile");
                            if (inspirationFile != null) {
                                inspiration.setImageId(inspirationFile.optInt("id"));
                                // Both addresses are built even when the key is absent, in which
                                // case each is the bare prefix rather than an empty string.
                                String key = "http://oss.example/" + inspirationFile.optString("key");
                                String keyTwo = "http://oss.example/" + inspirationFile.optString("keyTwo");
                                inspiration.setKey(key);
                                inspiration.setKeyTwo(keyTwo);
                                // optDouble gives NaN for a missing width or height, so code that
                                // sizes images from these values sees NaN, not 0.
                                inspiration.setWidth(inspirationFile.optDouble("width"));
                                inspiration.setHeight(inspirationFile.optDouble("height"));
                            }

                            JSONObject avatarFile = inspirationObj.optJSONObject("avatarFile");
                            if (avatarFile != null) {
                                // Unlike the inspiration image, the avatar key is stored as it
                                // arrives, with no storage prefix.
                                inspiration.setAvatar(avatarFile.optString("key"));

                            }
                            inspirationList.add(inspiration);
                        }
                    }
                }
            }
            // Set whenever the status is 200, as an empty list when "data" or its "list" is
            // missing.
            inspirationBean.setInspirationList(inspirationList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inspirationBean;
    }

    /**
     * Reads a two-level dictionary from the "data" array: each top-level entry has id, code, type
     * and label plus the same four fields for each child under "children". Anything nested below
     * the children is not read.
     */
    public static BaseBean readDictionary(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            // The list is created before the status check but is only attached on status 200, so a
            // failed reply leaves the bean's list unset.
            List<Dictionary> dictlist = new ArrayList<Dictionary>();
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }
            JSONArray dataArr = jsonObject.optJSONArray("data");
            if (dataArr != null && dataArr.length() > 0) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject dictObj = dataArr.optJSONObject(i);
                    if (dictObj != null) {
                        Dictionary dictionary = new Dictionary();
                        dictionary.setId(dictObj.optInt("id"));
                        dictionary.setCode(dictObj.optString("code"));
                        dictionary.setType(dictObj.optString("type"));
                        dictionary.setLabel(dictObj.optString("label"));
                        JSONArray childrenArr = dictObj.optJSONArray("children");
                        List<Dictionary> childList = new ArrayList<Dictionary>();
                        if (childrenArr != null && childrenArr.length() > 0) {
                            for (int j = 0; j < childrenArr.length(); j++) {
                                JSONObject childrenObj = childrenArr.optJSONObject(j);
                                Dictionary dict = new Dictionary();
                                dict.setId(childrenObj.optInt("id"));
                                dict.setCode(childrenObj.optString("code"));
                                dict.setType(childrenObj.optString("type"));
                                dict.setLabel(childrenObj.optString("label"));
                                childList.add(dict);
                            }
                        }
                        // The children list is set on every entry, empty when the entry has no
                        // "children".
                        dictionary.setChildren(childList);
                        dictlist.add(dictionary);
                    }
                }
            }
            mBaseBean.setList(dictlist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads the photos returned by an upload: each item's id, its key with the storage prefix, and
     * the first entry of its "imageLabels" as the photo name.
     */
    public static BaseBean readUpload(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            List<Photo> dictlist = new ArrayList<Photo>();
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }
            JSONArray dataArr = jsonObject.optJSONArray("data");
            if (dataArr != null && dataArr.length() > 0) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject imgObj = dataArr.optJSONObject(i);
                    if (imgObj != null) {
                        Photo photo = new Photo();
                        photo.setId(imgObj.optInt("id"));
                        String key = "http://oss.example/" + imgObj.optString("key");
                        photo.setKey(key);
                        JSONArray labelArr = imgObj.optJSONArray("imageLabels");
                        if (labelArr != null && labelArr.length() > 0) {
                            // Only label 0 is used; when "imageLabels" is missing or empty the
                            // name stays unset.
                            String name = labelArr.optString(0);
                            photo.setName(name);
                        }
                        dictlist.add(photo);
                    }
                }
            }
            mBaseBean.setList(dictlist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads the same upload reply shape as readUpload, but each photo's name comes from the item's
     * own "name" field instead of its image labels.
     */
    public static BaseBean readUploadForName(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            List<Photo> dictlist = new ArrayList<Photo>();
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }
            JSONArray dataArr = jsonObject.optJSONArray("data");
            if (dataArr != null && dataArr.length() > 0) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject imgObj = dataArr.optJSONObject(i);
                    if (imgObj != null) {
                        Photo photo = new Photo();
                        photo.setId(imgObj.optInt("id"));
                        String key = "http://oss.example/" + imgObj.optString("key");
                        photo.setKey(key);
                        String name = imgObj.optString("name");
                        photo.setName(name);
                        dictlist.add(photo);
                    }
                }
            }
            mBaseBean.setList(dictlist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads one uploaded photo from a "data" object. Returns null on a non-200 status, but a Photo
     * with nothing set when "data" is missing or the text is not JSON, so callers must handle both
     * results.
     */
    public static Photo readSingleUpload(String response) {
        Photo photo = new Photo();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                photo.setId(dataObj.optInt("id"));
                String key = "http://oss.example/" + dataObj.optString("key");
                photo.setKey(key);
                JSONArray labelArr = dataObj.optJSONArray("imageLabels");
                if (labelArr != null && labelArr.length() > 0) {
                    String name = labelArr.optString(0);
                    photo.setName(name);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return photo;
    }

    /**
     * Reads the province, city and district tree into Province objects and also into name lists
     * for a three-level picker. pList[i] is province i's name, cList[i][j] is the name of city j
     * of that province, and dList[i][j][k] is the name of district k of that city.
     */
    public static ProvinceBean readLocation(String response) {
        ProvinceBean mProvinceBean = new ProvinceBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mProvinceBean.setStatus_code(jsonObject.optInt("status_code"));
            mProvinceBean.setMessage(jsonObject.optString("message"));
            if (mProvinceBean.getStatus_code() != 200) {
                return mProvinceBean;
            }
            JSONArray dataArr = jsonObject.optJSONArray("data");
            List<Province> dictlist = new ArrayList<Province>();
            List<String> pList = new ArrayList<String>();
            List<List<String>> cLists = new ArrayList<List<String>>();
            List<List<List<String>>> dLists = new ArrayList<List<List<String>>>();
            if (dataArr != null && dataArr.length() > 0) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject provinceObj = dataArr.optJSONObject(i);
                    if (provinceObj != null) {
                        Province mProvince = new Province();
                        mProvince.setId(provinceObj.optInt("id"));
                        mProvince.setName(provinceObj.optString("name"));
                        // Names go into the string lists at the same points where objects go into
                        // the object lists, so indexes match. For example, the second city of the
                        // first province is cList.get(0).get(1), and that city's district names
                        // are dList.get(0).get(1).
                        pList.add(provinceObj.optString("name"));
                        List<City> mCityList = new ArrayList<City>();
                        List<String> cityStrList = new ArrayList<String>();
                        List<List<String>> dStraList = new ArrayList<List<String>>();
                        JSONArray citiesArr = provinceObj.optJSONArray("cities");
                        if (citiesArr != null && citiesArr.length() > 0) {
                            for (int j = 0; j < citiesArr.length(); j++) {
                                JSONObject cityObj = citiesArr.optJSONObject(j);
                                if (cityObj != null) {
                                    City city = new City();
                                    city.setId(cityObj.optInt("id"));
                                    city.setName(cityObj.optString("name"));
                                    cityStrList.add(cityObj.optString("name"));
                                    List<District> mDList = new ArrayList<District>();
                                    List<String> districtStrList = new ArrayList<String>();
                                    JSONArray districtsArr = cityObj.optJSONArray("cities");
                                    if (districtsArr != null && districtsArr.length() > 0) {
                                        for (int k = 0; k < districtsArr.length(); k++) {
                                            JSONObject districtObj = districtsArr.optJSONObject(k);
                                            if (districtObj != null) {
                                                District district = new District();
                                                district.setId(districtObj.optInt("id"));
                                                district.setName(districtObj.optString("name"));
                                                districtStrList.add(districtObj.optString("name"));
                                                mDList.add(district);
                                            }
                                        }
                                    }
                                    city.setDistricts(mDList);
                                    mCityList.add(city);
                                    // One list is added for each city, empty when the city has no
                                    // districts, so dList.get(i) has as many entries as
                                    // cList.get(i).
                                    dStraList.add(districtStrList);
                                }
                            }
                        }
                        // Added even for a province with no cities, so cList and dList always have
                        // the same length as pList.
                        cLists.add(cityStrList);
                        dLists.add(dStraList);
                        mProvince.setCities(mCityList);
                        dictlist.add(mProvince);
                    }
                }
            }
            mProvinceBean.setProvinces(dictlist);
            mProvinceBean.setcList(cLists);
            mProvinceBean.setdList(dLists);
            mProvinceBean.setpList(pList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mProvinceBean;
    }

    /**
     * Reads the user's profile into UserInfo and also copies phone, type, certification and the
     * VIP flag into User's static fields for use elsewhere. A non-200 reply returns only the
     * status and message.
     */
    public static UserInfo readUserMessage(String response) {
        UserInfo userInfo = new UserInfo();
        try {
            JSONObject jsonObject = new JSONObject(response);
            userInfo.setStatus_code(jsonObject.optInt("status_code"));
            userInfo.setMessage(jsonObject.optString("message"));
            if (userInfo.getStatus_code() != 200) {
                return userInfo;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                userInfo.setLoginName(dataObj.optString("loginName"));
                userInfo.setPhone(dataObj.optString("phone"));
                User.userPhone = dataObj.optString("phone");
                userInfo.setEmail(dataObj.optString("email"));
                userInfo.setCompany(dataObj.optString("company"));
                userInfo.setDetailAddress(dataObj.optString("detailAddress"));
                userInfo.setSex(dataObj.optString("sex"));
                userInfo.setSignature(dataObj.optString("signature"));
                userInfo.setLocationId(dataObj.optInt("locationId"));
                userInfo.setIsVip(dataObj.optInt("isVip"));
                userInfo.setHasSignined(dataObj.optInt("hasSignined"));
                userInfo.setType(dataObj.optInt("type"));
                User.userType = dataObj.optInt("type");
                userInfo.setTomorrowPoints(dataObj.optInt("tomorrowPoints"));
                userInfo.setVipEndTime(dataObj.optLong("vipEndTime"));
                userInfo.setCertification(dataObj.optInt("certification"));
                userInfo.setRealAuthStatus(dataObj.optInt("realAuthStatus"));
                userInfo.setCompanyAuthStatus(dataObj.optInt("companyAuthStatus"));
                userInfo.setDesignerAuthStatus(dataObj.optInt("designerAuthStatus"));
                userInfo.setUuid(dataObj.optString("uuid"));
                User.certification = dataObj.optInt("certification");
                User.isVip = dataObj.optInt("isVip");
                JSONObject avatarFileObj = dataObj.optJSONObject("avatarFile");
                if (avatarFileObj != null) {
                    // The avatar file's id is stored as the UserInfo id, and its key is stored
                    // without the storage prefix.
                    userInfo.setId(avatarFileObj.optInt("id"));
                    userInfo.setKey(avatarFileObj.optString("key"));// 设置头像key
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return userInfo;
    }

    /**
     * Reads "data" as an array of hot search terms; optString turns each element into text, so
     * numbers in the array become their written form.
     */
    public static BaseBean readHotSearch(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }
            List<String> strList = new ArrayList<String>();
            JSONArray dataArr = jsonObject.optJSONArray("data");
            if (dataArr != null && dataArr.length() > 0) {
                for (int i = 0; i < dataArr.length(); i++) {

                    String hot = dataArr.optString(i);
                    if (dataArr != null) {

                        strList.add(hot);
                    }
                }
            }
            mBaseBean.setList(strList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads a page of saved addresses with their ids, contact name and mobile, zip code, location
     * and default flag.
     */
    public static BaseBean readAddressList(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }
            List<Address> mAddressList = new ArrayList<Address>();
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                mBaseBean.setPages(dataObj.optInt("pages"));
                JSONArray listArr = dataObj.optJSONArray("list");
                if (listArr != null && listArr.length() > 0) {
                    for (int i = 0; i < listArr.length(); i++) {
                        JSONObject addressObj = listArr.optJSONObject(i);
                        if (addressObj != null) {
                            Address address = new Address();
                            address.setId(addressObj.optInt("id"));
                            address.setDetailAddress(addressObj.optString("detailAddress"));
                            address.setZipCode(addressObj.optString("zipCode"));
                            address.setIsDefault(addressObj.optInt("isDefault"));
                            address.setUserMobile(addressObj.optString("userMobile"));// 设置电话
                            address.setLocationId(addressObj.optInt("locationId"));
                            address.setUserName(addressObj.optString("userName"));
                            // isSelect is not read from the reply; every address starts at "0".
                            address.setIsSelect("0");
                            mAddressList.add(address);
                        }
                    }
                }
            }
            mBaseBean.setList(mAddressList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads the available cycles with their discount and description, and marks the one with
     * isDefault 1 as selected.
     */
    public static BaseBean readCycle(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            if (jsonObject.optInt("status_code") != 200) {
                return mBaseBean;
            }
            JSONArray dataArr = jsonObject.optJSONArray("data");
            List<Cycle> cycleList = new ArrayList<Cycle>();
            if (dataArr != null && dataArr.length() > 0) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject cycleObj = dataArr.optJSONObject(i);
                    if (cycleObj != null) {
                        Cycle cycle = new Cycle();
                        cycle.setId(cycleObj.optInt("id"));
                        cycle.setName(cycleObj.optString("name"));
                        cycle.setDiscount(cycleObj.optDouble("discount"));
                        cycle.setIsDefault(cycleObj.optInt("isDefault"));
                        cycle.setDescribe(cycleObj.optString("describe"));
                        // The selection is set before the id filter below, so if the default
                        // cycle's id is not 2, the returned list has no selected entry, and it is
                        // empty when no cycle has id 2.
                        if (cycleObj.optInt("isDefault") == 1) {
                            cycle.setIsSelect(true);
                        }
                        // only the cycle with id 2 is offered
                        if (cycle.getId() == 2) {
                            cycleList.add(cycle);
                        }
                    }
                }
            }
            mBaseBean.setList(cycleList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;

    }

    /**
     * Reads a single saved address. A non-200 status, a missing "data" or a parse error gives an
     * Address with nothing set; this method never returns null.
     */
    public static Address responseAddress(String response) {
        Address mAddress = new Address();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return mAddress;
            }
            JSONObject addressObj = jsonObject.optJSONObject("data");
            if (addressObj != null) {
                mAddress.setId(addressObj.optInt("id"));
                mAddress.setDetailAddress(addressObj.optString("detailAddress"));
                mAddress.setZipCode(addressObj.optString("zipCode"));
                mAddress.setIsDefault(addressObj.optInt("isDefault"));
                mAddress.setUserMobile(addressObj.optString("userMobile"));
                mAddress.setLocationId(addressObj.optInt("locationId"));
                mAddress.setUserName(addressObj.optString("userName"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mAddress;
    }

    /**
     * Returns the integer in "data" of a successful reply, or 0 for any other status, a
     * non-numeric "data" or unparsable text.
     */
    public static int responseData(String response) {
        int billId = 0;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The status is compared as text: optString turns a numeric 200 into "200", so both
            // 200 and "200" in the reply pass this check.
            if ("200".equals(jsonObject.optString("status_code"))) {

                billId = jsonObject.optInt("data");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billId;
    }

    /**
     * Returns "data" as text on status 200, else the empty string; an object or array in "data"
     * comes back as its JSON text.
     */
    public static String paymentData(String response) {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("200".equals(jsonObject.optString("status_code"))) {

                data = jsonObject.optString("data");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns the top-level "objc" value without checking the status code; it is empty when the
     * key is absent or the text is not JSON.
     */
    public static String webPaymentData(String response) {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject(response);

            data = jsonObject.optString("objc");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Reads an agreement's content and its help name. Returns null on a non-200 status, but an
     * empty Protocol when "data" is missing or parsing fails.
     */
    public static Protocol protocolText(String response) {

        Protocol protocol = new Protocol();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!"200".equals(jsonObject.optString("status_code"))) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                protocol.setContent(dataObj.optString("content"));
                protocol.setMagHelpName(dataObj.optString("magHelpName"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return protocol;
    }

    /**
     * Wraps one certificate request, its state and the prefixed key of its certificate file, as
     * the only entry of the bean's list.
     */
    public static BaseBean readPaymentInfo(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {

            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            // With status 200 but no "data" object, the list is never set; callers see only the
            // status and message.
            if (dataObj != null) {
                List<CertificateRequestVO> voList = new ArrayList<CertificateRequestVO>();
                CertificateRequestVO mCertificateRequestVO = new CertificateRequestVO();
                mCertificateRequestVO.setState(dataObj.optString("state"));
                JSONObject certificateFileObj = dataObj.optJSONObject("certificateFile");
                if (certificateFileObj != null) {
                    CertificateFile mCertificateFile = new CertificateFile();
                    String key = "http://oss.example/" + certificateFileObj.optString("key");
                    mCertificateFile.setKey(key);
                    mCertificateRequestVO.setCertificateFile(mCertificateFile);
                }
                voList.add(mCertificateRequestVO);
                mBaseBean.setList(voList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Returns "data" as text on status 200 and null otherwise, so null means failure and an empty
     * string means success with no data.
     */
    public static String responseSignUp(String response) {
        String data = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") == 200) {
                data = jsonObject.optString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Turns each object in the "data" array into a DetailedList whose only field is the id, read
     * from "detailedListId". A non-200 reply returns only the status and message.
     */
    public static BaseBean addProductToDetailList(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }

            JSONArray dataArr = jsonObject.optJSONArray("data");

            List<DetailedList> listList = new ArrayList<DetailedList>();

            if (dataArr != null && dataArr.length() > 0) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject productObj = dataArr.optJSONObject(i);
                    if (productObj != null) {
                        DetailedList detailedList = new DetailedList();
                        detailedList.setId(productObj.optInt("detailedListId"));
                        listList.add(detailedList);
                    }
                }
            }

            mBaseBean.setList(listList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads point rules, each a change type and a point count; the count is read from the key
     * "changePoints".
     */
    public static BaseBean readIntegralRules(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {

            JSONObject jsonObject = new JSONObject(response);
            mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
            mBaseBean.setMessage(jsonObject.optString("message"));
            if (mBaseBean.getStatus_code() != 200) {
                return mBaseBean;
            }
            JSONArray dataArr = jsonObject.optJSONArray("data");
            // When "data" is missing or an empty array, the list is never set, unlike
            // readDictionary or readUpload, which set an empty list.
            if (dataArr != null && dataArr.length() > 0) {
                List<Integral> ruleList = new ArrayList<Integral>();
                if (dataArr != null && dataArr.length() > 0) {
                    for (int i = 0; i < dataArr.length(); i++) {
                        JSONObject ruleObj = dataArr.optJSONObject(i);
                        if (ruleObj != null) {
                            Integral integral = new Integral();
                            integral.setChangeType(ruleObj.optString("changeType"));
                            integral.setChangePoint(ruleObj.optInt("changePoints"));
                            ruleList.add(integral);
                        }
                    }
                }
                mBaseBean.setList(ruleList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * Reads an invoice into an Invoice bean with its status and message. Its "coverFile" becomes a
     * Photo with id and prefixed key, and the Photo is left unset when that object is missing.
     */
    public static Invoice readInvoice(String response) {
        Invoice mInvoice = new Invoice();
        try {

            JSONObject jsonObject = new JSONObject(response);
            mInvoice.setStatus_code(jsonObject.optInt("status_code"));
            mInvoice.setMessage(jsonObject.optString("message"));
            if (mInvoice.getStatus_code() != 200) {
                return mInvoice;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                mInvoice.setType(dataObj.optInt("type"));
                mInvoice.setTitle(dataObj.optString("title"));
                mInvoice.setIdentityCode(dataObj.optString("identityCode"));
                // optDouble gives NaN when "invoicePrice" is missing, not 0.
                mInvoice.setInvoicePrice(dataObj.optDouble("invoicePrice"));
                mInvoice.setReceiverName(dataObj.optString("receiverName"));
                mInvoice.setReceiverPhone(dataObj.optString("receiverPhone"));
                mInvoice.setReceiverAddress(dataObj.optString("receiverAddress"));

                mInvoice.setRegisterAddress(dataObj.optString("registerAddress"));
                mInvoice.setRegisterTel(dataObj.optString("registerTel"));
                mInvoice.setBankInfo(dataObj.optString("bankInfo"));
                mInvoice.setBankAccount(dataObj.optString("bankAccount"));
                JSONObject coverFileObj = dataObj.optJSONObject("coverFile");
                if (coverFileObj != null) {
                    Photo photo = new Photo();
                    photo.setId(coverFileObj.optInt("id"));
                    String key = "http://oss.example/" + coverFileObj.optString("key");
                    photo.setKey(key);
                    mInvoice.setCoverFile(photo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mInvoice;
    }

    /**
     * Copies the payment fields of "data" into PayInfo. A non-200 reply or a missing "data" gives
     * an empty PayInfo, not null.
     */
    public static PayInfo readPayInfo(String response) {
        PayInfo payInfo = new PayInfo();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return payInfo;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                // amount and amountDisplay use optDouble and become NaN when missing, while
                // timeExpire uses optLong and becomes 0.
                payInfo.setAmount(dataObj.optDouble("amount"));
                payInfo.setAmountDisplay(dataObj.optDouble("amountDisplay"));
                payInfo.setBody(dataObj.optString("body"));
                payInfo.setButtonAction(dataObj.optInt("buttonAction"));
                payInfo.setButtonWord(dataObj.optString("buttonWord"));
                payInfo.setChannel(dataObj.optString("channel"));
                payInfo.setCode(dataObj.optString("code"));
                payInfo.setOrderChannel(dataObj.optString("orderChannel"));
                payInfo.setOrderId(dataObj.optInt("orderId"));
                payInfo.setOrderNo(dataObj.optString("orderNo"));
                payInfo.setOriginId(dataObj.optInt("originId"));
                payInfo.setOriginType(dataObj.optString("originType"));
                payInfo.setPosition(dataObj.optString("position"));
                payInfo.setSequence(dataObj.optInt("sequence"));
                payInfo.setSubject(dataObj.optString("subject"));
                payInfo.setTempletCode(dataObj.optString("templetCode"));
                payInfo.setTimeExpire(dataObj.optLong("timeExpire"));
                payInfo.setPaymentStage(dataObj.optString("paymentStage"));
                payInfo.setPaymentStagePercent(dataObj.optInt("paymentStagePercent"));
                payInfo.setRemitCode(dataObj.optString("remitCode"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payInfo;
    }

    /**
     * Returns null on a non-200 status, when "data" is absent, or when the text is not JSON.
     * Otherwise it returns an AttachmentFile with the type and, when "contractFile" exists, that
     * file's prefixed key and name.
     */
    public static AttachmentFile readSignedContract(String response) {
        AttachmentFile mAttachmentFile = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                mAttachmentFile = new AttachmentFile();
                mAttachmentFile.setType(dataObj.optInt("type"));
                JSONObject contractFileObj = dataObj.optJSONObject("contractFile");
                if (contractFileObj != null) {
                    String key = "http://oss.example/" + contractFileObj.optString("key");
                    mAttachmentFile.setKey(key);
                    mAttachmentFile.setName(contractFileObj.optString("name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mAttachmentFile;
    }

    /**
     * Like readSignedContract, but the key and name sit directly in "data" and no type is read;
     * null in the same failure cases.
     */
    public static AttachmentFile readContract(String response) {
        AttachmentFile mAttachmentFile = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                mAttachmentFile = new AttachmentFile();
                String key = "http://oss.example/" + dataObj.optString("key");
                mAttachmentFile.setKey(key);
                mAttachmentFile.setName(dataObj.optString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mAttachmentFile;
    }

    /**
     * Reads detected boxes from an image reply, each a "type" string and its "box" numbers in
     * order. The returned list is never null: a non-200 reply gives an empty list, and a parse
     * error gives what was gathered so far.
     */
    public static List<DetectedBoxes> readImage(String response) {
        List<DetectedBoxes> detectedBoxesList = new ArrayList<DetectedBoxes>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return detectedBoxesList;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                JSONArray detectedBoxesArr = dataObj.optJSONArray("detectedBoxes");

                if (detectedBoxesArr != null && detectedBoxesArr.length() > 0) {
                    for (int i = 0; i < detectedBoxesArr.length(); i++) {
                        JSONObject detectedBoxesObj = detectedBoxesArr.optJSONObject(i);
                        if (detectedBoxesObj != null) {
                            DetectedBoxes detectedBoxes = new DetectedBoxes();
                            detectedBoxes.setType(detectedBoxesObj.optString("type"));
                            List<Double> materialList = new ArrayList<Double>();
                            JSONArray materialList2 = detectedBoxesObj.optJSONArray("box");
                            if (materialList2 != null && materialList2.length() > 0) {
                                for (int j = 0; j < materialList2.length(); j++) {

                                    // optDouble gives NaN for an element that is not a number, so
                                    // each box keeps the same length as its JSON array.
                                    materialList.add(materialList2.optDouble(j));
                                }
                            }

                            detectedBoxes.setBox(materialList);

                            detectedBoxesList.add(detectedBoxes);
                        }

                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return detectedBoxesList;
    }

    /**
     * Reads the notice count, taken from the "count" key, and the content; null on a non-200
     * status, and an empty Notices when "data" is missing.
     */
    public static Notices onlineNoticesSum(String response) {
        Notices mNotices = new Notices();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                mNotices.setSum(dataObj.optInt("count"));
                mNotices.setContent(dataObj.optString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mNotices;
    }

    /**
     * Reads the unionid and, like readLogin, replaces the session fields in User with the token,
     * token type, user id and expiry. It leaves the old and dark flags untouched. Returns null on
     * a non-200 status.
     */
    public static WeChatRequest readWeChat(String response) {
        WeChatRequest mWeChatRequest = new WeChatRequest();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                mWeChatRequest.setUnionid(dataObj.optString("unionid"));
                User.accessToken = dataObj.optString("accessToken");
                User.tokenType = dataObj.optString("tokenType");
                User.userId = dataObj.optInt("userId");
                User.expires = dataObj.optLong("expires");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mWeChatRequest;
    }

    /**
     * Reads the image captcha: its Base64 picture "value" and the "key" that the code check sends
     * back. Both stay null unless the status is 200 and "data" is an object.
     */
    public static CaptchaBean readImageCaptcha(String response) {
        CaptchaBean captchaBean = new CaptchaBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The status is stored before the check, so a caller can tell a failed request from a
            // successful one whose value is empty.
            captchaBean.setStatus_code(jsonObject.optInt("status_code"));
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (captchaBean.getStatus_code() == 200 && dataObj != null) {
                captchaBean.setValue(dataObj.optString("value"));
                captchaBean.setKey(dataObj.optString("key"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return captchaBean;
    }

    /**
     * Reads the two cover images of a daily share, each as a prefixed key; either one stays unset
     * when its file object is missing. Returns null on a non-200 status.
     */
    public static DayShare readShare(String response) {
        DayShare mDayShare = new DayShare();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                JSONObject coverFile = dataObj.optJSONObject("coverFile");
                if (coverFile != null) {
                    mDayShare.setCoverFileKey("http://oss.example/" + coverFile.optString("key"));
                }
                JSONObject shareCoverFile = dataObj.optJSONObject("shareCoverFile");
                if (shareCoverFile != null) {
                    mDayShare.setShareCoverFileKey("http://oss.example/" + shareCoverFile.optString("key"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mDayShare;
    }

    /**
     * Reads share text and a cover. Here "coverFile" is taken as plain text rather than a file
     * object and is stored without a prefix. Returns null on a non-200 status.
     */
    public static ShareInfo readShareInfo(String response) {
        ShareInfo mShareInfo = new ShareInfo();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                mShareInfo.setCoverFile(dataObj.optString("coverFile"));
                mShareInfo.setContent(dataObj.optString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mShareInfo;
    }

    /**
     * Reads one question's content, code and name. Returns null on a non-200 status and an empty
     * Question when "data" is missing.
     */
    public static Question readQuestion(String response) {
        Question mQuestion = new Question();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") != 200) {
                return null;
            }
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                mQuestion.setContent(dataObj.optString("content"));
                mQuestion.setCode(dataObj.optString("code"));
                mQuestion.setName(dataObj.optString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mQuestion;
    }

    /**
     * Reads enterprise search hits with name, legal name and the "esdate" value; ids are kept as
     * strings. Any failure gives an empty list, never null.
     */
    public static List<Business> readEnterprise(String response) {
        List<Business> mBusinessList = new ArrayList<Business>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") == 200) {
                JSONArray dataArr = jsonObject.optJSONArray("data");
                if (dataArr != null && dataArr.length() > 0) {
                    for (int i = 0; i < dataArr.length(); i++) {
                        JSONObject dataObj = dataArr.optJSONObject(i);
                        if (dataObj != null) {
                            Business mBusiness = new Business();
                            mBusiness.setId(dataObj.optString("id"));
                            mBusiness.setEsdate(dataObj.optString("esdate"));
                            mBusiness.setEntname(dataObj.optString("entname"));
                            mBusiness.setLegalnamel(dataObj.optString("legalnamel"));
                            mBusinessList.add(mBusiness);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBusinessList;
    }

    /**
     * Reads one enterprise's details from the lower-case keys "oploc", "entname" and "taxnumber";
     * the bean comes back empty on any failure.
     */
    public static Enterprise readEnterpriseInfo(String response) {
        Enterprise mEnterprise = new Enterprise();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") == 200) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (dataObj != null) {
                    mEnterprise.setOpLoc(dataObj.optString("oploc"));
                    mEnterprise.setEntName(dataObj.optString("entname"));
                    mEnterprise.setTaxNumber(dataObj.optString("taxnumber"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mEnterprise;
    }

    /**
     * Returns data.projectId on success and 0 otherwise, so a caller cannot tell a failed reply
     * from a real id of 0.
     */
    public static int getIdByDataObj(String response) {
        int id = 0;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") == 200) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (dataObj != null) {
                    id = dataObj.optInt("projectId");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Same as getIdByDataObj but returns data.id; 0 on any failure.
     */
    public static int getIdByData(String response) {
        int id = 0;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status_code") == 200) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (dataObj != null) {
                    id = dataObj.optInt("id");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Returns null when the status is not 200 or "data" is missing. The products in
     * "data.orderDataList" become two sections, colour boards (content type 0) and fabrics (1),
     * each a header row (item type 0), one row per product (1) and a footer row (2).
     */
    public static OrderMaterial readOrderData(String response) {
        OrderMaterial orderMaterial = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // "data" is fetched before the status check so that one test covers both a failed
            // status and a missing body.
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (jsonObject.optInt("status_code") != 200 || dataObj == null) {
                return null;
            }
            Gson gson = GeneralUtil.getGsonInstance();
            // Gson maps the top-level fields of "data" onto OrderMaterial; whatever it puts in the
            // order data list is replaced at the end by the sectioned rows built below.
            orderMaterial = gson.fromJson(dataObj.toString(), OrderMaterial.class);
            JSONArray productArray = dataObj.optJSONArray("orderDataList");
            List<OrderData> rows = new ArrayList<OrderData>();
            // With no products, size is 0 and the loop never runs, so the row list is empty, with
            // no header or footer rows.
            int size = productArray == null ? 0 : productArray.length();
            for (int contentType = 0; contentType < 2 && size > 0; contentType++) {
                // i runs from -1 to size inclusive: -1 makes the header, size makes the footer,
                // and 0 to size-1 are the products. For example, 3 products give 5 rows per
                // section, 10 in all, with item types 0,1,1,1,2 repeated.
                for (int i = -1; i <= size; i++) {
                    OrderData orderData = i < 0 || i == size ? new OrderData()
                            : gson.fromJson(productArray.getJSONObject(i).toString(), OrderData.class);
                    orderData.setItemType(i < 0 ? 0 : i == size ? 2 : 1);
                    orderData.setContentType(contentType);
                    rows.add(orderData);
                }
            }
            orderMaterial.setOrderDataList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderMaterial;
    }

    /**
     * Bank details from "data" with the reply's "status_code", so a non-200 reply gives an
     * object with only that code set.
     */
    public static ReceiverMsg receiverMsg(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj == null || jsonObject.optInt("status_code") != 200) {
                // An empty object stands in for "data" on failure, so the status can still be put
                // and parsed into a ReceiverMsg.
                dataObj = new JSONObject();
            }
            // put replaces any "status_code" already inside "data", so the bean's code is always
            // the reply's top-level one.
            dataObj.put("status_code", jsonObject.optInt("status_code"));
            return GeneralUtil.getGsonInstance().fromJson(dataObj.toString(), ReceiverMsg.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when the text is not JSON.
        return null;
    }

    /**
     * Reads detailed lists and their items by their field names. Product and ProductClass both
     * declare "id"; the item's own id, in ProductClass, is the one read.
     */
    private static final Gson ITEM_GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Excluding Product's id leaves one field for the "id" key, so it fills the item's own
            // id. Gson rejects a type whose fields share a JSON name.
            return f.getDeclaringClass() == Product.class && "id".equals(f.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is skipped; only the single field above is left out.
            return false;
        }
    }).create();

    /**
     * Fills in status and message; returns "data" as JSON text when the status is 200 and "data"
     * is there, else null.
     */
    private static String okData(String response, BaseBean mBaseBean) throws JSONException {
        // A JSONException from text that is not JSON goes up to the caller, and each caller
        // catches it.
        JSONObject jsonObject = new JSONObject(response);
        mBaseBean.setStatus_code(jsonObject.optInt("status_code"));
        mBaseBean.setMessage(jsonObject.optString("message"));
        Object data = jsonObject.opt("data");
        // JSON null arrives as JSONObject.NULL, so "data": null counts as absent. An array or
        // object comes back as its JSON text, e.g. an empty array gives "[]".
        return mBaseBean.getStatus_code() == 200 && data != null && data != JSONObject.NULL ? data.toString() : null;
    }

    /**
     * One detailed list ("data", a created list or one with its items under "list") as the
     * bean's only entry.
     */
    public static BaseBean readList(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            String data = okData(response, mBaseBean);
            if (data != null) {
                List<DetailedList> list = new ArrayList<DetailedList>();
                // The whole "data" text is mapped to one DetailedList, so both a newly created
                // list and a list with items under "list" parse here.
                list.add(ITEM_GSON.fromJson(data, DetailedList.class));
                mBaseBean.setList(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * A detailed list with its products, read as readList reads it.
     */
    public static BaseBean readListProduct(String response) {
        // Shares readList's parsing, so any change there also changes how this reply is read.
        return readList(response);
    }

    /**
     * One page of detailed lists: "data.pages" and "data.list".
     */
    public static BaseBean readDetailedList(String response) {
        BaseBean mBaseBean = new BaseBean();
        try {
            String data = okData(response, mBaseBean);
            if (data != null) {
                // "data" is parsed again to read "pages" and to pass "list" as text to Gson.
                JSONObject dataObj = new JSONObject(data);
                mBaseBean.setPages(dataObj.optInt("pages"));
                // The "[]" fallback gives an empty list when "list" is missing. The TypeToken
                // subclass carries the element type so that Gson builds DetailedList objects
                // rather than maps.
                mBaseBean.setList(ITEM_GSON.fromJson(dataObj.optString("list", "[]"), new TypeToken<List<DetailedList>>() {
                }.getType()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mBaseBean;
    }

    /**
     * The products whose quote can be restored ("data", an array), or null.
     */
    public static List<ProductClass> readQuoteHistory(String response) {
        try {
            String data = okData(response, new BaseBean());
            if (data != null) {
                // Returns null, not an empty list, when the status is not 200, "data" is missing
                // or parsing fails; an empty "data" array gives an empty list.
                return ITEM_GSON.fromJson(data, new TypeToken<List<ProductClass>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * One product of a detailed list as it stands for editing ("data"), or null.
     */
    public static ProductClass editDetailed(String response) {
        try {
            String data = okData(response, new BaseBean());
            if (data != null) {
                // Parsed with ITEM_GSON, so the product's id is read the same way as in the lists
                // above.
                return ITEM_GSON.fromJson(data, ProductClass.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
