package com.velvovik.sdk;

/** Stand-in for the ad mediation SDK's info on a shown ad (not served by any registry). */
public interface AdDetails {
}
