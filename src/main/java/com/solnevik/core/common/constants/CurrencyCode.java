package com.solnevik.core.common.constants;

/**
 * Currency codes passed around as plain strings. Each value equals its field name except THP,
 * whose value is "THB", so anything comparing against the string must use "THB". The list mixes
 * long-standing codes such as DEM, FRF, ESP, PTE and BRC with current ones, and only the string
 * value, never the field name, reaches a request or storage.
 */
public class CurrencyCode {
    /**
     * Chinese yuan
     */
    public static final String CNY = "CNY";

    /**
     * Hong Kong Dollar
     */
    public static final String HKD = "HKD";

    /**
     * Japanese Yen
     */
    public static final String JPY = "JPY";

    /**
     * Korean won
     */
    public static final String KRW  = "KRW";

    /**
     * Singapore dollar
     */
    public static final String SGD = "SGD";

    /**
     * Thailand baht (baht）
     */
    public static final String THP = "THB";

    /**
     * Malaysian Ringgit（Malaysian Ringgit）
     */
    public static final String MYR = "MYR";

    /**
     * New Taiwan Dollar
     */
    public static final String TWD = "TWD";

    /**
     * Rouble
     */
    public static final String SUR = "SUR";

    /**
     * Deutsche Mark
     */
    public static final String DEM = "DEM";

    /**
     * Spanish pesetas
     */
    public static final String ESP = "ESP";

    /**
     * French francs
     */
    public static final String FRF = "FRF";

    /**
     * US dollar
     */
    public static final String USD = "USD";

    /**
     * Cruzeiro
     */
    public static final String BRC = "BRC";

    /**
     * Portuguese escudo
     */
    public static final String PTE = "PTE";

    /**
     * British pound
     */
    public static final String GBP = "GBP";

    /**
     * Canadian dollar
     */
    public static final String CAD = "CAD";

    /**
     * Indonesian Rupiah
     */
    public static final String IDR = "IDR";

    /**
     * Vietnamese Dong
     */
    public static final String VND = "VND";

    /**
     * Australian dollar
     */
    public static final String AUD = "AUD";

    /**
     * Saudi Riyal, Riyal
     */
    public static final String SAR = "SAR";

    /**
     * Qatari riyal
     */
    public static final String QAR = "QAR";

    /**
     * Egyptian pound
     */
    public static final String EGP = "EGP";

    /**
     * Kuwaiti dinars
     */
    public static final String KWD = "KWD";

    /**
     * Bahrain dinars
     */
    public static final String BHD = "BHD";

    /**
     * Libyan dinars
     */
    public static final String LYD = "LYD";

    /**
     * Omani rial, Omani rial
     */
    public static final String OMR = "OMR";

    /**
     * Jordanian Dinars
     */
    public static final String JOD = "JOD";

    /**
     * Algerian dinars
     */
    public static final String DZD = "DZD";

    /**
     * Morocco dirham
     */
    public static final String MAD = "MAD";


    /**
     * 新西兰元
     * nzd
     */
    public static final String NZD = "NZD";


}
