/*
 * Three int constants with the values 1, 2 and 8.
 */
package com.lormezo.privacy.utils;

public interface VAdType {

    int AD_WEBSITE=1;
    int AD_APP_DOWNLOADER=2;
    int AD_RPK=8;
}
