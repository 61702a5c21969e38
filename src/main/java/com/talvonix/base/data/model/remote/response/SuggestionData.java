/*
 * Holds the detail record of one address suggestion, which Gson fills from JSON. Gson sets each
 * field by reflection from the key named in its @SerializedName, so the annotation strings must
 * match the payload exactly, while the Java field names can change. Keys missing from the payload
 * leave their fields null, and keys not declared here are ignored. Object fields accept any JSON
 * shape. String fields accept text or numbers, but Gson fails the parse if an object or array
 * arrives for one.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson creates instances through the implicit no-argument constructor. Nothing here checks or
 * converts a field after parsing.
 */
public final class SuggestionData {

    /**
     * Object-typed fields get Gson's default mapping for untyped values: a string becomes String,
     * a number becomes Double, true or false becomes Boolean, an object becomes a map, an array
     * becomes a list, and null stays null. For example, "area": 5 would be stored as the Double
     * 5.0, not an Integer.
     */
    @SerializedName("area")
    private Object area;
    @SerializedName("area_fias_id")
    private Object areaFiasId;
    @SerializedName("area_kladr_id")
    private Object areaKladrId;
    @SerializedName("area_type")
    private Object areaType;
    @SerializedName("area_type_full")
    private Object areaTypeFull;
    @SerializedName("area_with_type")
    private Object areaWithType;
    @SerializedName("beltway_distance")
    private Object beltwayDistance;
    @SerializedName("beltway_hit")
    private Object beltwayHit;
    @SerializedName("block")
    private Object block;
    @SerializedName("block_type")
    private Object blockType;
    @SerializedName("block_type_full")
    private Object blockTypeFull;
    @SerializedName("capital_marker")
    private String capitalMarker;
    @SerializedName("city")
    private String city;
    @SerializedName("city_area")
    private Object cityArea;
    @SerializedName("city_district")
    private Object cityDistrict;
    @SerializedName("city_district_fias_id")
    private Object cityDistrictFiasId;
    @SerializedName("city_district_kladr_id")
    private Object cityDistrictKladrId;
    @SerializedName("city_district_type")
    private Object cityDistrictType;
    @SerializedName("city_district_type_full")
    private Object cityDistrictTypeFull;
    @SerializedName("city_district_with_type")
    private Object cityDistrictWithType;
    @SerializedName("city_fias_id")
    private String cityFiasId;
    @SerializedName("city_kladr_id")
    private String cityKladrId;
    @SerializedName("city_type")
    private String cityType;
    @SerializedName("city_type_full")
    private String cityTypeFull;
    @SerializedName("city_with_type")
    private String cityWithType;
    @SerializedName("country")
    private String country;
    @SerializedName("country_iso_code")
    private String countryIsoCode;
    @SerializedName("federal_district")
    private Object federalDistrict;
    @SerializedName("fias_actuality_state")
    private String fiasActualityState;
    @SerializedName("fias_code")
    private String fiasCode;
    @SerializedName("fias_id")
    private String fiasId;
    @SerializedName("fias_level")
    private String fiasLevel;
    @SerializedName("flat")
    private String flat;
    @SerializedName("flat_area")
    private Object flatArea;
    @SerializedName("flat_price")
    private Object flatPrice;
    @SerializedName("flat_type")
    private Object flatType;
    @SerializedName("flat_type_full")
    private Object flatTypeFull;
    /**
     * Coordinates are kept as String, so a JSON number such as 55.75 is stored as the text
     * "55.75", and any numeric use must parse it first.
     */
    @SerializedName("geo_lat")
    private String geoLat;
    @SerializedName("geo_lon")
    private String geoLon;
    @SerializedName("geoname_id")
    private String geonameId;
    /**
     * This list has no initializer, so it stays null rather than empty when the key is absent. A
     * JSON array of strings fills it.
     */
    @SerializedName("history_values")
    private List<String> historyValues;
    @SerializedName("house")
    private String house;
    @SerializedName("house_fias_id")
    private Object houseFiasId;
    @SerializedName("house_kladr_id")
    private Object houseKladrId;
    @SerializedName("house_type")
    private Object houseType;
    @SerializedName("house_type_full")
    private Object houseTypeFull;
    @SerializedName("kladr_id")
    private String kladrId;
    @SerializedName("metro")
    private Object metro;
    @SerializedName("okato")
    private String okato;
    @SerializedName("oktmo")
    private String oktmo;
    @SerializedName("postal_box")
    private Object postalBox;
    /**
     * Because this field is typed Object, a postal code sent as a JSON number is stored as a
     * Double, while one sent as text is stored as a String.
     */
    @SerializedName("postal_code")
    private Object postalCode;
    @SerializedName("qc")
    private Object qc;
    @SerializedName("qc_complete")
    private Object qcComplete;
    @SerializedName("qc_geo")
    private String qcGeo;
    @SerializedName("qc_house")
    private Object qcHouse;
    @SerializedName("region")
    private String region;
    @SerializedName("region_fias_id")
    private String regionFiasId;
    @SerializedName("region_iso_code")
    private String regionIsoCode;
    @SerializedName("region_kladr_id")
    private String regionKladrId;
    @SerializedName("region_type")
    private String regionType;
    @SerializedName("region_type_full")
    private String regionTypeFull;
    @SerializedName("region_with_type")
    private String regionWithType;
    @SerializedName("settlement")
    private String settlement;
    @SerializedName("settlement_fias_id")
    private Object settlementFiasId;
    @SerializedName("settlement_kladr_id")
    private Object settlementKladrId;
    @SerializedName("settlement_type")
    private Object settlementType;
    @SerializedName("settlement_type_full")
    private Object settlementTypeFull;
    @SerializedName("settlement_with_type")
    private String settlementWithType;
    @SerializedName("source")
    private Object source;
    @SerializedName("square_meter_price")
    private Object squareMeterPrice;
    @SerializedName("street")
    private String street;
    @SerializedName("street_fias_id")
    private String streetFiasId;
    @SerializedName("street_kladr_id")
    private String streetKladrId;
    @SerializedName("street_type")
    private String streetType;
    @SerializedName("street_type_full")
    private String streetTypeFull;
    @SerializedName("street_with_type")
    private String streetWithType;
    @SerializedName("tax_office")
    private String taxOffice;
    @SerializedName("tax_office_legal")
    private String taxOfficeLegal;
    @SerializedName("timezone")
    private Object timezone;
    @SerializedName("unparsed_parts")
    private Object unparsedParts;

    /**
     * Each getter below returns the stored reference unchanged. It yields null whenever its key
     * was absent or null in the payload, so callers that need text must check for null first.
     */
    public final String getCityType() {
        return cityType;
    }

    public final String getCityWithType() {
        return cityWithType;
    }

    public final String getFlat() {
        return flat;
    }

    public final String getHouse() {
        return house;
    }

    public final String getKladrId() {
        return kladrId;
    }

    public final String getSettlementWithType() {
        return settlementWithType;
    }

    public final String getStreetWithType() {
        return streetWithType;
    }
}
